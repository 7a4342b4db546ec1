package com.login.base.api;

import com.login.base.repository.bean.UserInfo;

import java.util.List;

/**
 * Result of BeeLoginAssistant.fetchInviteGroupInfo: the members of the user's group (never empty
 * on success).
 */
public interface IInviteGroupCallback {
    void onSuccess(List<UserInfo> members);

    void onFailed(int code, String message);
}
