/*
 * When tapped, this span of text opens JoinWeChatPopupView over the VIP centre activity, and the
 * span is drawn without an underline.
 */
package app.diet.vip;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.PopupInfo;

import com.lxj.xpopup.core.BasePopupView;
import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;
import com.ralredex.dietplan.widget.popup.JoinWeChatPopupView;

public class JoinWeChatSpan extends ClickableSpan {

    public final DietPlanVipCenterActivity activity;

    public JoinWeChatSpan(DietPlanVipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View widget) {
        PopupInfo popupInfo = new PopupInfo();
        // Each tap builds a new popup with a fresh PopupInfo marked to be destroyed on dismiss,
        // rather than reusing an earlier popup.
        popupInfo.isDestroyOnDismiss = true;
        BasePopupView popupView = new JoinWeChatPopupView(activity);
        popupView.popupInfo = popupInfo;
        popupView.show();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false); // 去除超链接的下划线
    }
}
