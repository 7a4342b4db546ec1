package com.login.base.api;

import com.login.base.repository.bean.UserInfo;

/**
 * Result of BeeLoginAssistant.addInvite / cancelInvite. On success addInvite passes the refreshed
 * user, cancelInvite passes null.
 */
public interface IInviteCallback {
    void onSuccess(UserInfo userInfo);

    void onFailed(int code, String message);
}
