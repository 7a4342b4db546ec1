/*
 * Builds an invite chain whose interceptors depend on the type code given to the constructor:
 * adding an invite, fetching invite group info, or cancelling one. The constructor only registers
 * interceptors, and start hands an InviteInfo to proceed.
 */
package com.melvetro.login.main.invite;

import app.common.util.AppUtils;

import com.melvetro.login.main.intercepter.invite.AddInviteInterceptor;
import com.melvetro.login.main.intercepter.invite.CancelInviteInterceptor;
import com.melvetro.login.main.intercepter.invite.FetchInviteGroupInfoInterceptor;
import com.melvetro.login.main.intercepter.invite.bean.InviteInfo;
import com.melvetro.login.main.intercepter.user.UserInfoInterceptor;
import com.login.base.api.ILoginChainCallback;
import com.login.base.intercepter.BaseLoginChain;
import com.login.base.repository.LoginType;
import com.login.base.repository.UserAccountModel;

/**
 * 邀请chain
 */
public class InviteChain extends BaseLoginChain {
    public static final int ADD_INVITE = 0;
    public static final int CANCEL_INVITE = 1;
    //查询邀请群组信息
    public static final int INVITE_INFO = 2;

    public InviteChain(int type, ILoginChainCallback callback) {
        super(callback);
        if (type == ADD_INVITE) {
            addInterceptor(new AddInviteInterceptor(AppUtils.appContext, this));
            // With no stored user info, the WX login type name is used. This lets an add-invite
            // chain built before login still give the user-info step a login type.
            String name = UserAccountModel.getUserInfo() != null
                    ? UserAccountModel.getUserInfo().getLoginTypeName() : LoginType.WX.loginTypeName();
            LoginType loginType = LoginType.of(name);
            addInterceptor(new UserInfoInterceptor(loginType, AppUtils.appContext, this));
        } else if (type == INVITE_INFO) {
            addInterceptor(new FetchInviteGroupInfoInterceptor(AppUtils.appContext, this));
        } else {
            addInterceptor(new CancelInviteInterceptor(AppUtils.appContext, this));
        }

    }

    public void start(InviteInfo inviteInfo) {
        proceed(inviteInfo);
    }
}
