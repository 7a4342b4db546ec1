/*
 * Bottom sheet offering to add the drink home-screen widget. On confirm it opens a web help page
 * when pinning is not possible, asks for confirmation through RemindPopupView when a widget
 * already exists, and otherwise requests the pin. Any exception on that path is printed and the
 * sheet is still dismissed. The listener passed at construction is called once, when the content
 * is created.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cys.bundle.BundleHolder;
import app.dietplan.util.DietPlanHelper;
import app.widget.drink.DrinkWidgetHelper;
import app.popup.anim.FastingRemindCompleteListener;
import app.popup.core.config.PopupConfig;

import com.lanlelin.container.activity.CysStackHostActivity;
import com.lanlelin.container.fragment.web.CysWebViewFragment;
import com.lxj.xpopup.core.BottomPopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;

public final class FastingDrinkWidgetPopupView extends BottomPopupView {

    public TextView addTv;
    public Context context;
    public final OnNoParamsListener listener;

    public FastingDrinkWidgetPopupView(Context context, OnNoParamsListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Builds an instance that raises the soft keyboard and is destroyed on dismiss, so each
     * showing needs a new call.
     */
    public static final FastingDrinkWidgetPopupView create(Context context, OnNoParamsListener listener) {
        PopupConfig popupConfig = new PopupConfig();
        popupConfig.autoOpenSoftInput = Boolean.TRUE;
        popupConfig.destroyOnDismiss = true;
        FastingDrinkWidgetPopupView confirmPopupView = new FastingDrinkWidgetPopupView(context, listener);
        confirmPopupView.popupInfo = popupConfig;
        return confirmPopupView;
    }

    @Override
    public void onCreate() {
        addTv = findViewById(R.id.btn_add);
        addTv.setOnClickListener(new View.OnClickListener() {
            // The branch order matters: the pin-support check comes first, so the installed-widget
            // check only runs where pinning is possible.
            @Override
            public void onClick(View v) {
                try {
                    if (!DietPlanHelper.canPinWidget()) {
                        // The page is opened in CysWebViewFragment inside CysStackHostActivity,
                        // with its address under "URL" and heading under "Title".
                        BundleHolder holder = BundleHolder.create();
                        holder.bundle.putString("URL", "http://static.example/common/iscc/h5new/widgetHowAddIntroduction/introduction_dietplan.html");
                        holder.bundle.putString("Title", "如何添加桌面小组件");
                        CysStackHostActivity.start(context, CysWebViewFragment.class, holder.bundle);
                    } else {
                        boolean hasIt = DrinkWidgetHelper.hasWidgetInstalled(getContext());
                        if (hasIt) {
                            // The confirmation popup does not raise the keyboard;
                            // FastingRemindCompleteListener handles its result.
                            PopupConfig popupConfig = new PopupConfig();
                            popupConfig.autoOpenSoftInput = Boolean.FALSE;
                            RemindPopupView popupView = new RemindPopupView(getContext(), "已存在该小组件，是否重复添加？", null, null, "添加", null, FastingRemindCompleteListener.INSTANCE);
                            popupView.popupInfo = popupConfig;
                            popupView.show();
                        } else {
                            DietPlanHelper.requestPinWidget();
                        }
                    }
                } catch (Exception e) {
                    // Exceptions are swallowed here so that dismiss() below runs whichever branch
                    // failed.
                    e.printStackTrace();
                }
                dismiss();
            }
        });
        // Runs during onCreate, not on a click; a null listener is skipped.
        if (listener != null) {
            listener.onCall();
        }
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_fasting_drink_widget_layout;
    }

    /**
     * Class-level constant with value 0; nothing in this class reads it.
     */
    public static final int defaultTag = 0;

    /**
     * Receives a float result.
     */
    public interface Callback {
        void onResult(float value);
    }
}
