/*
 * Receives the height picked in the height edit popup, keeps it in the owning popup's cachedValue
 * for a later confirm, and shows it in the height label with a cm suffix.
 */
package app.popup.anim;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.popup.BodyTiZhiPopupView;
import com.ralredex.dietplan.widget.popup.HeightEditPopupView;
import com.ralredex.dietplan.widget.text.CenterTextDrawableView;

public final class BodyHeightEditListener implements HeightEditPopupView.OnEditHeightListener {
    public final BodyTiZhiPopupView popup;

    public BodyHeightEditListener(BodyTiZhiPopupView heightHandler) {
        this.popup = heightHandler;
    }

    public final void onEdit(Integer num) {
        // BodyTiZhiConfirmListener saves this value only when it is above zero; a null num throws
        // here on unboxing.
        this.popup.cachedValue = num.intValue();
        String height = String.valueOf(num);
        CenterTextDrawableView textView = this.popup.findViewById(R.id.tv_height);
        // For a pick of 172 the label reads "172cm".
        textView.setText(height + "cm");
    }
}
