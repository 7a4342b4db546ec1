/*
 * Wheel selection listener that makes the weight add popup refresh its title through updateTitle()
 * on each pick; the selected index i is not passed on.
 */
package app.popup.anim;

import com.contrarywind.listener.OnItemSelectedListener;
import com.ralredex.dietplan.widget.popup.WeightAddPopupView;

public class WeightAddWeightSelectListener implements OnItemSelectedListener {
    public final WeightAddPopupView view;

    public WeightAddWeightSelectListener(WeightAddPopupView weightAddPopupView) {
        this.view = weightAddPopupView;
    }

    public final void onItemSelected(int i) {
        WeightAddPopupView weightAddPopupView = this.view;
        int defaultValue = WeightAddPopupView.DEFAULT_VALUE;
        weightAddPopupView.updateTitle();
    }
}
