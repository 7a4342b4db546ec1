/*
 * When tapped, this span of text opens the VIP service agreement: it launches CysWebViewFragment
 * inside CysStackHostActivity with a fixed agreement url and title. The span is drawn without an
 * underline.
 */
package app.diet.vip;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import cys.bundle.BundleHolder;

import com.lanlelin.container.activity.CysStackHostActivity;
import com.lanlelin.container.fragment.web.CysWebViewFragment;
import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;

public class VipAgreementSpan extends ClickableSpan {

    public final DietPlanVipCenterActivity activity;

    public VipAgreementSpan(DietPlanVipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        BundleHolder bundleHolder = BundleHolder.create();
        bundleHolder.bundle.putString("URL", "http://agreement.example/html/payuseragreement/index.html");
        bundleHolder.bundle.putString("Title", "会员服务协议");
        // The held activity is the start context, so the page opens on top of the VIP centre.
        CysStackHostActivity.start(activity, CysWebViewFragment.class, bundleHolder.bundle);
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false); // 去除超链接的下划线
    }
}
