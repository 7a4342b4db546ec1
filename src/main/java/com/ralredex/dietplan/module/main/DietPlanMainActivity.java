/*
 * Runs the app's main screen: a bottom bar of six tabs, each backed by a fragment that is created
 * on its first visit and afterwards only hidden or shown inside one shared container.
 * onViewInitialized takes back fragments restored by the fragment manager, looks up the tab views,
 * attaches the click handlers, records the first-launch time and then opens a tab through
 * showInitialTab, so it has to run before showTab, which needs fragmentManager and the tab views.
 * performDataRequest refreshes the signed-in user through a silent background login, subscribes to
 * app-wide LiveEventBus events for this activity's lifecycle and starts a one-time diet-record
 * sync. AppState.usingPlan is the shared state that decides both which of the diet-plan and
 * fasting tabs is visible and which of them opens first. onResume re-applies that choice and
 * announces a change of day, and the back key exits only when pressed twice within 1.5 seconds.
 */
package com.ralredex.dietplan.module.main;

import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.state.AppState;
import app.store.cache.CacheManager;
import app.asset.PlanAssetLoader;
import app.dietplan.task.SyncDietRecordsTask;
import app.main.click.MainFlagObserver;
import app.main.click.MainRefreshObserver;
import app.main.click.MainTab0Click;
import app.main.click.MainTab1Click;
import app.main.click.MainTab2Click;
import app.main.click.MainTab2Observer;
import app.main.click.MainTab3Click;
import app.main.click.MainTab3Observer;
import app.main.click.MainTab4Click;
import app.main.click.MainTab5Click;
import app.main.click.MainVipObserver;
import app.main.click.MainWidgetObserver;
import app.util.CommonUtils;
import util.kit.GsonUtils;

import com.melvetro.login.BeeLoginAssistant;
import com.melvetro.login.main.silent.ISilentLoginCallback;
import com.drarorix.push.PushSDK;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.login.base.repository.LoginType;
import com.login.base.repository.bean.UserInfo;
import com.ralredex.dietplan.base.BaseActivity;
import com.ralredex.dietplan.module.main.my.MyCenterFragment;
import com.ralredex.dietplan.module.main.recipe.RecipeFoodFragment;
import com.ralredex.dietplan.module.main.record.v2.DailyRecordFragment;
import com.ralredex.dietplan.module.main.statistic.StatisticDataFragment;
import com.ralredex.dietplan.module.main.time.FastingPlanTimerFragment;
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager;
import com.ralredex.dietplan.module.plan.v3.DietPlanListFragment;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.repository.bean.user.UserInfoBean;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;
import java.util.HashSet;

/**
 * 应用程序主界面
 */
public final class DietPlanMainActivity extends BaseActivity {


    // 默认标签的索引
    public static final int DEFAULT_TAB_INDEX = 0;

    // 返回按钮上次单击的时间
    public long lastBackPressTime;

    // 跳过进程终止逻辑
    public boolean skipKillProcess;

    // 片段管理器
    public FragmentManager fragmentManager;

    // 饮食计划
    public LinearLayout dietPlanTabLayout;
    /**
     * Each tab has a layout that takes the click plus an icon and a label; the icon and label are
     * the views whose selected state selectTabButton toggles.
     */
    public ImageView dietPlanTabIcon;
    public TextView dietPlanTabLabel;

    // 禁食
    public LinearLayout fastingTabLayout;
    public ImageView fastingTabIcon;
    public TextView fastingTabLabel;

    // 饮食记录
    public LinearLayout recordTabLayout;
    public ImageView recordTabIcon;
    public TextView recordTabLabel;

    // 食谱
    public LinearLayout recipeTabLayout;
    public ImageView recipeTabIcon;
    public TextView recipeTabLabel;

    // 数据分析
    public LinearLayout statisticTabLayout;
    public ImageView statisticTabIcon;
    public TextView statisticTabLabel;

    // 我的
    public LinearLayout myTabLayout;
    public ImageView myTabIcon;
    public TextView myTabLabel;

    // 饮食计划界面
    public DietPlanListFragment dietPlanListFragment;
    // 时间界面
    public FastingPlanTimerFragment fastingPlanTimerFragment;
    // 饮食记录界面
    public DailyRecordFragment dailyRecordFragment;
    // 食谱界面
    public RecipeFoodFragment recipeFoodFragment;
    // 数据分析界面
    public StatisticDataFragment statisticDataFragment;
    // 我的界面
    public MyCenterFragment myCenterFragment;

    // 当前选中的标签图标和文本
    public ImageView selectedTabIcon;
    /**
     * Icon and label of the tab currently marked selected; selectTabButton clears this pair before
     * marking the next one, so the previous tab stops showing as selected. Both stay null until
     * the first tab is selected.
     */
    public TextView selectedTabLabel;

    @Override
    public int provideContentView() {
        // Layout inflated for this screen; every view id looked up in onViewInitialized has to be
        // in it, since click listeners are set on those views without null checks.
        return 2131492930;
    }

    @Override
    public void onViewInitialized() {

        // 获取片段管理器
        fragmentManager = getSupportFragmentManager();
        // After a recreation the manager has brought the tab fragments back; they are taken into
        // their fields again, so showTab hides and shows them instead of adding new ones over them.
        for (Fragment restored : fragmentManager.getFragments()) {
            // Only these six fragment types are taken back; if the manager held two of one type,
            // the later one in the list ends up in the field.
            if (restored instanceof DietPlanListFragment) dietPlanListFragment = (DietPlanListFragment) restored;
            else if (restored instanceof FastingPlanTimerFragment) fastingPlanTimerFragment = (FastingPlanTimerFragment) restored;
            else if (restored instanceof DailyRecordFragment) dailyRecordFragment = (DailyRecordFragment) restored;
            else if (restored instanceof RecipeFoodFragment) recipeFoodFragment = (RecipeFoodFragment) restored;
            else if (restored instanceof StatisticDataFragment) statisticDataFragment = (StatisticDataFragment) restored;
            else if (restored instanceof MyCenterFragment) myCenterFragment = (MyCenterFragment) restored;
        }

        // 饮食计划
        dietPlanTabLayout = findViewById(2131297320);
        // 禁食
        fastingTabLayout = findViewById(2131297668);
        // 饮食记录
        recordTabLayout = findViewById(2131297413);
        // 食谱
        recipeTabLayout = findViewById(2131296817);
        // 数据分析
        statisticTabLayout = findViewById(2131296570);
        // 我的
        myTabLayout = findViewById(2131297195);

        // 饮食计划 图标
        dietPlanTabIcon = findViewById(2131297319);
        // 禁食 图标
        fastingTabIcon = findViewById(2131297667);
        // 饮食记录 图标
        recordTabIcon = findViewById(2131297412);
        // 食谱 图标
        recipeTabIcon = findViewById(2131296816);
        // 我的 图标
        myTabIcon = findViewById(2131297194);
        // 数据分析 图标
        statisticTabIcon = findViewById(2131296569);


        // 饮食计划 文本
        dietPlanTabLabel = findViewById(2131297321);
        // 禁食 文本
        fastingTabLabel = findViewById(2131297669);
        // 食谱 文本
        recipeTabLabel = findViewById(2131296818);
        // 饮食记录 文本
        recordTabLabel = findViewById(2131297414);
        // 数据分析 文本
        statisticTabLabel = findViewById(2131296571);
        // 我的 文本
        myTabLabel = findViewById(2131297196);

        // 饮食计划
        dietPlanTabLayout.setOnClickListener(new MainTab0Click(this));
        // 禁食
        fastingTabLayout.setOnClickListener(new MainTab1Click(this));
        // 饮食记录
        recordTabLayout.setOnClickListener(new MainTab2Click(this));
        // 食谱
        recipeTabLayout.setOnClickListener(new MainTab3Click(this));
        // 数据分析
        statisticTabLayout.setOnClickListener(new MainTab4Click(this));
        // 我的
        myTabLayout.setOnClickListener(new MainTab5Click(this));


        // 第一运行时间
        final long time = CacheManager.getNetworkCache().getLong("first_start_using_app", 0L);
        // A stored value of 0 or less counts as "never started" and is replaced with the current
        // time. Either way AppState.firstLaunchMillis ends up holding the first-launch timestamp.
        if (time <= 0L) {
            AppState.firstLaunchMillis = System.currentTimeMillis();
            CacheManager.getNetworkCache().saveLong("first_start_using_app", AppState.firstLaunchMillis);
        } else {
            // Reads the stored key again, which yields the same positive value already held in
            // time.
            AppState.firstLaunchMillis = CacheManager.getNetworkCache().getLong("first_start_using_app", 0L);
        }
        // Runs last, because showTab needs fragmentManager and all the tab views assigned above.
        showInitialTab();
    }

    /**
     * Skips the silent login when LoginUtils.userId is null or empty; the event subscriptions and
     * the sync check further down run either way.
     */
    @Override
    public void performDataRequest() {
        // 获取自动登录用户Id
        final String uid = LoginUtils.userId;
        // 判断UID是否为空
        if (!TextUtils.isEmpty(uid)) {
            // 后台静默登录
            BeeLoginAssistant.loginInBackground(uid, new ISilentLoginCallback() {
                @Override
                public void onLoginFailed(int errorCode, String errorMsg) {
                    Log.d("LoginUtilsInfo", "登录失败>>> " + errorMsg + " error: " + errorCode);
                }

                @Override
                public void onLoginSuccess(LoginType loginType, UserInfo userInfo) {
                    try {
                        Log.d("LoginUtilsInfo", "登录成功>>> " + userInfo.toString());

                        // A null result from the conversion is handled as an unusable account: the
                        // branch below signs out locally and clears the cached user id and user
                        // info.
                        final UserInfoBean infoBean = PlanAssetLoader.toUserInfoBean(userInfo);
                        if (infoBean == null) {
                            BeeLoginAssistant.logout();

                            // 存储 用户是否登录状态
                            LoginUtils.isLoggedIn = false;

                            // 清除 用户id
                            LoginUtils.userId = null;

                            // 删除 用户id
                            CacheManager.getNetworkCache().remove("user_id");

                            // Posted with a null payload, so subscribers only learn that the
                            // logout happened; the same holds for update_user_info below.
                            LiveEventBus.get("login_out").post(null);

                            // 清除 用户信息
                            LoginUtils.userInfo = null;

                            // 清除用户信息数据
                            CacheManager.getNetworkCache().remove("user_info_data");

                            // 发送刷新界面的通知
                            LiveEventBus.get("update_user_info").post(null);


                            // Because isLoggedIn was set to false a few lines up, this check puts
                            // login_no into the tag set here.
                            HashSet<String> set = new HashSet<>();
                            if (LoginUtils.isLoggedIn) {
                                set.add("login_yes_vip");
                            } else {
                                set.add("login_no");
                            }
                            PushSDK.setTags(set);
                            // Returns early so the null conversion result is never stored as the
                            // user info.
                            return;
                        }

                        // 保存用户信息数据
                        LoginUtils.userInfo = infoBean;
                        // Saved as JSON under user_info_data, the same key the failure branch
                        // removes; the notification below goes out only after both the field and
                        // the cache are updated.
                        CacheManager.getNetworkCache().saveString("user_info_data", GsonUtils.toJson(infoBean));

                        // 发送刷新界面的通知
                        LiveEventBus.get("update_user_info").post(null);
                    } catch (Exception e) {
                        // Any exception here, including the one from userInfo.toString() on a null
                        // userInfo, is only printed; changes made before it stay in place.
                        e.printStackTrace();
                    }
                }
            });
        }

        // 删除动作
        LiveEventBus.get("delete_all_data").observe(this, new MainFlagObserver(this));
        // 结束一周
        LiveEventBus.get("end_week_plan").observe(this, new MainRefreshObserver(this));
        // 结束计划
        LiveEventBus.get("end_plan").observe(this, new MainRefreshObserver(this));
        // 开始计划
        LiveEventBus.get("start_plan").observe(this, new MainWidgetObserver(this));
        // 完成禁食
        LiveEventBus.get("end_fasting_save_record").observe(this, new MainTab2Observer(this));
        // 查看更多
        LiveEventBus.get("see_more_food").observe(this, new MainTab3Observer(this));
        // 生成专属饮食计划
        LiveEventBus.get("generate_exclusive_plan").observe(this, new MainVipObserver(this));

        // 同步饮食记录
        if (!CacheManager.getNetworkCache().getBoolean("synchronize_eat_record", false)) {
            // The flag is saved before the task is handed to CommonUtils.execute, so this block
            // runs at most once while the flag stays stored, whatever the task's outcome. The
            // observers registered above are tied to this activity as lifecycle owner, so
            // LiveEventBus drops them when it is destroyed.
            CacheManager.getNetworkCache().saveBoolean("synchronize_eat_record", true);
            CommonUtils.execute(new SyncDietRecordsTask(""));
        }
    }

    // 根据是否有正在使用的计划 切换饮食计划与禁食标签的显示
    public final void updateLoginViews() {
        // A null usingPlan means no plan is active: the diet-plan tab is shown and the fasting tab
        // is taken out of the layout with GONE; any plan swaps the two. The null checks let this
        // run before onViewInitialized has found the views.
        if (AppState.usingPlan == null) {
            if (dietPlanTabLayout != null) {
                dietPlanTabLayout.setVisibility(View.VISIBLE);
            }
            if (fastingTabLayout != null) {
                fastingTabLayout.setVisibility(View.GONE);
            }
        } else {
            if (dietPlanTabLayout != null) {
                dietPlanTabLayout.setVisibility(View.GONE);
            }
            if (fastingTabLayout != null) {
                fastingTabLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    // 显示Tab标签
    public final void showTab(int position) {
        // Any exception, such as the one from a null fragmentManager before onViewInitialized, is
        // printed and the tab switch is abandoned.
        try {
            // 开启事务
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            // 选中标签
            selectTabButton(position);

            // Hides every tab fragment created so far before addOrShowFragment shows one, so only
            // the requested tab stays visible; fragments never created are skipped.
            if (transaction != null) {
                // 隐藏所有的页面
                if (dietPlanListFragment != null) {
                    transaction.hide(dietPlanListFragment);
                }
                if (fastingPlanTimerFragment != null) {
                    transaction.hide(fastingPlanTimerFragment);
                }
                if (dailyRecordFragment != null) {
                    transaction.hide(dailyRecordFragment);
                }
                if (recipeFoodFragment != null) {
                    transaction.hide(recipeFoodFragment);
                }
                if (statisticDataFragment != null) {
                    transaction.hide(statisticDataFragment);
                }
                if (myCenterFragment != null) {
                    transaction.hide(myCenterFragment);
                }
            }

            // 根据需求来显示页面
            addOrShowFragment(transaction, position);
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    // 初始化 启动界面
    public final void showInitialTab() {
        try {
            // No plan in use opens tab 0 (diet plan) and a plan in use opens tab 1 (fasting),
            // matching which of the two tabs updateLoginViews makes visible.
            if (AppState.usingPlan == null) {
                showTab(0);
            } else {
                showTab(1);
            }
        } catch (Exception error) {
            // Falls back to the diet-plan tab if the choice above throws.
            showTab(0);
        }
    }

    /**
     * 如果请求的片段实例未创建，则创建新实例
     */
    public final void addOrShowFragment(FragmentTransaction transaction, int position) {
        // showTab builds the transaction and queues the hides first; this method only adds or
        // shows the requested fragment and commits.
        if (transaction == null) {
            return;
        }
        // The first visit to a tab creates its fragment and adds it to the shared container; later
        // visits reuse that instance with show. For example, showTab(3) called twice adds
        // recipeFoodFragment once and then shows it. A position outside 0 to 5 matches no case, so
        // the commit below applies only the hides.
        switch (position) {
            case 0:
                if (dietPlanListFragment == null) {
                    dietPlanListFragment = new DietPlanListFragment();
                    transaction.add(2131296823, dietPlanListFragment);
                } else {
                    transaction.show(dietPlanListFragment);
                }
                break;
            case 1:
                if (fastingPlanTimerFragment == null) {
                    fastingPlanTimerFragment = new FastingPlanTimerFragment();
                    transaction.add(2131296823, fastingPlanTimerFragment);
                } else {
                    transaction.show(fastingPlanTimerFragment);
                }
                break;
            case 2:
                if (dailyRecordFragment == null) {
                    dailyRecordFragment = new DailyRecordFragment();
                    transaction.add(2131296823, dailyRecordFragment);
                } else {
                    transaction.show(dailyRecordFragment);
                }
                break;
            case 3:
                if (recipeFoodFragment == null) {
                    recipeFoodFragment = new RecipeFoodFragment();
                    transaction.add(2131296823, recipeFoodFragment);
                } else {
                    transaction.show(recipeFoodFragment);
                }
                break;
            case 4:
                if (statisticDataFragment == null) {
                    statisticDataFragment = new StatisticDataFragment();
                    transaction.add(2131296823, statisticDataFragment);
                } else {
                    transaction.show(statisticDataFragment);
                }
                break;
            case 5:
                if (myCenterFragment == null) {
                    myCenterFragment = new MyCenterFragment();
                    transaction.add(2131296823, myCenterFragment);
                } else {
                    transaction.show(myCenterFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity's state has
        // been saved, at the cost that such a change may not be restored later.
        transaction.commitAllowingStateLoss();
    }

    // 选中标签
    public final void selectTabButton(int position) {
        // 取消上一个选中的标签
        if (selectedTabIcon != null) {
            // Clears the previous pair first; if they are the same views as the new tab's, the
            // switch below marks them selected again.
            selectedTabIcon.setSelected(false);
        }
        if (selectedTabLabel != null) {
            selectedTabLabel.setSelected(false);
        }

        // Positions have to match the ones addOrShowFragment uses. A position outside 0 to 5
        // leaves no tab marked, while selectedTabIcon and selectedTabLabel keep pointing at the
        // pair just cleared.
        switch (position) {
            case 0:
                dietPlanTabIcon.setSelected(true);
                dietPlanTabLabel.setSelected(true);

                selectedTabIcon = this.dietPlanTabIcon;
                selectedTabLabel = this.dietPlanTabLabel;
                break;
            case 1:
                fastingTabIcon.setSelected(true);
                fastingTabLabel.setSelected(true);

                selectedTabIcon = this.fastingTabIcon;
                selectedTabLabel = this.fastingTabLabel;
                break;
            case 2:
                recordTabIcon.setSelected(true);
                recordTabLabel.setSelected(true);

                selectedTabIcon = this.recordTabIcon;
                selectedTabLabel = this.recordTabLabel;
                break;
            case 3:
                recipeTabIcon.setSelected(true);
                recipeTabLabel.setSelected(true);

                selectedTabIcon = this.recipeTabIcon;
                selectedTabLabel = this.recipeTabLabel;
                break;
            case 4:
                statisticTabIcon.setSelected(true);
                statisticTabLabel.setSelected(true);

                selectedTabIcon = this.statisticTabIcon;
                selectedTabLabel = this.statisticTabLabel;
                break;
            case 5:
                myTabIcon.setSelected(true);
                myTabLabel.setSelected(true);

                selectedTabIcon = this.myTabIcon;
                selectedTabLabel = this.myTabLabel;
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // skipKillProcess makes a single destroy skip the analytics kill-process report; it is
        // reset right away, so the next destroy reports again.
        if (skipKillProcess) {
            skipKillProcess = false;
            return;
        }
        MobclickAgent.onKillProcess(getApplicationContext());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10,000 ms shows the toast and stores that time; a second press
            // at 11,200 ms is 1,200 ms later, not over 1,500, so the activity finishes, while one
            // at 12,000 ms would show the toast again and restart the window. Returning true
            // consumes every back key event here.
            if (System.currentTimeMillis() - lastBackPressTime > 1500) {
                Toast.makeText(this, "双击退出应用", Toast.LENGTH_LONG).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Compares today's day of month with the value kept in the shared PlanTimerManager
        // instance, then stores today's. For example, stored 14 and now 15 gives isToday false, so
        // not_today is posted after 300 ms; the stored value becomes 15, and later resumes that
        // day post nothing.
        PlanTimerManager timerTextManager = PlanTimerManager.Companion.getInstance();
        Calendar mCalendar = Calendar.getInstance();
        int saveDay = mCalendar.get(Calendar.DATE);
        boolean isToday = saveDay == timerTextManager.dayOfMonth;
        timerTextManager.dayOfMonth = saveDay;
        if (!isToday) {
            LiveEventBus.get("not_today").postDelay(null, 300);
        }
        // Runs on every resume, so the visibility of the diet-plan and fasting tabs follows the
        // current AppState.usingPlan.
        updateLoginViews();
    }
}
