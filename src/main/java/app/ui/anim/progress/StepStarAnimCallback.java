/*
 * On each update, scales the first filledCount star images of a StepStarView by the value and
 * rotates them; the remaining stars are left untouched.
 */
package app.ui.anim.progress;

import android.widget.ImageView;

import com.ralredex.dietplan.utils.AnimatorUtils;
import com.ralredex.dietplan.widget.view.StepStarView;

public final class StepStarAnimCallback implements AnimatorUtils.ValueCallback {
    public final StepStarView starView;

    public StepStarAnimCallback(StepStarView starView) {
        this.starView = starView;
    }

    @Override
    public final void onUpdate(float value) {
        int i = 0;
        for (Object item : starView.getStarImgList()) {
            ImageView starImg = (ImageView) item;
            if (i >= starView.filledCount) {
                break;
            }

            starImg.setScaleX(value);
            starImg.setScaleY(value);
            // Rotation is (value − 1) × 50 degrees: 0.8 gives −10 and 1 gives 0, so full-size
            // stars sit upright.
            starImg.setRotation((value - 1.0F) * 50.0F);

            i++;
        }
    }
}
