/*
 * Wheel listener whose selection handler has no observable effect; it keeps no state, so the
 * single INSTANCE is shared.
 */
package app.popup.anim;

import com.contrarywind.listener.OnItemSelectedListener;
import com.ralredex.dietplan.widget.popup.WeightAddPopupView;

public final class WeightAddNoOpListener implements OnItemSelectedListener {
    public static final WeightAddNoOpListener INSTANCE = new WeightAddNoOpListener();

    public final void onItemSelected(int i) {
        int defaultValue = WeightAddPopupView.DEFAULT_VALUE;
    }
}
