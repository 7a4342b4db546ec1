/*
 * Shared stateless wheel listener for the weight-add popup; its callback reads a constant and
 * otherwise ignores the selection.
 */
package app.popup.anim;

import com.contrarywind.listener.OnItemSelectedListener;
import com.ralredex.dietplan.widget.popup.WeightAddPopupView;

public final class NoOpItemSelectedListener implements OnItemSelectedListener {
    public static final NoOpItemSelectedListener instance = new NoOpItemSelectedListener();

    @Override
    public final void onItemSelected(int index) {
        int i = WeightAddPopupView.DEFAULT_VALUE;
    }
}
