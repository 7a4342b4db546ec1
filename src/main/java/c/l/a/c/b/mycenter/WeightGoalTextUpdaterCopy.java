package c.l.a.c.b.mycenter;

import android.view.View;
import android.widget.TextView;

import app.util.BodyUtils;
import app.textutil.StringHelper;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.module.main.my.MyCenterFragment;
import com.ralredex.dietplan.widget.popup.WeightWeekGoalPopupView;

/**
 * Writes the chosen weekly weight goal into tv_info, the same output as WeightGoalTextUpdater.
 */
public class WeightGoalTextUpdaterCopy implements WeightWeekGoalPopupView.Callback {

    public final View view;

    public WeightGoalTextUpdaterCopy(MyCenterFragment fragment, View view) {
        this.view = view;
    }

    /**
     * Builds "-", the formatted weight with unit, then "/周". tv_info must exist in view as a
     * TextView.
     */
    @Override
    public void onResult(float result) {
        ((TextView) view.findViewById(R.id.tv_info)).setText(StringHelper.newBuilderChar('-')
                .append(BodyUtils.formatWeightWithUnit(result))
                .append("/周")
                .toString());
    }
}
