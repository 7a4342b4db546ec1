/*
 * A static facade over the login module that the host app calls. init copies the configuration
 * into Constant and registers the HTTP key in NetConfig under the Constant.LOGIN project key, and
 * every setter and request here uses that same key. Login pages go to LoginChainMainFragment.
 * Silent login, invite and free-VIP calls each build a chain whose ILoginChainCallback adapter
 * maps chain results onto the caller's narrower callback. Profile uploads call ILoginService
 * directly on a new thread and report back on the main thread. Overloads that take no uuid read it
 * from UserAccountModel's stored UserInfo first.
 */
package com.melvetro.login;

import android.os.Build;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import app.common.util.AppUtils;
import util.kit.LogUtils;
import app.net.interceptor.NetConfig;
import app.textutil.StringHelper;

import com.melvetro.login.api.IAvatarChangeCallback;
import com.melvetro.login.api.IBirthUploadCallback;
import com.melvetro.login.api.INicknameChangeCallback;
import com.melvetro.login.api.IRouteCallback;
import com.melvetro.login.api.ISexUploadCallback;
import com.melvetro.login.main.LoginChainMainFragment;
import com.melvetro.login.main.cancellation.CancellationFragment;
import com.melvetro.login.main.event.free.FreeVipEventChain;
import com.melvetro.login.main.intercepter.invite.bean.InviteInfo;
import com.melvetro.login.main.invite.InviteChain;
import com.melvetro.login.main.privacy.IPrivacyClickListener;
import com.melvetro.login.main.silent.ISilentLoginCallback;
import com.melvetro.login.main.silent.SilentLoginChain;
import com.melvetro.login.main.widget.imagepicker.LoginImagePickerConfig;
import com.melvetro.login.main.widget.imagepicker.MimeType;
import com.melvetro.login.main.widget.imagepicker.ui.LoginPickerFragment;
import com.melvetro.login.net.ILoginService;
import com.melvetro.login.route.BeeLoginRoute;
import com.melvetro.login.utils.CodeUtils;
import com.melvetro.login.utils.LoginPackageUtils;
import com.melvetro.login.utils.PrivacyUtil;
import com.melvetro.login.utils.ViewUtils;
import com.lanlelin.net.CysResponse;
import com.login.base.api.IInviteCallback;
import com.login.base.api.IInviteGroupCallback;
import com.login.base.api.ILoginCallback;
import com.login.base.api.ILoginChainCallback;
import com.login.base.api.IObtainResultCallback;
import com.login.base.repository.BeeLoginConfigure;
import com.login.base.repository.Constant;
import com.login.base.repository.LoginType;
import com.login.base.repository.UiModel;
import com.login.base.repository.UserAccountModel;
import com.login.base.repository.bean.UserInfo;

import io.reactivex.FlowableSubscriber;

import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

public class BeeLoginAssistant {
    /**
     * Starts at 720 and is overwritten by calculateDpi during init, but only when the measured dpi
     * is nonzero.
     */
    public static int sHdpi = 720;
    /**
     * Process-wide flag that is only ever written by setUserAuthorized and read by
     * isUserAuthorized.
     */
    private static boolean sUserAuthorized;


    /**
     * A null configure skips all configuration and parameter registration, but the dpi is still
     * calculated.
     */
    public static void init(final BeeLoginConfigure configure) {
        if (configure != null) {
            Constant.WX_APP_ID = configure.getWxAppId();
            Constant.QQ_APP_ID = configure.getQqAppId();
            Constant.HTTP_KEY = configure.getHttpKey();

            UiModel.getInstance().setUiBuilder(configure.getUiBuilder());

            // Maps the Constant.LOGIN project to the configured HTTP key. This is the same project
            // key that every later addBodyParam, addHeaderParam and getService call here passes.
            NetConfig.getInstance().projectIds.put(Constant.LOGIN, configure.getHttpKey());
            // An empty or null configured package name falls back to the running app's package, so
            // the package body parameter is always set once configure is non-null.
            NetConfig.getInstance().addBodyParam(Constant.LOGIN, Constant.PACKAGE, TextUtils.isEmpty(configure.getPackageName()) ? util.kit.AppUtils.currentPackageName() : configure.getPackageName());
            NetConfig.getInstance().addBodyParam(Constant.LOGIN, Constant.BRAND, Build.BRAND);
            NetConfig.getInstance().addBodyParam(Constant.LOGIN, Constant.INSTALL_TIME, LoginPackageUtils.getAppInstallTime(AppUtils.appContext));
        }
        calculateDpi();
    }

    /**
     * 拼接http 参数，全部基于body
     */
    public static void addHttpBody(String key, String value) {
        // Ignores the call when either the key or the value is null or empty, so an empty value
        // can never overwrite an earlier one.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            NetConfig.getInstance().addBodyParam(Constant.LOGIN, key, value);
        }
    }

    /**
     * 拼接http 参数，全部基于header
     */
    public static void addHttpHeader(String key, String value) {
        // Uses the same empty-key or empty-value guard as addHttpBody, but the pair goes into the
        // header parameters.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            NetConfig.getInstance().addHeaderParam(Constant.LOGIN, key, value);
        }
    }

    public static void setUid(String uid) {
        // An empty or null uid is ignored, and the previously stored UID_VALUE and its parameters
        // stay unchanged.
        if (AppUtils.areAllNotEmpty(uid)) {
            Constant.UID_VALUE = uid;
            // The uid is sent both as a header and as a body parameter, unlike oaid, which goes in
            // the body only, and umid, which goes in the header only.
            NetConfig.getInstance().addHeaderParam(Constant.LOGIN, Constant.UID, uid);
            NetConfig.getInstance().addBodyParam(Constant.LOGIN, Constant.UID, uid);
        }
    }

    public static void setOaid(String oaidStr) {
        if (AppUtils.areAllNotEmpty(oaidStr)) {
            Constant.OAID_VALUE = oaidStr;
            NetConfig.getInstance().addBodyParam(Constant.LOGIN, Constant.OAID_KEY, oaidStr);
        }
    }

    public static void setUMid(String umid) {
        if (AppUtils.areAllNotEmpty(umid)) {
            Constant.UMID_VALUE = umid;
            NetConfig.getInstance().addHeaderParam(Constant.LOGIN, Constant.UMID, umid);
        }
    }

    public static void setFirstLaunchTime(long launchTime) {
        // Zero or negative times are ignored. A value such as 1700000000000 is stored and sent as
        // the decimal string "1700000000000".
        if (launchTime > 0) {
            Constant.FIRST_LAUNCH_TIME_VALUE = launchTime;
            NetConfig.getInstance().addBodyParam(Constant.LOGIN, Constant.FIRST_LAUNCH_TIME, String.valueOf(launchTime));
        }
    }

    public static void setInstallChannel(String installChannel) {
        // Unlike the other setters, the channel is not copied into Constant and only goes into the
        // body parameters.
        if (AppUtils.areAllNotEmpty(installChannel)) {
            NetConfig.getInstance().addBodyParam(Constant.LOGIN, Constant.INSTALL_CHANNEL, installChannel);
        }
    }


    /**
     * 立即跳转到登录页面
     */
    public static void toLoginPage(ILoginCallback callback) {
        // Each overload without a type defaults to LoginType.PHOHE, and each overload without a
        // param passes null.
        toLoginPage(LoginType.PHOHE, (BeeLoginParam) null, callback);
    }

    /**
     * 立即跳转到登录页面
     */
    public static void toLoginPage(LoginType type, ILoginCallback callback) {
        toLoginPage(type, (BeeLoginParam) null, callback);
    }

    public static void toOnceLoginPage(ILoginCallback callback) {
        // Once-login overloads fill in the same defaults as the toLoginPage overloads before
        // reaching the full version.
        toOnceLoginPage(LoginType.PHOHE, (BeeLoginParam) null, callback);
    }

    public static void toOnceLoginPage(LoginType type, ILoginCallback callback) {
        toOnceLoginPage(type, (BeeLoginParam) null, callback);
    }

    public static void toLoginPage(BeeLoginParam param, ILoginCallback callback) {
        toLoginPage(LoginType.PHOHE, param, callback);
    }

    public static void toOnceLoginPage(BeeLoginParam param, ILoginCallback callback) {
        toOnceLoginPage(LoginType.PHOHE, param, callback);
    }

    public static void toLoginPage(LoginType type, BeeLoginParam param, ILoginCallback callback) {
        // Every toLoginPage and toOnceLoginPage overload ends up here.
        LoginChainMainFragment.start(type, param, callback);
    }

    public static void toOnceLoginPage(LoginType type, BeeLoginParam param, ILoginCallback callback) {
        // Replaces param with one rebuilt from it with login target 1, which is the only thing
        // that distinguishes the once-login path. This also runs when param is null.
        param = BeeLoginParam.cloneParam(param).setLoginTarget(1).buildParam();
        toLoginPage(type, param, callback);
    }

    /**
     * 静默登录，使用本地保存的uuid
     */
    public static void loginInBackground(ILoginCallback callback) {
        // With no stored user or uuid, this overload only logs and returns, so an ILoginCallback
        // is never told anything.
        UserInfo userInfo = UserAccountModel.getUserInfo();
        String uuid;
        if (userInfo == null || TextUtils.isEmpty(uuid = userInfo.getUuid())) {
            LogUtils.errorTag(Constant.LOGIN, "UUID获取失败");
            return;
        }
        loginInBackground(uuid, callback);
    }

    /**
     * 静默登录带回调，使用本地保存的uuid
     */
    public static void loginInBackground(ISilentLoginCallback callback) {
        // Unlike the ILoginCallback overload, a missing uuid is reported to the caller as failure
        // code -1.
        UserInfo userInfo = UserAccountModel.getUserInfo();
        String uuid;
        if (userInfo == null || TextUtils.isEmpty(uuid = userInfo.getUuid())) {
            LogUtils.errorTag(Constant.LOGIN, "UUID获取失败");
            if (callback != null) {
                callback.onLoginFailed(-1, "登录失败");
            }
            return;
        }
        loginInBackground(uuid, callback);
    }

    /**
     * 静默登录
     */
    public static void loginInBackground(String uuid, ILoginCallback callback) {
        // The ILoginCallback adapter forwards only success. Failure and start events from the
        // chain stop in the empty methods here.
        SilentLoginChain silentLoginChain = new SilentLoginChain(new ILoginChainCallback() {
            @Override
            public void onLoginFailed(int failCode, String failReason) {

            }

            @Override
            public void onLoginSuccess(LoginType loginType, UserInfo userInfo) {
                if (callback != null) {
                    callback.onLoginSuccess(loginType, userInfo);
                }
            }

            @Override
            public void onLoginStart(LoginType loginType) {

            }
        });
        silentLoginChain.start(uuid);
    }

    /**
     * 静默登录带回调
     */
    public static void loginInBackground(String uuid, ISilentLoginCallback callback) {
        // This adapter forwards the chain's own failure code and reason unchanged, as well as
        // success, and ignores only the start event.
        SilentLoginChain silentLoginChain = new SilentLoginChain(new ILoginChainCallback() {
            @Override
            public void onLoginFailed(int failCode, String failReason) {
                if (callback != null) {
                    callback.onLoginFailed(failCode, failReason);
                }
            }

            @Override
            public void onLoginSuccess(LoginType loginType, UserInfo userInfo) {
                if (callback != null) {
                    callback.onLoginSuccess(loginType, userInfo);
                }
            }

            @Override
            public void onLoginStart(LoginType loginType) {

            }
        });
        silentLoginChain.start(uuid);
    }

    public static void logout() {
        // Only the stored user info in UserAccountModel is cleared here. The NetConfig parameters
        // set earlier, such as uid, are not touched by this method.
        UserAccountModel.clearUserInfo();
    }

    /**
     * @param uuid       本地用户的uid
     * @param inviteUuid 本地用户的被邀请者uuid
     */
    public static void addInvite(String uuid, String inviteUuid, final IInviteCallback callback) {
        // Mode 0 binds the invitation. inviteUuid goes in the second InviteInfo slot, while mode 1
        // uses the third slot and mode 2 leaves both empty.
        new InviteChain(0, new ILoginChainCallback() {
            @Override
            public void onLoginStart(LoginType loginType) {

            }

            @Override
            public void onLoginFailed(int failCode, String failReason) {
                if (callback != null) {
                    // CodeUtils.hasInviteBlank decides whether the server's code and reason reach
                    // the caller. Any other code becomes -1 with a generic bind-failure text.
                    if (CodeUtils.hasInviteBlank(failCode)) {
                        callback.onFailed(failCode, failReason);
                    } else {
                        callback.onFailed(-1, "绑定失败");
                    }
                }
            }

            @Override
            public void onLoginSuccess(LoginType loginType, UserInfo userInfo) {
                if (callback != null) {
                    callback.onSuccess(userInfo);
                }
            }
        }).start(new InviteInfo(uuid, inviteUuid, ""));
    }

    /**
     * @param uuid       本地用户的uid
     * @param inviteUuid 本地用户的被邀请者uuid
     */
    public static void cancelInvite(String uuid, String inviteUuid, final IInviteCallback callback) {
        // Unbinding passes inviteUuid as the third InviteInfo field.
        new InviteChain(1, new ILoginChainCallback() {
            @Override
            public void onLoginStart(LoginType loginType) {

            }

            @Override
            public void onLoginFailed(int failCode, String failReason) {
                if (callback != null) {
                    // Every unbind failure is collapsed to -1 without checking the code.
                    callback.onFailed(-1, "解绑失败");
                }
            }

            @Override
            public void onLoginSuccess(LoginType loginType, UserInfo userInfo) {
                if (callback != null) {
                    // Success carries no user data for unbinding, so the caller receives null.
                    callback.onSuccess(null);
                }
            }
        }).start(new InviteInfo(uuid, "", inviteUuid));
    }

    /**
     * @param uuid 本地用户的uid
     */
    public static void fetchInviteGroupInfo(String uuid, final IInviteGroupCallback callback) {
        // Mode 2 with both invite fields empty asks for the group of the given uuid.
        InviteChain inviteChain = new InviteChain(2, new ILoginChainCallback() {
            @Override
            public void onLoginStart(LoginType loginType) {

            }

            @Override
            public void onLoginFailed(int failCode, String failReason) {
                if (callback != null) {
                    if (CodeUtils.hasInviteBlank(failCode)) {
                        callback.onFailed(failCode, failReason);
                    } else {
                        callback.onFailed(-1, "没有成员信息");
                    }

                }
            }

            @Override
            public void onLoginSuccess(LoginType loginType, UserInfo userInfo) {
                if (callback != null) {
                    // A successful chain result with a null user or an empty member list is turned
                    // into the same -1 "no members" failure used for errors.
                    if (userInfo == null || !AppUtils.areAllCollectionsNonEmpty(userInfo.getMembers())) {
                        callback.onFailed(-1, "没有成员信息");
                    } else {
                        callback.onSuccess(userInfo.getMembers());
                    }
                }
            }
        });
        inviteChain.start(new InviteInfo(uuid, "", ""));
    }

    public static void fetchInviteGroupInfo(final IInviteGroupCallback callback) {
        // A missing stored user or uuid fails immediately with -1, and no request is made.
        UserInfo userInfo = UserAccountModel.getUserInfo();
        String uuid;
        if (userInfo == null || TextUtils.isEmpty(uuid = userInfo.getUuid())) {
            LogUtils.errorTag(Constant.LOGIN, "UUID获取失败");
            if (callback != null) {
                callback.onFailed(-1, "没有成员信息");
            }
            return;
        }
        fetchInviteGroupInfo(uuid, callback);
    }

    public static void changeAvatar(String path, IAvatarChangeCallback callback) {
        // The picker is configured for a single image with the camera option and a total of 1, and
        // path is handed to it alongside.
        LoginPickerFragment.start(new LoginImagePickerConfig.Builder()
                        .setMimeTypes(MimeType.ofImage())
                        .setSingleMode(true)
                        .showCamera(true)
                        .setTotalCnt(1)
                        .build(),
                path,
                new IAvatarChangeCallback() {
                    @Override
                    public void onComplete(String uri) {
                        if (callback != null) {
                            callback.onComplete(uri);
                        }
                        // The picker's pick callback is reset to null after either outcome, so the
                        // wrapper is dropped once a result is delivered. The same reset runs on
                        // the error path.
                        LoginPickerFragment.setPickCallback(null);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        if (callback != null) {
                            callback.onError(errorCode, errorMsg);
                        }
                        LoginPickerFragment.setPickCallback(null);
                    }
                });
    }

    public static void uploadNickName(String uuid, String nickName, final INicknameChangeCallback callback) {
        // Null or empty input fails synchronously with 4006 before any network check.
        if (TextUtils.isEmpty(uuid) || TextUtils.isEmpty(nickName)) {
            if (callback != null) {
                callback.onError(4006, AppUtils.getResourceString(R.string.login_change_nickname_failed));
            }
            return;
        }
        // Being offline fails synchronously with 4005, so no request is sent.
        if (!AppUtils.isNetworkConnected(AppUtils.appContext)) {
            if (callback != null) {
                callback.onError(4005, AppUtils.getResourceString(R.string.login_no_network));
            }
            return;
        }
        // The request is subscribed on a new thread, and the callback methods run on the Android
        // main thread.
        NetConfig.getInstance().getService(Constant.LOGIN, ILoginService.class)
                .uploadName(nickName, uuid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<CysResponse<UserInfo>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        if (s != null) {
                            // Requests all items at once, so backpressure never holds back the
                            // response.
                            s.request(Long.MAX_VALUE);
                        }
                    }

                    @Override
                    public void onNext(CysResponse<UserInfo> userInfoResponse) {
                        // Success needs code 1 and non-null data. The caller then gets the name
                        // the server returned, not the name that was sent.
                        if (userInfoResponse != null && userInfoResponse.code == 1 && userInfoResponse.data != null) {
                            if (callback != null) {
                                callback.onComplete(userInfoResponse.data.getName());
                            }
                        } else {
                            if (callback != null) {
                                // Any other response passes on the server code, or -1 when the
                                // response itself is null, always with the nickname-failure text.
                                callback.onError((userInfoResponse != null ? userInfoResponse.code : -1), AppUtils.getResourceString(R.string.login_change_nickname_failed));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Both the log and the -1 report happen only when a callback exists, so
                        // errors without a callback leave no trace.
                        if (callback != null) {
                            LogUtils.errorTag("changeNickName", StringHelper.newBuilderString("onError s:").append(t != null ? t.getMessage() : "onError").toString());
                            callback.onError(-1, AppUtils.getResourceString(R.string.login_change_nickname_failed));
                        }
                    }

                    // Left empty because onNext already reports the single result.
                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void uploadBrithDay(long brithDayInMills, IBirthUploadCallback callback) {
        UserInfo userInfo = UserAccountModel.getUserInfo();
        String uuid;
        // With no stored uuid the failure code is -1, while the explicit-uuid overload uses 4006
        // for an empty uuid.
        if (userInfo == null || TextUtils.isEmpty(uuid = userInfo.getUuid())) {
            LogUtils.errorTag(Constant.LOGIN, "UUID获取失败");
            if (callback != null) {
                callback.onError(-1, AppUtils.getResourceString(R.string.login_change_birth_failed));
            }
            return;
        }
        uploadBrithDay(brithDayInMills, uuid, callback);
    }

    public static void uploadBrithDay(long brithDayInMills, String uuid, IBirthUploadCallback callback) {
        if (TextUtils.isEmpty(uuid)) {
            if (callback != null) {
                callback.onError(4006, AppUtils.getResourceString(R.string.login_change_birth_failed));
            }
            return;
        }
        // Uses the same offline check as the nickname upload, returning 4005 without a request.
        if (!AppUtils.isNetworkConnected(AppUtils.appContext)) {
            if (callback != null) {
                callback.onError(4005, AppUtils.getResourceString(R.string.login_no_network));
            }
            return;
        }
        NetConfig.getInstance().getService(Constant.LOGIN, ILoginService.class)
                .uploadBirthday(String.valueOf(TimeUnit.MILLISECONDS.toSeconds(brithDayInMills)), uuid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<CysResponse<UserInfo>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        if (s != null) {
                            s.request(Long.MAX_VALUE);
                        }
                    }

                    @Override
                    public void onNext(CysResponse<UserInfo> userInfoResponse) {
                        if (userInfoResponse != null && userInfoResponse.code == 1 && userInfoResponse.data != null) {
                            if (callback != null) {
                                // Reports the birthday value from the server's returned user
                                // rather than the input value.
                                callback.onComplete(userInfoResponse.data.getBrithDayInMills());
                            }
                        } else {
                            if (callback != null) {
                                // Failures map exactly as in the nickname upload, but use the
                                // birthday-failure text.
                                callback.onError((userInfoResponse != null ? userInfoResponse.code : -1), AppUtils.getResourceString(R.string.login_change_birth_failed));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callback != null) {
                            LogUtils.errorTag("uploadBrithDay", StringHelper.newBuilderString("onError s:").append(t != null ? t.getMessage() : "onError").toString());
                            callback.onError(-1, AppUtils.getResourceString(R.string.login_change_birth_failed));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void uploadSex(int sex, ISexUploadCallback callback) {
        UserInfo userInfo = UserAccountModel.getUserInfo();
        String uuid;
        // With no stored uuid this fails with -1 and the sex-failure text, without going on to the
        // uuid overload.
        if (userInfo == null || TextUtils.isEmpty(uuid = userInfo.getUuid())) {
            LogUtils.errorTag(Constant.LOGIN, "UUID获取失败");
            if (callback != null) {
                callback.onError(-1, AppUtils.getResourceString(R.string.login_change_sex_failed));
            }
            return;
        }
        uploadSex(sex, uuid, callback);
    }

    public static void uploadSex(int sex, String uuid, ISexUploadCallback callback) {
        if (TextUtils.isEmpty(uuid)) {
            if (callback != null) {
                callback.onError(4006, AppUtils.getResourceString(R.string.login_change_sex_failed));
            }
            return;
        }
        if (!AppUtils.isNetworkConnected(AppUtils.appContext)) {
            if (callback != null) {
                callback.onError(4005, AppUtils.getResourceString(R.string.login_no_network));
            }
            return;
        }
        NetConfig.getInstance().getService(Constant.LOGIN, ILoginService.class)
                .uploadSex(String.valueOf(sex), uuid)
                .subscribeOn(io.reactivex.schedulers.Schedulers.newThread())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<CysResponse<UserInfo>>() {

                    @Override
                    public void onSubscribe(Subscription s) {
                        if (s != null) {
                            s.request(Long.MAX_VALUE);
                        }
                    }

                    @Override
                    public void onNext(CysResponse<UserInfo> userInfoResponse) {
                        if (userInfoResponse != null && userInfoResponse.code == 1 && userInfoResponse.data != null) {
                            if (callback != null) {
                                // Reports the sex from the server's returned user, which can
                                // differ from the value that was sent.
                                callback.onComplete(userInfoResponse.data.getSex());
                            }
                        } else {
                            if (callback != null) {
                                callback.onError((userInfoResponse != null ? userInfoResponse.code : -1), AppUtils.getResourceString(R.string.login_change_sex_failed));
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (callback != null) {
                            LogUtils.errorTag("uploadSex", StringHelper.newBuilderString("onError s:").append(t != null ? t.getMessage() : "onError").toString());
                            callback.onError(-1, AppUtils.getResourceString(R.string.login_change_sex_failed));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static boolean isUserAuthorized() {
        return sUserAuthorized;
    }

    public static void setUserAuthorized(boolean authorized) {
        sUserAuthorized = authorized;
    }

    private static void calculateDpi() {
        // ViewUtils.getDpi returns a float that is truncated when stored. For example, 440.7
        // becomes 440.
        float dpi = ViewUtils.getDpi(AppUtils.appContext);
        LogUtils.debug(Constant.LOGIN, "calculateDpi:" + dpi);
        // A zero reading keeps the previous value, which is 720 unless an earlier init call set
        // it.
        if (dpi == 0) return;
        sHdpi = (int) dpi;
    }

    public static void cancellationAccount(FragmentManager fm, CancellationFragment.OnCancellationCallback callback) {
        // The cancellation UI is shown through the caller's FragmentManager, and its outcome
        // arrives only through the given callback.
        CancellationFragment.show(fm, callback);
    }

    public static void setPrivacyClickListener(IPrivacyClickListener callback) {
        // The listener is stored by PrivacyUtil, not by this class.
        PrivacyUtil.setPrivacyClickListener(callback);
    }

    /**
     * 领取免费VIP
     */
    public static void obtainFreeVip(IObtainResultCallback callback) {
        UserInfo userInfo = UserAccountModel.getUserInfo();
        // Unlike the other no-uuid overloads, a missing user does not stop the call. The chain
        // starts with an empty uuid, or with whatever getUuid returns.
        String uuid = "";
        if (userInfo != null) {
            uuid = userInfo.getUuid();
        }
        obtainFreeVip(uuid, callback);
    }

    /**
     * 领取免费VIP
     */
    public static void obtainFreeVip(String uuid, IObtainResultCallback callback) {
        // The free-VIP chain reports through the same three-method adapter shape as the invite
        // chains.
        new FreeVipEventChain(new ILoginChainCallback() {
            @Override
            public void onLoginStart(LoginType loginType) {

            }

            @Override
            public void onLoginFailed(int failCode, String failReason) {
                if (callback != null) {
                    // CodeUtils.hasFreeVipBlank decides whether the server code and reason pass
                    // through. Any other code becomes -1 with a generic claim-failure text.
                    if (CodeUtils.hasFreeVipBlank(failCode)) {
                        callback.onFailed(failCode, failReason);
                    } else {
                        callback.onFailed(-1, "领取失败");
                    }
                }
            }

            @Override
            public void onLoginSuccess(LoginType loginType, UserInfo userInfo) {
                if (callback != null) {
                    // Success carries no data, and the chain's user info is discarded.
                    callback.onSuccess();
                }
            }
        }).start(uuid);
    }

    public static void setRouteCallback(IRouteCallback callback) {
        // Stored in BeeLoginRoute, so this callback belongs to that class and not to this facade.
        BeeLoginRoute.setRouteCallback(callback);
    }
}
