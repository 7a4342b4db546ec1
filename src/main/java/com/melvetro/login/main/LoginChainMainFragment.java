/*
 * Runs the login screen, which offers phone with verification code, WeChat and QQ, and reports the
 * result to a caller-supplied callback. start stores that callback in a static field and launches
 * the host activity with the initial login type and parameters. onHandleArguments then picks the
 * initial panel, and onInitializeView shows it through switchLoginType. Buttons call toLogin,
 * which hands a PrivacyInfo to a phone or third-party login chain with this fragment as the chain
 * callback. The chain's onLoginStart, onLoginSuccess and onLoginFailed calls drive the loading
 * dialog, the 60-second verification-code countdown and closing the screen.
 */
package com.melvetro.login.main;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import app.common.util.AppUtils;
import cys.bundle.BundleHolder;
import app.toast.ToastUtils;

import com.melvetro.login.BeeLoginActivity;
import com.melvetro.login.BeeLoginAssistant;
import com.melvetro.login.BeeLoginParam;
import com.melvetro.login.R;
import com.melvetro.login.api.SimpleTextWatcher;
import com.melvetro.login.main.intercepter.auth.bean.PhoneAuthInfo;
import com.melvetro.login.main.intercepter.privacy.bean.PrivacyInfo;
import com.melvetro.login.main.phone.PhoneLoginChain;
import com.melvetro.login.main.third.ThirdPartLoginChain;
import com.melvetro.login.route.BeeLoginRoute;
import com.melvetro.login.utils.CodeUtils;
import com.melvetro.login.utils.LoginUtils;
import com.melvetro.login.utils.PrivacyUtil;
import com.melvetro.login.utils.ViewUtils;
import com.melvetro.qqlogin.QQAuthClient;
import com.melvetro.wechat.WxAuthClient;
import com.lanlelin.container.fragment.CysBaseFragment;
import com.lanlelin.container.toast.LoadingDialogToast;
import com.login.base.api.ILoginCallback;
import com.login.base.api.ILoginChainCallback;
import com.login.base.repository.LoginType;
import com.login.base.repository.UiModel;
import com.login.base.repository.bean.UserInfo;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * 登入
 */
public class LoginChainMainFragment extends CysBaseFragment implements ILoginChainCallback {

    /**
     * 第一次登入的默认方式
     */
    private static final String FIRST_LOGIN = "first_login";

    /**
     * 登入所需要的参数
     */
    private static final String LOGIN_PARAM = "login_param";

    /**
     * Current login mode. onHandleArguments sets it, the phone entry in the bottom switcher
     * changes it, and setupOtherView reads it to hide the entry for the mode already shown.
     */
    private LoginType mLoginType = LoginType.PHOHE;
    /**
     * 登入的目标
     */
    private int mLoginTarget = 0;

    /**
     * 登入QQ的那边按钮的布局
     */
    private View mQQLoginView;
    /**
     * 登入微信的那边按钮的布局
     */
    private View mWxLoginView;
    /**
     * 登入手机的那边按钮的布局
     */
    private View mPhoneLoginView;
    /**
     * 登陆手机的输入框
     */
    private View mPhoneInputView;
    /**
     * 登入其它方式的布局
     */
    private View mBottomView;
    /**
     * 登入其它方式的布局下面的一条线
     */
    private View mBottomDividerView;

    /**
     * 其它登入 和手机登入切换时候的数据实体
     */
    private TextView mTvOtherWx, mTvOtherQq, mTvOtherPhone, mTvRequestVerifyCode, mTvPhoneLogin;

    /**
     * Rebound by every switchLoginType call to the icon view of the panel being shown.
     */
    private ImageView mIvAppIcon;

    /**
     * Checkbox of the panel currently shown, rebound by switchLoginType; toLogin treats null as
     * not checked.
     */
    private CheckBox mPrivacyCb;
    /**
     * 手机登陆
     */
    private String mVerifyCode, mPhoneNumber;
    /**
     * loading 相关
     */
    private LoadingDialogToast mLoadingDialogToast;
    /**
     * 倒计时
     */
    private Disposable mCountDown;
    /**
     * Countdown length in seconds; intervalRange emits 61 values (0 to 60), so the label runs from
     * 60 down to 0.
     */
    private static final long VERIFY_CODE_COUNT_DOWN_TIME = 60;
    /**
     * Fixed pixel width of the request-code button during the countdown, measured in
     * initPhoneLogin from a two-digit countdown label plus 2dp; stays 0 if the button or its paint
     * is missing.
     */
    private float mVerifyCodeWidth;
    /**
     * Never null after onHandleArguments; a default param is built when none was passed.
     */
    private BeeLoginParam mLoginParam;
    /**
     * When true the back icon is made INVISIBLE, so it keeps its layout space.
     */
    private boolean mDisableBackIcon = false;
    /**
     * Static, so it is set by start before any instance exists and is shared by all instances; it
     * is cleared after a final login success.
     */
    private static ILoginCallback mOutLoginCallback;

    /**
     * Shown only while the phone number field holds text.
     */
    private ImageView mIvClear;
    private EditText mEdtVerifyCode;
    /**
     * Saved in onInitializeView before switchLoginType runs, because switchLoginType looks up
     * every panel view through it.
     */
    private View mRootView;

    /**
     * No-op when the dialog was never created.
     */
    private void dismissLoginLoadingToast() {
        if (mLoadingDialogToast == null) {
            return;
        }
        mLoadingDialogToast.dismiss();
    }

    /**
     * Wires the bottom switcher. The phone entry switches the panel in place, but the WeChat and
     * QQ entries start a login directly and leave mLoginType unchanged.
     */
    private void initOtherLogin(View rootView) {
        if (rootView == null) {
            return;
        }
        mTvOtherPhone = rootView.findViewById(R.id.tv_other_phone);
        AppUtils.setClickListener(mTvOtherPhone, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before both calls, since switchLoginType uses the argument and
                // setupOtherView reads the field.
                mLoginType = LoginType.PHOHE;
                switchLoginType(mLoginType);
                setupOtherView();
            }
        });
        mTvOtherWx = rootView.findViewById(R.id.tv_other_wx);
        AppUtils.setClickListener(mTvOtherWx, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLogin(LoginType.WX);
            }
        });
        mTvOtherQq = rootView.findViewById(R.id.tv_other_qq);
        AppUtils.setClickListener(mTvOtherQq, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLogin(LoginType.QQ);
            }
        });
        setupOtherView();
    }

    /**
     * First hides the entry for the current mode, then hides entries for unsupported platforms.
     * Example: with mLoginType QQ and WeChat unsupported, only the phone entry stays visible. The
     * divider is hidden once all three entries are gone and is not shown again here.
     */
    private void setupOtherView() {
        switch (mLoginType) {
            case WX:
                AppUtils.setViewsVisibility(View.VISIBLE, mTvOtherPhone, mTvOtherQq);
                AppUtils.setViewsVisibility(View.GONE, mTvOtherWx);
                break;
            case PHOHE:
            case PHOHE_VERIFY_CODE:
                AppUtils.setViewsVisibility(View.VISIBLE, mTvOtherQq, mTvOtherWx);
                AppUtils.setViewsVisibility(View.GONE, mTvOtherPhone);
                break;
            case QQ:
                AppUtils.setViewsVisibility(View.VISIBLE, mTvOtherPhone, mTvOtherWx);
                AppUtils.setViewsVisibility(View.GONE, mTvOtherQq);
                break;
            default:
        }
        if (!UiModel.getInstance().isSupportQQLogin()) {
            AppUtils.setViewsVisibility(View.GONE, mTvOtherQq);
        }
        if (!UiModel.getInstance().isSupportWxLogin()) {
            AppUtils.setViewsVisibility(View.GONE, mTvOtherWx);
        }
        if (isAllGone(mTvOtherWx, mTvOtherQq, mTvOtherPhone)) {
            AppUtils.setViewsVisibility(View.GONE, mBottomDividerView);
        }
    }


    /**
     * Shows the phone panel and wires the number field, clear icon, code field and login button.
     * It runs on the first display and on every switch back to phone.
     */
    private void initPhoneLogin(View rootView) {
        if (rootView == null) {
            return;
        }
        AppUtils.setViewsVisibility(View.GONE, mQQLoginView, mWxLoginView);
        AppUtils.setViewsVisibility(View.VISIBLE, mPhoneLoginView);
        mTvRequestVerifyCode = rootView.findViewById(R.id.tv_request_code);
        if (mTvRequestVerifyCode != null) {
            if (mTvRequestVerifyCode.getPaint() != null) {
                // Fixed width for the countdown label, so the button does not change size as the
                // digits change.
                mVerifyCodeWidth = (mTvRequestVerifyCode.getPaint().measureText("重新获取(30)") + AppUtils.dpToPx(2));
            }
            AppUtils.setClickListener(mTvRequestVerifyCode, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toLogin(LoginType.PHOHE_VERIFY_CODE);
                }
            });
        }
        final EditText edtPhoneNumber = rootView.findViewById(R.id.edt_phone_number);
        edtPhoneNumber.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Without the request-code button there is nothing to enable, so only the clear
                // icon is hidden.
                if (mTvRequestVerifyCode == null) {
                    AppUtils.setViewsVisibility(View.INVISIBLE, mIvClear);
                    return;
                }
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    mPhoneNumber = s.toString();
                    AppUtils.setViewsVisibility(TextUtils.isEmpty(mPhoneNumber) ? View.INVISIBLE : View.VISIBLE, mIvClear);
                    // Requesting a code is allowed only when LoginUtils.isTelPhoneNumber accepts
                    // the number.
                    mTvRequestVerifyCode.setEnabled(LoginUtils.isTelPhoneNumber(mPhoneNumber));
                } else {
                    mTvRequestVerifyCode.setEnabled(false);
                    AppUtils.setViewsVisibility(View.INVISIBLE, mIvClear);
                }
            }
        });
        mIvClear = rootView.findViewById(R.id.tv_clear_phone_number);
        // Initial icon state comes from any text already in the field, because the watcher has not
        // fired yet.
        AppUtils.setViewsVisibility(edtPhoneNumber.getText() != null && AppUtils.areAllNotEmpty(edtPhoneNumber.getText().toString()) ? View.VISIBLE : View.INVISIBLE, mIvClear);
        AppUtils.setClickListener(mIvClear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtPhoneNumber != null) {
                    // Emptying the field fires the watcher, which disables the request button and
                    // hides this icon.
                    edtPhoneNumber.setText("");
                }
                mPhoneNumber = "";
            }
        });
        mEdtVerifyCode = rootView.findViewById(R.id.edt_verify_code);
        mEdtVerifyCode.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (mTvPhoneLogin == null) {
                    return;
                }
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    mVerifyCode = s.toString();
                    // Login is allowed only when LoginUtils.isVerifyCode accepts the code; an
                    // empty field always disables it.
                    mTvPhoneLogin.setEnabled(LoginUtils.isVerifyCode(mVerifyCode));
                } else {
                    mTvPhoneLogin.setEnabled(false);
                }
            }
        });
        mTvPhoneLogin = (TextView) rootView.findViewById(R.id.tv_phone_login);
        Drawable loginBackground = AppUtils.getResourceDrawable(UiModel.getInstance().getPhoneLoginBtnBgResId());
        if (mTvPhoneLogin != null) {
            mTvPhoneLogin.setBackground(loginBackground);
        }
        AppUtils.setClickListener(mTvPhoneLogin, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLogin(LoginType.PHOHE);
            }
        });
        AppUtils.setSpannableText(rootView, R.id.tv_phone_agreement, PrivacyUtil.setupLoginPrivacyContent(null), 0);
    }

    /**
     * Shows only the QQ panel and wires its login button and agreement text.
     */
    private void initQqLogin(View rootView) {
        if (rootView == null) {
            return;
        }
        AppUtils.setViewsVisibility(View.GONE, mPhoneLoginView, mWxLoginView);
        AppUtils.setViewsVisibility(View.VISIBLE, mQQLoginView);
        AppUtils.setClickListenerById(rootView, R.id.tv_qq_login, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLogin(LoginType.QQ);
            }
        });
        AppUtils.setSpannableText(rootView, R.id.tv_qq_agreement, PrivacyUtil.setupLoginPrivacyContent(null), 0);
    }

    /**
     * Returns true for a null or empty array and ignores null entries. Returns false as soon as
     * any view is VISIBLE or INVISIBLE, so only GONE counts as gone.
     */
    public boolean isAllGone(View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null && (view.getVisibility() == View.VISIBLE || view.getVisibility() == View.INVISIBLE)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Shows only the WeChat panel and wires its login button and agreement text.
     */
    private void initWxLogin(View rootView) {
        if (rootView == null) {
            return;
        }
        AppUtils.setViewsVisibility(View.GONE, mPhoneLoginView, mQQLoginView);
        AppUtils.setViewsVisibility(View.VISIBLE, mWxLoginView);
        AppUtils.setClickListenerById(rootView, R.id.tv_wechat_login, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toLogin(LoginType.WX);
            }
        });
        AppUtils.setSpannableText(rootView, R.id.tv_wx_agreement, PrivacyUtil.setupLoginPrivacyContent(null), 0);
    }

    /**
     * Resolves the starting mode. A missing type becomes PHOHE, and QQ or WX fall back to PHOHE
     * when UiModel reports that platform as unsupported.
     */
    @Override
    public void onHandleArguments(@NonNull Bundle arguments) {
        mLoginType = (LoginType) arguments.get(FIRST_LOGIN);
        if (mLoginType == null) {
            mLoginType = LoginType.PHOHE;
        } else {
            if (mLoginType == LoginType.QQ) {
                if (!UiModel.getInstance().isSupportQQLogin()) {
                    mLoginType = LoginType.PHOHE;
                }
            } else if (mLoginType == LoginType.WX) {
                if (!UiModel.getInstance().isSupportWxLogin()) {
                    mLoginType = LoginType.PHOHE;
                }
            }
        }
        mLoginParam = (BeeLoginParam) arguments.getSerializable(LOGIN_PARAM);
        if (mLoginParam == null) {
            mLoginParam = BeeLoginParam.create().buildParam();
        }
        mLoginTarget = mLoginParam.getLoginTarget();
        mDisableBackIcon = mLoginParam.isDisableBackIcon();
    }

    /**
     * Order matters: views and mRootView are bound before switchLoginType uses them, and
     * initOtherLogin runs after it so setupOtherView sees the final mode.
     */
    @Override
    public void onInitializeView(View rootView) {
        super.onInitializeView(rootView);
        // A resource id of 0 means no custom background, so the layout's own background is kept.
        if (UiModel.getInstance().getLoginBackgroundResId() != 0) {
            rootView.setBackgroundResource(UiModel.getInstance().getLoginBackgroundResId());
        }
        mPhoneLoginView = rootView.findViewById(R.id.phone_login_view);
        mPhoneInputView = rootView.findViewById(R.id.phone_input_layout);
        mWxLoginView = rootView.findViewById(R.id.wx_login_view);
        mQQLoginView = rootView.findViewById(R.id.qq_login_view);
        mBottomView = rootView.findViewById(R.id.login_type_list_view);
        mBottomDividerView = rootView.findViewById(R.id.other_login_divider);
        mRootView = rootView;
        View vLoginBack = rootView.findViewById(R.id.iv_back);
        AppUtils.setClickListener(vLoginBack, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        AppUtils.setViewsVisibility(mDisableBackIcon ? View.INVISIBLE : View.VISIBLE, vLoginBack);
        switchLoginType(mLoginType);
        initOtherLogin(rootView);
        reSize();
    }

    /**
     * Shows the panel for the given type and rebinds mPrivacyCb and mIvAppIcon to that panel's
     * views. An unknown type keeps the previous bindings.
     */
    private void switchLoginType(LoginType loginType) {
        switch (loginType) {
            case PHOHE:
            case PHOHE_VERIFY_CODE:
                initPhoneLogin(mRootView);
                mPrivacyCb = (CheckBox) mRootView.findViewById(R.id.cb_phone_agreement);
                mIvAppIcon = (ImageView) mRootView.findViewById(R.id.iv_phone_icon);
                break;
            case WX:
                initWxLogin(mRootView);
                mPrivacyCb = (CheckBox) mRootView.findViewById(R.id.cb_wx_agreement);
                mIvAppIcon = (ImageView) mRootView.findViewById(R.id.iv_wx_icon);
                break;
            case QQ:
                initQqLogin(mRootView);
                mPrivacyCb = (CheckBox) mRootView.findViewById(R.id.cb_qq_agreement);
                mIvAppIcon = (ImageView) mRootView.findViewById(R.id.iv_qq_icon);
                break;
            default:
                break;
        }
        Drawable appIcon = UiModel.getInstance().getAppIcon();
        if (mIvAppIcon != null) {
            mIvAppIcon.setImageDrawable(appIcon);
        }
        if (mPrivacyCb != null) {
            // A nonzero checkbox drawable id from UiModel replaces the button image; otherwise the
            // default button is tinted with the main color.
            if (UiModel.getInstance().getPrivacyCheckBoxResId() != 0) {
                mPrivacyCb.setButtonDrawable(AppUtils.getResourceDrawable(UiModel.getInstance().getPrivacyCheckBoxResId()));
            } else {
                mPrivacyCb.setButtonTintList(ColorStateList.valueOf(AppUtils.getResourceColor(UiModel.getInstance().getMainColor())));
            }
            // On a checkbox bound for the first time, the state is set before the listener, so the
            // initial value does not reach BeeLoginRoute.
            mPrivacyCb.setChecked(BeeLoginAssistant.isUserAuthorized());
            mPrivacyCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    BeeLoginRoute.onPrivacyCheckClick(isChecked);
                }
            });
        }
    }

    /**
     * Takes a snapshot of the checkbox state, the last phone number and code (either may still be
     * null), and the type. The matching chain then proceeds with it, calling back into this
     * fragment. PHOHE_VERIFY_CODE requests a code, and PHOHE submits number and code.
     */
    private void toLogin(LoginType type) {
        PrivacyInfo privacyInfo = PrivacyInfo.create()
                .setChecked(mPrivacyCb != null && mPrivacyCb.isChecked())
                .setPhoneAuthInfo(new PhoneAuthInfo(mPhoneNumber, mVerifyCode))
                .setLoginType(type);
        switch (type) {
            case WX:
            case QQ:
                new ThirdPartLoginChain(AppUtils.appContext, type, mLoginTarget, this).proceed(privacyInfo);
                break;
            case PHOHE:
            case PHOHE_VERIFY_CODE:
                new PhoneLoginChain(AppUtils.appContext, type, mLoginTarget, this).proceed(privacyInfo);
                break;
            default:
                break;
        }
    }

    private void reSize() {
        // On screens where sHdpi is below 720, the top and bottom margins are reduced so the
        // layout fits.
        if (BeeLoginAssistant.sHdpi < 720) {
            ViewUtils.reTopMarginFrameLayout(mPhoneLoginView, AppUtils.dpToPx(5));
            ViewUtils.reTopMarginLinearLayout(mPhoneInputView, AppUtils.dpToPx(35));
            ViewUtils.reBotMarginRelativeLayout(mBottomView, AppUtils.dpToPx(30));
            ViewUtils.reBotMarginRelativeLayout(mBottomDividerView, AppUtils.dpToPx(20));
        }
    }


    @Override
    public int provideContentView() {
        return R.layout.login_fragment_main;
    }

    /**
     * A successful PHOHE_VERIFY_CODE only means the code was sent, so the countdown starts and the
     * screen stays. Any other type is final: the outer callback is told, the QQ and WeChat clients
     * are cleared and the screen closes.
     */
    @Override
    public void onLoginSuccess(LoginType type, UserInfo userInfo) {
        dismissLoginLoadingToast();
        if (type == LoginType.PHOHE_VERIFY_CODE) {
            startCountDown();
        } else {
            if (mOutLoginCallback != null) {
                mOutLoginCallback.onLoginSuccess(type, userInfo);
            }
            // Cleared so the static field no longer holds the caller's callback and a later
            // success cannot reach it.
            mOutLoginCallback = null;
            QQAuthClient.clear();
            WxAuthClient.clear();
            finish();
        }
    }

    /**
     * Disposes any running timer first, so repeated requests never run two countdowns. The first
     * tick fires immediately, and each tick shows 60 minus the value, e.g. value 15 shows 45. On
     * completion the width is restored, the request label returns and the button is enabled again.
     */
    private void startCountDown() {
        stopCountDown();
        mCountDown = Flowable.intervalRange(0L, VERIFY_CODE_COUNT_DOWN_TIME + 1, 0L, 1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        layoutVerifyCode(true);
                        String text = String.format("重新获取(%s)", VERIFY_CODE_COUNT_DOWN_TIME - aLong);
                        if (mTvRequestVerifyCode != null) {
                            mTvRequestVerifyCode.setText(text);
                        }
                        if (mTvRequestVerifyCode != null) {
                            mTvRequestVerifyCode.setEnabled(false);
                        }
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        layoutVerifyCode(false);
                        if (mTvRequestVerifyCode != null) {
                            mTvRequestVerifyCode.setText("获取验证码");
                        }
                        if (mTvRequestVerifyCode != null) {
                            mTvRequestVerifyCode.setEnabled(true);
                        }
                    }
                })
                .subscribe(Functions.emptyConsumer(), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        if (mEdtVerifyCode != null) {
            // Moves focus to the code field so the user can type the code that was just requested.
            mEdtVerifyCode.setFocusable(true);
            mEdtVerifyCode.setFocusableInTouchMode(true);
            mEdtVerifyCode.requestFocus();
        }

    }

    /**
     * Requires mTvRequestVerifyCode to be non-null and inside a LinearLayout, because it is
     * dereferenced and cast without checks. true pins the measured width, false returns to
     * WRAP_CONTENT.
     */
    private void layoutVerifyCode(boolean setWidth) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvRequestVerifyCode.getLayoutParams();
        if (params != null) {
            params.width = setWidth ? ((int) mVerifyCodeWidth) : LinearLayout.LayoutParams.WRAP_CONTENT;
            mTvRequestVerifyCode.setLayoutParams(params);
        }
    }

    /**
     * The field keeps the disposed timer; disposing it again is harmless.
     */
    private void stopCountDown() {
        if (mCountDown != null) {
            mCountDown.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the views go away, so later ticks do not update a destroyed
        // layout.
        stopCountDown();
        super.onDestroyView();
    }

    @Override
    public void onLoginStart(LoginType loginType) {
        // Requesting a verification code shows no loading dialog; only actual logins do.
        if (loginType != LoginType.PHOHE_VERIFY_CODE) {
            showLoginLoadingToast();
        }
    }

    /**
     * Dismisses the loading dialog. Codes accepted by CodeUtils.hasUserBlank show the server
     * message; all others show a generic login-failed text.
     */
    @Override
    public void onLoginFailed(int code, String message) {
        dismissLoginLoadingToast();
        if (CodeUtils.hasUserBlank(code)) {
            ToastUtils.showCustomToast(AppUtils.appContext, message);
        } else {
            ToastUtils.showCustomToast(AppUtils.appContext, "登录失败");
        }
    }

    /**
     * Creates the dialog once per fragment and reuses it. It is shown only while the host activity
     * is alive, and any earlier showing is dismissed first.
     */
    private void showLoginLoadingToast() {
        dismissLoginLoadingToast();
        if (mLoadingDialogToast == null) {
            Field toastField = ToastUtils.toastTnField;
            LoadingDialogToast toast = new LoadingDialogToast();
            if (!TextUtils.isEmpty("登录中...")) {
                toast.message = "登录中...";
            }
            mLoadingDialogToast = toast;
        }
        FragmentActivity activity = getActivity();
        if (AppUtils.isActivityAlive(activity)) {
            mLoadingDialogToast.show(activity.getSupportFragmentManager(), "login");
        }
    }

    /**
     * Stores the callback statically and packs the type and parameters under the keys that
     * onHandleArguments reads, then opens BeeLoginActivity hosting this fragment.
     */
    public static void start(LoginType loginType, BeeLoginParam loginParam, ILoginCallback iLoginCallback) {
        mOutLoginCallback = iLoginCallback;
        BundleHolder bundleHolder = BundleHolder.create();
        bundleHolder.bundle.putSerializable(FIRST_LOGIN, loginType);
        bundleHolder.bundle.putSerializable(LOGIN_PARAM, loginParam);
        BeeLoginActivity.start(AppUtils.appContext, LoginChainMainFragment.class,false, bundleHolder.bundle);
    }
}
