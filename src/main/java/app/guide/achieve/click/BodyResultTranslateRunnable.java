package app.guide.achieve.click;

import com.ralredex.dietplan.module.guide.achieve.ExclusiveGuideBodyResultView;

public class BodyResultTranslateRunnable implements Runnable {

    public final ExclusiveGuideBodyResultView view;
    public final float progress;

    public BodyResultTranslateRunnable(ExclusiveGuideBodyResultView view, float progress) {
        this.view = view;
        this.progress = progress;
    }

    @Override
    public void run() {
        float progressF = progress;
        ExclusiveGuideBodyResultView bodyResultView = view;
        // Values between 12 and 40 are mapped linearly onto 95% of the table width
        if (progressF <= 12.0f) {
            // At or below 12 the indicator sits at the left edge.
            progressF = 0.0f;
        } else if (progressF < 40.0f) {
            // For example, width 400 and progress 26 give (14 / 28) * 380 = 190.
            progressF = (((progressF - 12.0f) / 28.0f) * ((float) bodyResultView.bodyTable.getWidth() * 0.95f));
        } else {
            // From 40 up, the offset is fixed at the full 95% span, which is 380 for width 400.
            progressF = ((float) bodyResultView.bodyTable.getWidth() * 0.95f);
        }
        bodyResultView.bmiIndicator.setTranslationX(progressF);
    }
}
