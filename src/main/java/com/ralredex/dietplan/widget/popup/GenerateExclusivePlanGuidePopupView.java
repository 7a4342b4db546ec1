/*
 * Full-screen guide popup built on XPopup's FullScreenPopupView that inflates the generate-guide
 * layout. On creation, it hands its add button to a GenerateGuideDismissListener that holds this
 * popup.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.CommonUtils;
import app.popup.anim.GenerateGuideDismissListener;

import com.lxj.xpopup.impl.FullScreenPopupView;
import com.ralredex.dietplan.R;

public final class GenerateExclusivePlanGuidePopupView extends FullScreenPopupView {
    public final FragmentActivity getActivity() {
        return null;
    }

    @Override
    public void onCreate() {
        final TextView btn = findViewById(R.id.btn_add);
        // The listener gets this popup, so a click can act on the popup that owns the button.
        CommonUtils.bindClick(btn, new GenerateGuideDismissListener(this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_generate_guide_layout;
    }

    protected GenerateExclusivePlanGuidePopupView(Context context) {
        super(context);
    }
}
