/*
 * Launch screen that gates entry on privacy consent. While "show_permission_policy_key" is unset
 * or true, performDataRequest shows a privacy dialog; otherwise it waits three seconds on a timer.
 * Both paths end in navigateNext, which opens the welcome or main screen and reloads cached
 * settings into AppState. It then restores the login and plan-timer state, handles a deep link
 * passed in the "intent_value" extra, sets push tags, queues a habit task and finishes the splash.
 * intentValue must be read in onViewInitialized before navigateNext runs. The timer handle is
 * disposed in onDestroy.
 */
package com.ralredex.dietplan;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.state.AppState;
import app.store.cache.CacheManager;
import app.dietplan.task.InitDefaultHabitsTask;
import app.util.CommonUtils;
import app.rx.error.ErrorLogConsumer;
import app.privacy.dialog.config.PrivacyDialogConfig;
import app.privacy.dialog.config.PrivacyDialogOptions;
import util.kit.GsonUtils;
import cys.bundle.BundleHolder;

import com.drarorix.push.PushSDK;
import com.lanlelin.container.activity.CysStackHostActivity;
import com.lanlelin.container.fragment.web.CysWebViewFragment;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.guide.start.WelcomeActivity;
import com.ralredex.dietplan.module.main.DietPlanMainActivity;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.module.main.water.WaterDayDetailActivity;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.module.widget.DrinkFastingService;
import com.ralredex.dietplan.module.widget.DrinkFastingWidgetProvider;
import com.ralredex.dietplan.repository.bean.push.PushContent;
import com.ralredex.dietplan.repository.bean.using.PlanUsingData;
import com.zhiying.qp.interfaces.IPrivacyCallback;

import io.reactivex.Scheduler;

import app.privacy.permission.PrivacyDialogCallback;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.operators.flowable.FlowableTimer;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.repackage.common.util.check.PermissionChecker;

import qp.ui.dialog.DefaultPrivacyDialogFragment;
import qp.ui.dialog.PrivacyDialogFragment;

public class SplashActivity extends BaseActivity {

    /**
     * Raw deep-link string from the "intent_value" extra. It is null when the extra is absent, and
     * navigateNext then skips all link handling.
     */
    public String intentValue;

    /**
     * Only set on the already-agreed path. It holds the three-second timer so it can be cancelled.
     */
    private io.reactivex.disposables.Disposable splashTimerDisposable;

    @Override
    public int provideContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!isTaskRoot()) {
            try {
                final Intent intent = getIntent();
                final String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                }
            } catch (Exception ignore) {
            }
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Disposing stops a pending timer from calling navigateNext after the splash is gone, for
        // example when the user leaves within three seconds.
        if (splashTimerDisposable != null) {
            splashTimerDisposable.dispose();
            splashTimerDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    public void onViewInitialized() {
        intentValue = getIntent().getStringExtra("intent_value");
    }

    @Override
    public void performDataRequest() {
        // True (or no key) means consent has not been given yet. The same key is read by
        // DietPlanApp at startup.
        boolean isShowPolicy = CacheManager.getNetworkCache().getBoolean("show_permission_policy_key", true);
        if (isShowPolicy) {
            IPrivacyCallback privacyCallback = new IPrivacyCallback() {
                @Override
                public void onInitView(View clicker, View disAgreeBt) {

                }

                @Override
                public void onPrivacyAndProtocolAgreed() {
                    // Persisting false first means the next cold start runs the setup in
                    // DietPlanApp and takes the timer path here instead of showing the dialog
                    // again.
                    CacheManager.getNetworkCache().saveBoolean("show_permission_policy_key", false);
                    CommonUtils.initAfterPrivacyAgreed(DietPlanApp.instance, false);
                    navigateNext(SplashActivity.this);
                }

                @Override
                public void onDisagreeClick() {
                    // Declining closes the splash without navigating, so none of the
                    // consent-dependent setup runs.
                    finish();
                }

                @Override
                public void onAgreeClick() {
                    // do nothing
                }

                // Both document links open a web fragment in CysStackHostActivity, passing the
                // page address and title under the "URL" and "Title" keys.
                @Override
                public void onUserProtocolClick() {
                    String url = "https://policy.example/app/html/agree.html";
                    BundleHolder b = BundleHolder.create();
                    b.bundle.putString("URL", url);
                    b.bundle.putString("Title", "用户协议");
                    CysStackHostActivity.start(SplashActivity.this, CysWebViewFragment.class, b.bundle);
                }

                @Override
                public void onPrivacyPolicyClick() {
                    String url = "https://policy.example/app/html/private.html";
                    BundleHolder b = BundleHolder.create();
                    b.bundle.putString("URL", url);
                    b.bundle.putString("Title", "隐私政策");
                    CysStackHostActivity.start(SplashActivity.this, CysWebViewFragment.class, b.bundle);
                }

                @Override
                public void onError() {

                }
            };

            //读取应用名称，用于弹窗文案
            Context context = DietPlanApp.instance;
            // Falls back to an empty name if the label cannot be loaded, so the dialog texts can
            // still be built.
            String appName;
            try {
                PackageManager packageManager = context.getPackageManager();
                appName = context.getApplicationInfo().loadLabel(packageManager).toString();
            } catch (Exception e) {
                e.printStackTrace();
                appName = "";
            }

            //首次弹窗
            PrivacyDialogConfig.Builder firstBuilder = new PrivacyDialogConfig.Builder();
            // This first config is the one given to a newly created dialog fragment below. The
            // second config is passed only through options.confirmDialogConfig.
            firstBuilder.content = "为了更好的给您提供服务，在您使用" + appName
                    + "轻断食之前，请阅读#HOLDER#和#HOLDER#内容，我们将严格按照前述政策保护您的个人信息。如果您希望继续使用变身秀轻断食，请点击”同意“按钮接受我们的服务。";
            firstBuilder.title = "欢迎使用" + appName;
            firstBuilder.primary = true;
            PrivacyDialogConfig firstConfig = new PrivacyDialogConfig(firstBuilder);

            //拒绝后的二次提示弹窗
            PrivacyDialogConfig.Builder secondBuilder = new PrivacyDialogConfig.Builder();
            secondBuilder.content = "您需要同意本隐私保护政策，才能继续使用变身秀。您可通过阅读#HOLDER#、#HOLDER#来了解详细信息。";
            secondBuilder.title = "隐私保护提示";
            PrivacyDialogConfig secondConfig = new PrivacyDialogConfig(secondBuilder);

            PrivacyDialogOptions options = new PrivacyDialogOptions();
            options.firstDialog = firstConfig;
            options.confirmDialogConfig = secondConfig;
            // The dialog is shown only when PermissionChecker.isBlocked returns false. Otherwise
            // nothing is shown and this path never reaches navigateNext.
            if (!PermissionChecker.isBlocked(this) && !PermissionChecker.isBlocked(this)) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                if (fragmentManager != null) {
                    PrivacyDialogCallback dialogCallback = new PrivacyDialogCallback(privacyCallback, this, options);
                    try {
                        // An existing fragment under this tag, such as one left after the activity
                        // was recreated, is reused. If it is still showing it is dismissed, then
                        // it is added again. A new fragment gets only the first-dialog config.
                        PrivacyDialogFragment dialog = (PrivacyDialogFragment) fragmentManager.findFragmentByTag("QpPrivacyDialog");
                        if (dialog != null && dialog.showing) {
                            dialog.dismissAllowingStateLoss();
                        }
                        if (dialog == null) {
                            DefaultPrivacyDialogFragment defaultDialog = new DefaultPrivacyDialogFragment();
                            dialog = defaultDialog;
                            defaultDialog.config = options.firstDialog;
                        }
                        // The callback is replaced so that agree and decline act on this activity
                        // instance rather than an earlier one.
                        dialog.callback = dialogCallback;
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        transaction.add(dialog, "QpPrivacyDialog");
                        // commitAllowingStateLoss lets the add go through even after the
                        // activity's state has been saved.
                        transaction.commitAllowingStateLoss();
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            Consumer<Long> onNext = new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    navigateNext(SplashActivity.this);
                }
            };
            //延迟3秒后跳转
            TimeUnit unit = TimeUnit.SECONDS;
            ErrorLogConsumer onError = new ErrorLogConsumer("RxJavaUtils");
            int bufferSize = io.reactivex.Flowable.bufferSize();
            Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
            Objects.requireNonNull(unit, "unit is null");
            Objects.requireNonNull(scheduler, "scheduler is null");
            // The timer emits one value after max(0, 3) = 3 seconds on the computation scheduler.
            // observeOn moves delivery to the main thread, where navigateNext starts activities.
            // Errors go to ErrorLogConsumer instead of crashing.
            splashTimerDisposable = new FlowableTimer(Math.max(0L, 3L), unit, scheduler).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(onNext, onError);
        }
    }

    /**
     * Shared end point of both splash paths. It requests the next screen first, then loads cached
     * state, handles the deep link and finishes the splash.
     */
    public static void navigateNext(SplashActivity activity) {
        // A missing key counts as a first entry and sends the user to WelcomeActivity; otherwise
        // DietPlanMainActivity opens.
        boolean first = CacheManager.getNetworkCache().getBoolean("is_first_enter", true);
        if (first) {
            activity.startActivity(new Intent(activity, WelcomeActivity.class));
        } else {
            activity.startActivity(new Intent(activity, DietPlanMainActivity.class));
        }

        // Weight unit index, 0 when nothing is cached.
        AppState.weightUnitIndex = CacheManager.getNetworkCache().getInt("weight_kg_jin", 0);
        String temporaryId = CacheManager.getNetworkCache().getString("user_temporary_id", "");
        try {
            String planData = CacheManager.getNetworkCache().getString("using_plan_data", "");
            // Only non-empty JSON is parsed. A parse failure is caught and printed, leaving
            // AppState.usingPlan unchanged.
            if (planData != null && planData.length() != 0 && !"".equals(planData)) {
                AppState.usingPlan = GsonUtils.fromJson(planData, PlanUsingData.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Boolean aBoolean = CacheManager.getNetworkCache().getBoolean("timing_positive_negative", false);

        // Login state is loaded here, before the push tags below read LoginUtils.isLoggedIn.
        LoginUtils.INSTANCE.loadLoginState();
        PlanTimerManager.holder.getInstance().timerHelper.restoreState();
        // The water timer service starts only when the widget provider reports its timer-water
        // setting as enabled.
        if (DrinkFastingWidgetProvider.isTimerWaterEnabled()) {
            DrinkFastingService.startTimerService();
        }

        //保存一下性别
        AppState.defaultSex = CacheManager.getNetworkCache().getInt("user_sex", 2);

        String intentValue = activity.intentValue;
        // Two schemes are handled: "dietplan_app" with host "drink_water", and "dietplan" with
        // host "web" or "native". Other schemes or hosts do nothing, and navigation still
        // completes.
        if (intentValue != null && !TextUtils.isEmpty(intentValue)) {
            Uri uri = Uri.parse(intentValue);
            if (uri != null) {
                String scheme = uri.getScheme();
                if (!TextUtils.isEmpty(scheme)) {
                    if ("dietplan_app".equals(scheme)) {//处理消息
                        String host = uri.getHost();
                        if (!TextUtils.isEmpty(host)) {
                            switch (host) {
                                case "drink_water": {
                                    // "dietplan_app://" + "drink_water";
                                    Calendar currentDate = Calendar.getInstance();
                                    Intent intent = new Intent(activity, WaterDayDetailActivity.class);
                                    intent.putExtra("INIT_CALENDER", currentDate);
                                    activity.startActivity(intent);
                                    break;
                                }
                            }
                        }
                    } else if ("dietplan".equals(scheme)) {
                        String host = uri.getHost();
                        if (!TextUtils.isEmpty(host)) {
                            switch (host) {
                                case "web": {
                                    String uriString = uri.toString();
                                    if (uriString.contains("=")) {
                                        String[] split = uriString.split("=", 2);
                                        if (split != null && split.length == 2) {
                                            String params = split[1];
                                            if (params != null && !"".equals(params)) {
                                                PushContent.Params threadParams = GsonUtils.fromJson(params, PushContent.Params.class);
                                                if (threadParams != null) {
                                                    String title = threadParams.getTitle();
                                                    String url = threadParams.getUrl();
                                                    BundleHolder b = BundleHolder.create();
                                                    b.bundle.putString("URL", url);
                                                    b.bundle.putString("Title", title);
                                                    //跳转到网页
                                                    CysStackHostActivity.start(DietPlanApp.instance.getApplicationContext(), CysWebViewFragment.class, b.bundle);
                                                }
                                            }
                                        }
                                    }
                                    break;
                                }
                                case "native": {
                                    // "dietplan://" + "native";
                                    uri.toString();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }


        //登录用户增加标签，用于通知推送、标记自定义类型用户
        HashSet<String> tags = new HashSet<>();
        // Exactly one login tag is set per launch, based on the state loaded by loadLoginState
        // above.
        if (LoginUtils.isLoggedIn) {
            tags.add("login_yes_vip");
        } else {
            tags.add("login_no");
        }
        PushSDK.setTags(tags);

        CommonUtils.runTask(new InitDefaultHabitsTask(""));

        // Finishing removes the splash, so pressing back from the next screen does not return to
        // it.
        activity.finish();
    }
}
