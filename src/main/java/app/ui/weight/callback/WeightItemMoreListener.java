package app.ui.weight.callback;

import android.content.Context;
import android.view.View;

import app.dietplan.util.DietPlanHelper;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupType;
import com.ralredex.dietplan.module.main.weight.BodyWeightFragment;
import com.ralredex.dietplan.widget.popup.WeightShowItemPopupView;

import c.k.b.c.c_2;

import e.o.a.m;

public class WeightItemMoreListener implements View.OnClickListener {
    public final BodyWeightFragment fragment;

    public WeightItemMoreListener(BodyWeightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The tz_more event is logged even when the popup cannot be shown.
        DietPlanHelper.trackEvent("tz_more");
        BodyWeightFragment fragment = this.fragment;
        int ZERO_INDEX = BodyWeightFragment.ZERO_INDEX;
        Context context = fragment.getContext();
        // A detached fragment has no context, so the popup is skipped rather than built without
        // one.
        if (context != null) {
            // After the popup saves, WeightSaveListener reloads the fragment's settings and chart.
            WeightSaveListener saveListener = new WeightSaveListener(fragment);
            m.f(context, "context");
            m.f(saveListener, "onDataSave");
            c_2 config = new c_2();
            Boolean disabled = false;
            config.a = disabled;
            config.k = true;
            BasePopupView popupView = new WeightShowItemPopupView(context, saveListener);
            PopupType type = PopupType.Center;
            popupView.a = config;
            popupView.m();
        }
    }
}
