package com.ralredex.dietplan;

import static com.ralredex.dietplan.AccountJobsTest.lastToast;
import static com.ralredex.dietplan.AccountJobsTest.loginByPhone;
import static com.ralredex.dietplan.AccountJobsTest.openMyTab;
import static com.ralredex.dietplan.AccountJobsTest.text;
import static com.ralredex.dietplan.AccountJobsTest.waitOnClock;
import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;
import com.ralredex.dietplan.module.pay.VipLuckyDrawActivity;
import com.ralredex.dietplan.module.user.login.LoginUtils;
import com.ralredex.dietplan.widget.view.vip.LuckyDrawSpanView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 47–48: the VIP center on a billing stand-in that answers unpaid, and the lucky draw. */
public class VipJobsTest extends AppFlow {

    @Before
    public void mainLooperTimers() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
    }

    static void tapItem(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        idleFor(100);
    }

    static Activity openVipCenter(Activity main) {
        // from here on, frames only as the clock moves (idleFor): the VIP pages animate without
        // end (the title's pulse, the marquees, the wheel's ring), which would keep idle() busy
        ShadowChoreographer.setPaused(true);
        click(main, R.id.iv_my_vip);
        Activity vip = startNext();
        assertTrue(vip instanceof DietPlanVipCenterActivity);
        waitOnClock(() -> ((RecyclerView) vip.findViewById(R.id.recyclerview_money)).getAdapter().getItemCount() > 0
                && ((RecyclerView) vip.findViewById(R.id.recyclerview_pay_type)).getAdapter().getItemCount() > 0, 10000);
        idleFor(100);
        return vip;
    }

    /** The stand-in's orders (read from the billing stand-in, which the app reaches only over HTTP). */
    @SuppressWarnings("unchecked")
    Map<String, Object> orders() throws Exception {
        Field pay = server.getClass().getDeclaredField("pay");
        pay.setAccessible(true);
        Object payApi = pay.get(server);
        Field orders = payApi.getClass().getDeclaredField("orders");
        orders.setAccessible(true);
        return (Map<String, Object>) orders.get(payApi);
    }

    static Object field(Object o, String name) throws Exception {
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    public void job47_buyVipStaysUnpaid() throws Exception {
        Activity main = openMyTab();
        DietPlanVipCenterActivity vip = (DietPlanVipCenterActivity) openVipCenter(main);
        assertEquals(3, vip.moneyAdapter.getItemCount());
        assertEquals(2, vip.payTypeAdapter.getItemCount());

        // the quarterly plan, WeChat Pay
        tapItem(vip, R.id.recyclerview_money, 1);
        tapItem(vip, R.id.recyclerview_pay_type, 0);
        assertEquals(1, vip.moneyAdapter.selectedPosition);
        assertEquals(1, vip.selectedPayType);

        // not logged in: the login page first, then the payment goes on
        click(vip, R.id.container_pay);
        assertEquals("请先登录！", lastToast());
        loginByPhone(startNext(), "13900139001");
        waitOnClock(() -> "请先安装微信".equals(lastToast()), 10000);

        // the order the app made (orderInfo) was reported failed (orderNotify status 2)
        waitOnClock(() -> {
            try {
                return orders().size() == 1 && (int) field(orders().values().iterator().next(), "status") == 2;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        }, 10000);
        Object order = orders().values().iterator().next();
        assertEquals(LoginUtils.userId, field(order, "uuid"));
        assertEquals("wxpay", field(order, "payType"));
        assertEquals(0, new java.math.BigDecimal("45").compareTo((java.math.BigDecimal) field(order, "amount")));

        // still not VIP, still on the VIP center
        assertFalse(vip.isFinishing());
        assertTrue(prefs().getString("user_info_data", "").contains("\"is_vip\":0"));
    }

    @Test
    public void job48_luckyDrawOffer() {
        Activity main = openMyTab();
        Activity vip = openVipCenter(main);

        // leaving the VIP center the first time offers the draw
        click(vip, R.id.iv_vip_close);
        idleFor(100);
        assertTrue(vip.isFinishing());
        VipLuckyDrawActivity draw = (VipLuckyDrawActivity) startNext();
        assertFalse(prefs().getBoolean("first_enter_lucky_draw", true));

        click(draw, R.id.iv_vip_lucky_draw_button);
        assertTrue(draw.drawing);
        assertFalse(draw.startButton.isEnabled());
        // the wheel's drawing thread needs a real surface: its frames are drawn here on a bitmap
        LuckyDrawSpanView wheel = draw.spanView;
        wheel.canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        wheel.arcPaint = new Paint();
        wheel.arcRect = new RectF(0, 0, 100, 100);
        wheel.bitmaps = new Bitmap[wheel.sectorCount];
        Arrays.fill(wheel.bitmaps, Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; wheel.slowing && frame < 100; frame++) {
            wheel.drawWheel();
        }
        // it stops where it landed, two turns on
        assertFalse(wheel.slowing);
        assertTrue(String.valueOf(wheel.angle), wheel.angle > 720);
        idleFor(500);
        Dialog result = ShadowDialog.getLatestDialog();
        assertNotNull(result);
        assertTrue(result.isShowing());
        long before = System.currentTimeMillis();
        result.findViewById(R.id.dialog_confirm_btn).performClick();
        idleFor(100);
        assertTrue(prefs().getBoolean("vip_lucky_draw", false));
        assertTrue(prefs().getLong("vip_lucky_draw_pay_time", 0) >= before);
        assertTrue(draw.isFinishing());

        // the VIP entry now opens the won offer with its 8-hour countdown
        click(main, R.id.iv_my_vip);
        Activity offer = startNext();
        assertEquals("VipLuckyDrawPayActivity", offer.getClass().getSimpleName());
        waitOnClock(() -> "07".equals(text(offer, R.id.tv_hour_first)), 5000);
        assertEquals("59", text(offer, R.id.tv_minute_first));
    }
}
