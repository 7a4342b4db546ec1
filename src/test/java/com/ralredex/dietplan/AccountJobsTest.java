package com.ralredex.dietplan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.sqlite.db.SupportSQLiteDatabase;

import app.net.interceptor.NetConfig;
import app.net.interceptor.ProjectSigningInterceptor;
import app.util.sdk.NetworkConfigTask;

import backend.BackendServer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import com.login.base.repository.Constant;
import com.melvetro.login.BeeLoginAssistant;
import com.melvetro.login.api.IAvatarChangeCallback;
import com.melvetro.login.api.IBirthUploadCallback;
import com.melvetro.login.api.INicknameChangeCallback;
import com.melvetro.login.main.widget.crop.LoginSingleCropActivity;
import com.melvetro.login.net.ILoginService;
import com.melvetro.pay.net.IPayService;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.repository.room.DietPlanDB;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Invocation;

/** Jobs 43–46: the My tab, settings, clearing data and the account, logging in. */
public class AccountJobsTest extends AppFlow {

    /** Rx timers (the splash's 3 s wait, the SMS-code countdown) run on the main looper's clock. */
    @Before
    public void mainLooperTimers() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    /**
     * A later start (consent given, welcome seen) up to the main screen: the SDK start-up
     * DietPlanApp.onCreate runs for such a start (its app object predates the prefs set here),
     * then the splash and its 3-second wait.
     */
    static Activity openMain() {
        prefs().edit().putBoolean("show_permission_policy_key", false)
                .putBoolean("is_first_enter", false).commit();
        app.util.CommonUtils.initAfterPrivacyAgreed(app(), false);
        launch();
        waitOnClock(() -> shadowOf(app()).peekNextStartedActivity() != null, 10000);
        return startNext();
    }

    static Activity openMyTab() {
        Activity main = openMain();
        click(main, R.id.id_7f0903ab);
        idleFor(500);
        return main;
    }

    /** Like waitFor, but moves the clock (frames and timers run) between checks. */
    static void waitOnClock(java.util.function.BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached");
            idleFor(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** On the login page: phone number, agreement, SMS code from the stand-in, log in. */
    static void loginByPhone(Activity login, String phone) {
        click(login, R.id.tv_other_phone);
        ((EditText) login.findViewById(R.id.edt_phone_number)).setText(phone);
        ((CheckBox) login.findViewById(R.id.cb_phone_agreement)).setChecked(true);
        click(login, R.id.tv_request_code);
        waitOnClock(() -> BackendServer.lastCodeFor(phone) != null
                && text(login, R.id.tv_request_code).startsWith("重新获取"), 10000);
        ((EditText) login.findViewById(R.id.edt_verify_code)).setText(BackendServer.lastCodeFor(phone));
        click(login, R.id.tv_phone_login);
        waitOnClock(() -> prefs().contains("user_info_data"), 10000);
    }

    /** My tab → login page → phone login; returns the main screen, logged in. */
    static Activity openMainLoggedIn(String phone) {
        Activity main = openMyTab();
        click(main, R.id.tv_user_position);
        loginByPhone(startNext(), phone);
        return main;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the last toast, plain or with ToastUtils' custom view. */
    static String lastToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() != null) {
            TextView content = toast.getView().findViewById(R.id.toast_tip_center_content);
            if (content != null) return content.getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The popup of that class shown over the activity (the XPopup stand-in adds it to the decor). */
    static <T extends View> T popup(Activity activity, Class<T> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (type.isInstance(decor.getChildAt(i))) return type.cast(decor.getChildAt(i));
        }
        return null;
    }

    /** Taps the confirm button of the RemindPopupView shown over the activity. */
    static void confirmRemind(Activity activity) {
        View remind = popup(activity, com.ralredex.dietplan.widget.popup.RemindPopupView.class);
        assertNotNull("no confirm popup", remind);
        remind.findViewById(R.id.confirm).performClick();
        idle();
    }

    static Activity openSettings(Activity main) {
        click(main, R.id.ivTitleRight);
        Activity settings = startNext();
        assertEquals("SettingActivity", settings.getClass().getSimpleName());
        return settings;
    }

    static long rows(SupportSQLiteDatabase db, String table) {
        try (Cursor c = db.query("SELECT count(*) FROM `" + table + "`")) {
            c.moveToFirst();
            return c.getLong(0);
        }
    }

    /** Rows in all the app's tables. */
    static long allRows() {
        SupportSQLiteDatabase db = DietPlanDB.getInstance().getOpenHelper().getWritableDatabase();
        long total = 0;
        try (Cursor c = db.query("SELECT name FROM sqlite_master WHERE type='table' AND name NOT LIKE 'sqlite_%'"
                + " AND name NOT IN ('android_metadata','room_master_table')")) {
            while (c.moveToNext()) total += rows(db, c.getString(0));
        }
        return total;
    }

    @Test
    public void job43_myCenter() {
        prefs().edit().putFloat("init_weight", 60f).putFloat("goal_weight", 52.5f).commit();
        Activity main = openMyTab();
        assertEquals("60.0kg", text(main, R.id.tv_init_weight));
        assertEquals("52.5kg", text(main, R.id.tv_goal_weight));
        assertEquals("kg", text(main, R.id.tvWeightUnit));

        // join-the-group popup: first tap saves the flag and hides the red dot
        assertEquals(View.VISIBLE, main.findViewById(R.id.view_dot).getVisibility());
        click(main, R.id.layout_join_wechat);
        assertNotNull(popup(main, com.ralredex.dietplan.widget.popup.JoinWeChatPopupView.class));
        assertTrue(prefs().getBoolean("is_click_join_wx", false));
        assertEquals(View.GONE, main.findViewById(R.id.view_dot).getVisibility());

        // widget popup → how to add the widget
        click(main, R.id.layout_goal);
        View widget = popup(main, com.ralredex.dietplan.widget.popup.FastingDrinkWidgetPopupView.class);
        assertNotNull(widget);
        widget.findViewById(R.id.btn_add).performClick();
        idle();
        Intent howTo = nextStarted();
        assertEquals("com.lanlelin.container.activity.CysStackHostActivity", howTo.getComponent().getClassName());

        click(main, R.id.iv_my_vip);
        assertEquals("com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity", nextStarted().getComponent().getClassName());
        click(main, R.id.ivTitleRight);
        assertEquals("com.ralredex.dietplan.module.settings.SettingActivity", nextStarted().getComponent().getClassName());
        click(main, R.id.iv_mine);
        assertEquals("com.lanlelin.container.activity.CysFragmentContainerKitActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void job44_settings() {
        Activity settings = openSettings(openMyTab());

        // push switch: on by default, turning it off is saved
        click(settings, R.id.switch_reminder);
        assertFalse(prefs().getBoolean("is_open_gxhts_notify", true));
        assertEquals("关闭成功", lastToast());

        // long press on feedback: the channel after 3 s
        settings.findViewById(R.id.rl_feedback).performLongClick();
        idleFor(3100);
        assertEquals(app.util.AppInfoUtils.getChannel2(settings), lastToast());

        int[] docs = {R.id.tv_agreement, R.id.tv_privacy_policy, R.id.tv_exemption_statement};
        String[] titles = {"用户协议", "隐私政策", "免责申明"};
        for (int i = 0; i < docs.length; i++) {
            click(settings, docs[i]);
            Intent page = nextStarted();
            assertEquals("com.lanlelin.container.activity.CysStackHostActivity", page.getComponent().getClassName());
            assertEquals(titles[i], findExtra(page, "Title"));
            assertTrue(String.valueOf(findExtra(page, "URL")).startsWith("https://"));
        }

        click(settings, R.id.tv_privacy_setting);
        Activity privacy = startNext();
        click(privacy, R.id.text_user_agreement);
        assertEquals("用户协议", findExtra(nextStarted(), "Title"));
        click(privacy, R.id.text_privacy_policy);
        assertEquals("隐私政策", findExtra(nextStarted(), "Title"));
        click(privacy, R.id.text_grant);
        Intent grant = nextStarted();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, grant.getAction());
        assertEquals("package:" + app().getPackageName(), grant.getDataString());

        // the hidden test entry
        assertEquals(View.GONE, settings.findViewById(R.id.v_test_url).getVisibility());
        click(settings, R.id.v_test_url);
        Activity test = startNext();
        click(test, R.id.id_tv_test_web_content);
        assertEquals("com.ralredex.dietplan.module.settings.web.WebActivity", nextStarted().getComponent().getClassName());
        click(test, R.id.id_tv_um_id);
        assertEquals("com.ralredex.dietplan.module.test.DeviceActivity", nextStarted().getComponent().getClassName());
    }

    /** An extra of the intent, or of a bundle inside it (the web pages get theirs in a bundle). */
    static Object findExtra(Intent intent, String key) {
        android.os.Bundle extras = intent.getExtras();
        if (extras == null) return null;
        if (extras.containsKey(key)) return extras.get(key);
        for (String k : extras.keySet()) {
            if (extras.get(k) instanceof android.os.Bundle) {
                android.os.Bundle inner = (android.os.Bundle) extras.get(k);
                if (inner.containsKey(key)) return inner.get(key);
            }
        }
        return null;
    }

    @Test
    public void job45_deleteAllData() {
        Activity main = openMyTab();
        prefs().edit().putString("user_id", "u-1").putString("user_info_data", "{\"id\":\"u-1\"}")
                .putFloat("init_weight", 70f).putString("update_water_time", "07:00-22:00").commit();
        assertTrue("the start writes default habits", allRows() > 0);
        Activity settings = openSettings(main);

        click(settings, R.id.tv_clear);
        confirmRemind(settings);

        assertEquals(0, allRows());
        assertEquals("u-1", prefs().getString("user_id", null));
        assertEquals("{\"id\":\"u-1\"}", prefs().getString("user_info_data", null));
        assertFalse(prefs().contains("init_weight"));
        assertTrue(prefs().getBoolean("is_agree_data_protect", false));
        assertFalse(prefs().getBoolean("show_permission_policy_key", true));
        assertEquals("08:00-20:00", prefs().getString("update_water_time", null));
        assertEquals(-1L, prefs().getLong("is_guide_time", 0));
        assertEquals("com.ralredex.dietplan.SplashActivity", nextStarted().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void job45_logOut() {
        Activity main = openMainLoggedIn("13800138001");
        assertTrue(LoginUtils.isLoggedIn);
        Activity settings = openSettings(main);
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tv_logout).getVisibility());

        click(settings, R.id.tv_logout);
        confirmRemind(settings);

        assertFalse(prefs().contains("user_id"));
        assertFalse(prefs().contains("user_info_data"));
        assertFalse(LoginUtils.isLoggedIn);
        assertTrue(settings.isFinishing());
        idle();
        // the My tab heard login_out: tapping the name opens the login page again
        click(main, R.id.tv_user_position);
        assertEquals("com.lanlelin.container.activity.CysFragmentContainerKitActivity", nextStarted().getComponent().getClassName());
    }

    @Test
    public void job45_cancelAccount() throws Exception {
        Activity main = openMainLoggedIn("13800138002");
        String uuid = prefs().getString("user_id", null);
        assertNotNull(uuid);
        Activity settings = openSettings(main);

        click(settings, R.id.tv_cancel_account);
        confirmRemind(settings);
        Dialog first = ShadowDialog.getLatestDialog();
        first.findViewById(R.id.tv_sure).performClick();
        idle();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        second.findViewById(R.id.tv_confirm).performClick();
        waitFor(() -> nextStartedIs("com.ralredex.dietplan.SplashActivity"), 10000);

        assertEquals("", prefs().getString("user_id", null));
        assertEquals("", prefs().getString("user_info_data", null));
        assertEquals("08:00-20:00", prefs().getString("update_water_time", null));
        assertFalse(LoginUtils.isLoggedIn);
        // the account is gone at the back end
        assertTrue(userInfoReply(uuid).contains("\"code\":" + 1007));
    }

    static boolean nextStartedIs(String className) {
        Intent next = shadowOf(app()).peekNextStartedActivity();
        return next != null && className.equals(next.getComponent().getClassName());
    }

    /** api/user/info asked of the stand-in directly (plain form, as the app sends without a key). */
    String userInfoReply(String uuid) throws Exception {
        okhttp3.Request request = new okhttp3.Request.Builder().url(server.baseUrl() + "api/user/info")
                .post(new okhttp3.FormBody.Builder().add("uuid", uuid).build()).build();
        try (okhttp3.Response response = new okhttp3.OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void job46_phoneLoginAndSilentRelogin() throws Exception {
        prefs().edit().putInt("user_sex", 1).commit();
        Activity main = openMyTab();
        click(main, R.id.tv_user_position);
        Activity login = startNext();
        // the page opens on WeChat; switch to phone
        click(login, R.id.tv_other_phone);
        ((EditText) login.findViewById(R.id.edt_phone_number)).setText("1380013");
        assertFalse("not a phone number yet", login.findViewById(R.id.tv_request_code).isEnabled());
        loginByPhone(login, "13800138003");

        assertTrue(login.isFinishing());
        String uuid = prefs().getString("user_id", null);
        assertNotNull(uuid);
        assertTrue(prefs().getString("user_info_data", "").contains("\"id\":\"" + uuid + "\""));
        assertTrue(LoginUtils.isLoggedIn);
        assertEquals("138****8000".replace("8000", "8003"), text(main, R.id.tv_user_position));
        assertEquals("登录成功", lastToast());
        // the sex chosen in the app goes to the new account (uploadSex → api/user/modifyInfo)
        assertTrue(userInfoReply(uuid).contains("\"sex\":1"));

        // silent re-login when the My tab shows again: api/user/info writes the profile back
        prefs().edit().remove("user_info_data").commit();
        click(main, R.id.id_7f090485);
        idleFor(500);
        click(main, R.id.id_7f0903ab);
        waitFor(() -> prefs().contains("user_info_data"), 10000);
        assertTrue(prefs().getString("user_info_data", "").contains(uuid));
    }

    /** Job 46 rule: a login request is signed with the login key even when a pay service was asked for since. */
    @Test
    public void job46_requestSignedWithItsOwnKey() throws Exception {
        openMyTab();
        NetConfig config = NetConfig.getInstance();
        config.getService(Constant.LOGIN, ILoginService.class);
        config.getService(NetworkConfigTask.PAY_PROJECT, IPayService.class);
        Request request = new Request.Builder().url("http://127.0.0.1/")
                .post(new FormBody.Builder().add("uuid", "u-1").build())
                .tag(Invocation.class, Invocation.of(ILoginService.class.getMethod("userInfo", String.class),
                        java.util.Collections.singletonList("u-1")))
                .build();
        Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ProjectSigningInterceptor(config))
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1).code(200)
                            .message("OK").body(ResponseBody.create(null, "{}")).build();
                })
                .build();
        client.newCall(request).execute().close();
        Buffer body = new Buffer();
        sent[0].body().writeTo(body);
        // the login key's body params go in, not the pay key's (it has none)
        assertTrue(body.readUtf8().contains(Constant.INSTALL_TIME));
    }

    @Test
    public void job46_wrongCodeAndThirdParty() {
        Activity main = openMyTab();
        click(main, R.id.tv_user_position);
        Activity login = startNext();

        // the page opens on WeChat: the agreement must be ticked first; WeChat isn't installed
        // here, and QQ's stand-in has no QQ client: both end in the chain's error path
        click(login, R.id.tv_wechat_login);
        assertEquals("请阅读并勾选用户服务协议和隐私政策", lastToast());
        ((CheckBox) login.findViewById(R.id.cb_wx_agreement)).setChecked(true);
        click(login, R.id.tv_wechat_login);
        assertEquals("请先安装微信", lastToast());
        assertEquals(View.VISIBLE, login.findViewById(R.id.tv_other_qq).getVisibility());
        click(login, R.id.tv_other_qq);
        Activity qq = startNext();
        assertEquals("QQ授权失败", lastToast());
        assertTrue(qq.isFinishing());

        // a wrong code is refused by the back end; nothing is stored
        click(login, R.id.tv_other_phone);
        ((EditText) login.findViewById(R.id.edt_phone_number)).setText("13800138004");
        ((CheckBox) login.findViewById(R.id.cb_phone_agreement)).setChecked(true);
        click(login, R.id.tv_request_code);
        waitFor(() -> BackendServer.lastCodeFor("13800138004") != null, 10000);
        String wrong = BackendServer.lastCodeFor("13800138004").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.edt_verify_code)).setText(wrong);
        ShadowToast.reset();
        click(login, R.id.tv_phone_login);
        waitFor(() -> lastToast() != null, 10000);
        assertEquals("验证码错误", lastToast());
        assertFalse(prefs().contains("user_id"));
        assertFalse(login.isFinishing());
    }

    /**
     * The profile changes the login module offers once logged in (BeeLoginAssistant's API; no
     * screen of the app calls them): nickname, birthday, and the avatar through the picker and
     * the crop page, each stored by api/user/modifyInfo.
     */
    @Test
    public void job46_profileChangesAfterLogin() throws Exception {
        openMainLoggedIn("13800138005");
        String uuid = prefs().getString("user_id", null);
        String[] result = new String[3];
        BeeLoginAssistant.uploadNickName(uuid, "Ann", new INicknameChangeCallback() {
            public void onComplete(String name) { result[0] = name; }
            public void onError(int code, String message) { result[0] = "error " + code; }
        });
        BeeLoginAssistant.uploadBrithDay(946684800000L, new IBirthUploadCallback() {
            public void onComplete(long birthday) { result[1] = String.valueOf(birthday); }
            public void onError(int code, String message) { result[1] = "error " + code; }
        });
        idle();
        assertEquals("Ann", result[0]);
        assertEquals("946684800000", result[1]);
        assertTrue(userInfoReply(uuid).contains("\"name\":\"Ann\""));

        // avatar: the picker asks for an image, the crop page uploads the square it cuts
        BeeLoginAssistant.changeAvatar(null, new IAvatarChangeCallback() {
            public void onComplete(String url) { result[2] = url; }
            public void onError(int code, String message) { result[2] = "error " + code; }
        });
        Activity picker = startNext();
        File image = new File(app().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, nextStarted().getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        waitFor(() -> nextStartedIs(LoginSingleCropActivity.class.getName()), 10000);
        Activity crop = startNext();
        waitOnClock(() -> ((ImageView) crop.findViewById(R.id.crop_image)).getDrawable() != null, 10000);
        click(crop, R.id.iv_confirm);
        waitFor(() -> result[2] != null, 10000);
        assertTrue(result[2], result[2].contains("/avatar/" + uuid));
        assertTrue(userInfoReply(uuid).contains("/avatar/" + uuid));
    }
}
