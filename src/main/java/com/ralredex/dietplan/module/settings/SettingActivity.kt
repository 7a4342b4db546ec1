/*
 * Settings screen. onViewInitialized routes most rows to this activity's onClick and the rest to
 * dedicated listener objects, and sets the reminder switch from the cache. performDataRequest
 * fills in the version text, shows the account actions only for a logged-in user, and flags the
 * feedback row when a stored reply parses. onClick opens web pages, the privacy screen, the
 * drink-water popup, or a confirmation popup. Confirming the delete-all popup runs logout, which
 * submits a database task and then calls clearLocalData. clearLocalData wipes the cache but keeps
 * the user id and info, resets app state, finishes tracked activities and restarts at the splash
 * screen.
 */
package com.ralredex.dietplan.module.settings

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import app.state.AppState
import app.state.feedback.FeedbackMsgData
import app.store.cache.CacheManager
import dietplan.settings.listeners.ClearDatabaseTask
import dietplan.settings.listeners.NotifyToggleListener
import dietplan.settings.listeners.SettingBackClickListener
import dietplan.settings.listeners.SettingCancelAccountListener
import dietplan.settings.listeners.SettingLogoutCompleteListener
import dietplan.settings.listeners.SettingLongClickListener
import dietplan.settings.listeners.SettingTestClickListener
import app.diet.core.util.runInBackground
import app.diet.core.util.setDrawables
import app.diet.core.util.showToast
import cys.bundle.BundleHolder
import util.kit.GsonUtils
import com.lanlelin.container.activity.CysStackHostActivity
import com.lanlelin.container.fragment.web.CysWebViewFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralredex.dietplan.DietPlanApp
import com.ralredex.dietplan.R
import com.ralredex.dietplan.SplashActivity
import com.ralredex.dietplan.base.BaseActivity
import com.ralredex.dietplan.module.main.time.plan.PlanTimerManager
import com.ralredex.dietplan.module.user.login.LoginUtils
import com.ralredex.dietplan.widget.popup.DrinkWaterPopupView
import com.ralredex.dietplan.widget.popup.RemindPopupView

class SettingActivity : BaseActivity(), View.OnClickListener {
    /**
     * Assigned in onViewInitialized and read in performDataRequest, so the view setup has to run
     * before the data request.
     */
    lateinit var accountDivider: View
    override fun provideContentView(): Int {
        return R.layout.activity_setting
    }

    override fun onViewInitialized() {
        accountDivider = findViewById(R.id.account_divider)
        findViewById<ImageView>(R.id.back_btn).setOnClickListener(SettingBackClickListener(this))
        findViewById<TextView>(R.id.tv_header_title).text = "更多设置"
        val rlFeedback = findViewById<RelativeLayout>(R.id.rl_feedback)
        val tvCache = findViewById<RelativeLayout>(R.id.rl_clear_cache)
        val tvPrivacySetting = findViewById<TextView>(R.id.tv_privacy_setting)
        val rlReminder = findViewById<RelativeLayout>(R.id.rl_reminder)
        val tvAgreement = findViewById<TextView>(R.id.tv_agreement)
        val tvPrivacyPolicy = findViewById<TextView>(R.id.tv_privacy_policy)
        val tvExemptionStatement = findViewById<TextView>(R.id.tv_exemption_statement)
        val tvLogout = findViewById<TextView>(R.id.tv_logout)
        val tvClear = findViewById<TextView>(R.id.tv_clear)
        val tvCancelAccount = findViewById<TextView>(R.id.tv_cancel_account)
        val switchReminder = findViewById<SwitchCompat>(R.id.switch_reminder)
        // A missing flag counts as on, so the switch starts checked on a fresh install.
        switchReminder.isChecked = CacheManager.getNetworkCache().getBoolean("is_open_gxhts_notify", true)
        switchReminder.setOnCheckedChangeListener(NotifyToggleListener(this))
        tvCache.setOnClickListener(this)
        tvPrivacySetting.setOnClickListener(this)
        rlReminder.setOnClickListener(this)
        tvAgreement.setOnClickListener(this)
        tvPrivacyPolicy.setOnClickListener(this)
        tvExemptionStatement.setOnClickListener(this)
        tvClear.setOnClickListener(this)
        tvLogout.setOnClickListener(this)
        tvCancelAccount.setOnClickListener(this)
        rlFeedback.setOnLongClickListener(SettingLongClickListener(this))
        val vTestUrl = findViewById<TextView>(R.id.v_test_url)
        // The test view is hidden, but its click listener is still attached.
        vTestUrl.visibility = View.GONE
        vTestUrl.setOnClickListener(SettingTestClickListener(this))
    }

    override fun performDataRequest() {
        val tvAppVersion = findViewById<TextView>(R.id.tv_app_version)
        val appContext: Context = DietPlanApp.getContext()
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = appContext.packageManager.getPackageInfo(appContext.packageName, 0)
        } catch (ee: Exception) {
            // The version text stays empty when the package info can't be read
        }
        // A versionName of "1.2.0" shows as "v1.2.0"; when the package info cannot be read, only
        // "v" is shown.
        tvAppVersion.text = "v" + (if (packageInfo != null) packageInfo.versionName else "")
        if (LoginUtils.isLoggedIn) {
            findViewById<TextView>(R.id.tv_logout).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_cancel_account).visibility = View.VISIBLE
            accountDivider.visibility = View.VISIBLE
        } else {
            // For a logged-out user, logout becomes INVISIBLE and keeps its space, while
            // cancel-account and the divider become GONE and collapse.
            findViewById<TextView>(R.id.tv_logout).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_cancel_account).visibility = View.GONE
            accountDivider.visibility = View.GONE
        }
        try {
            if (CacheManager.getNetworkCache().contains("feedback_sys_msg_data")) {
                // A stored message that can't be parsed throws here and leaves the hint unchanged
                val sysMsgData: FeedbackMsgData = GsonUtils.fromJson(CacheManager.getNetworkCache().getString("feedback_sys_msg_data", ""), FeedbackMsgData::class.java)
                findViewById<TextView>(R.id.tv_feedback_status).setDrawables(right = R.drawable.shape_dot_style_bg)
                findViewById<TextView>(R.id.tv_feedback_status).text = "有新的消息回复啦"
            }
        } catch (ee: Exception) {
            ee.printStackTrace()
        }
    }

    /**
     * Reads the user id and user info before wiping, then posts "delete_all_data" and clears every
     * cached key. It writes the two saved values back and stores fixed defaults for the consent
     * flags, the water-reminder hours and the guide time. It also resets the weight unit, drops
     * the plan in use and stops the timer job. The clear sits in its own try so that the restore
     * and resets still run if it throws. Any other exception is logged and skips the remaining
     * steps, including the restart.
     */
    fun clearLocalData() {
        try {
            // An absent key is written back after the clear as an empty string rather than staying
            // absent.
            val lastUserId =   if (CacheManager.getNetworkCache().contains("user_id"))  CacheManager.getNetworkCache().getString("user_id", "") else ""
            val lastUserInfo =  if (CacheManager.getNetworkCache().contains("user_info_data")) CacheManager.getNetworkCache().getString("user_info_data", "") else ""
            LiveEventBus.get<Any>("delete_all_data").post(null)
            val cache = CacheManager.getNetworkCache()
            try {
                cache.editor.clear().apply()
            } catch (ee: Exception) {
                ee.printStackTrace()
            }
            CacheManager.getNetworkCache().saveString("user_id", lastUserId)
            CacheManager.getNetworkCache().saveString("user_info_data", lastUserInfo)

            CacheManager.getNetworkCache().saveBoolean("is_agree_data_protect", true)
            CacheManager.getNetworkCache().saveBoolean("show_permission_policy_key", false)
            AppState.weightUnitIndex = 0
            AppState.usingPlan = null
            PlanTimerManager.holder.getInstance().stopJob()
            CacheManager.getNetworkCache().saveString("update_water_time", "08:00-20:00")
            CacheManager.getNetworkCache().saveLong("is_guide_time", -1L)

            val appFrontBackHelper = DietPlanApp.getAppFrontBackHelper()
            // Every tracked activity is finished and the list emptied before the splash screen
            // starts, so the app restarts with a fresh task of screens.
            for (activity in appFrontBackHelper.activities) { activity.finish() }
            appFrontBackHelper.activities.clear()
            startActivity(Intent(this, SplashActivity::class.java))
        } catch (ee: Exception) {
            ee.printStackTrace()
        }
    }

    fun logout() {
        try {

            // The database task is handed to runInBackground before the cache wipe; clearLocalData
            // does not wait on any result from it.
            runInBackground(ClearDatabaseTask(this, ""))
            clearLocalData()
        } catch (ee: Exception) {
            // Only exceptions thrown here reach this toast, because clearLocalData catches its own
            // failures and only logs them.
            showToast("操作异常")
            ee.printStackTrace()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // All three document rows pass a "URL" and "Title" pair in a bundle to the same web
            // view fragment host.
            R.id.tv_agreement -> {
                val holder = BundleHolder.create()
                holder.bundle.putString("URL", "https://docs.app.example/html/agree.html")
                holder.bundle.putString("Title", "用户协议")
                CysStackHostActivity.start(this, CysWebViewFragment::class.java, holder.bundle)
            }
            R.id.tv_exemption_statement -> {
                val holder = BundleHolder.create()
                holder.bundle.putString("URL", "https://docs.app.example/html/disclaimer.html")
                holder.bundle.putString("Title", "免责申明")
                CysStackHostActivity.start(this, CysWebViewFragment::class.java, holder.bundle)
            }
            R.id.tv_privacy_policy -> {
                val holder = BundleHolder.create()
                holder.bundle.putString("URL", "https://docs.app.example/html/private.html")
                holder.bundle.putString("Title", "隐私政策")
                CysStackHostActivity.start(this, CysWebViewFragment::class.java, holder.bundle)
            }
            R.id.tv_privacy_setting -> startActivity(Intent(this, PrivacyActivity::class.java))
            // The reminder row opens the drink-water popup: cup size, daily target and reminder hours.
            R.id.rl_reminder -> DrinkWaterPopupView(this).show()
            // Logout and cancel-account confirmations go to listener objects. The delete-all
            // confirmation instead calls this::logout, so deleting all data runs the same path as
            // logging out.
            R.id.tv_logout -> RemindPopupView.Companion.create(RemindPopupView.companion, this, "确认退出登录？", null, null, "确认退出", null, SettingLogoutCompleteListener(this), 0).show()
            R.id.tv_cancel_account -> RemindPopupView.Companion.create(RemindPopupView.companion, this, "确认注销账号？", null, null, "确认注销", null, SettingCancelAccountListener(this), 0).show()
            R.id.tv_clear -> RemindPopupView.Companion.create(RemindPopupView.companion, this, "确认删除所有数据？", "所有数据都会被清除，确定删除吗？", null, "确认删除", null, this::logout, 0).show()
            else -> {}
        }
    }

    companion object {
        const val defaultMode = 0
    }
}
