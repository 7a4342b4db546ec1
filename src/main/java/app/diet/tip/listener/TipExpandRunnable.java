/*
 * After a tip's text is laid out, decides whether the tip needs the collapse toggle and records
 * the measured line count on the tip's bean.
 */
package app.diet.tip.listener;

import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import com.ralredex.dietplan.module.main.tip.adapter.DietPlanTipsAdapter;
import com.ralredex.dietplan.repository.bean.DietPlanTipsBean;

public class TipExpandRunnable implements Runnable {

    public final DietPlanTipsAdapter adapter;
    public final DietPlanTipsBean bean;
    public final TextView textView;
    public final TextView toggleView;

    public TipExpandRunnable(DietPlanTipsAdapter adapter, DietPlanTipsBean bean, TextView textView, TextView toggleView) {
        this.adapter = adapter;
        this.bean = bean;
        this.textView = textView;
        this.toggleView = toggleView;
    }

    @Override
    public final void run() {
        // getLineCount reflects the current layout, so this must run once the text view has been
        // measured, such as when posted to it.
        bean.setLineCount(textView.getLineCount());
        // Long tips are collapsed to three lines with an expand toggle
        if (bean.getLineCount() <= 3) {
            toggleView.setVisibility(View.GONE);
        } else {
            toggleView.setVisibility(View.VISIBLE);
            toggleView.setText("展开");
            CommonUtils.setCompoundDrawable(toggleView, 2131231226, null, null, null, 14);
            // For example, a five-line tip stores 5, shows the toggle and is cut to three lines,
            // while a three-line tip hides the toggle.
            textView.setMaxLines(3);
        }
    }
}
