package app.image.load;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import image.glide.BaseGlideKernel;

/**
 * Shows a drawable resource in the target ImageView directly on the calling thread, with no RxJava
 * chain. A resource id of 0, which is also what a null argument leaves, shows the options' error
 * image instead.
 */
public class ResIdImageLoader extends BaseGlideKernel<Integer> {

    public int resId;

    public ResIdImageLoader(Integer resId) {
        if (resId != null) {
            this.resId = resId.intValue();
        }
    }

    @Override
    public void displayLocal() {
        if (resId != 0) {
            ImageView tgt = target;
            if (tgt != null) {
                tgt.setImageResource(resId);
            }
        } else {
            // Without a resource the error image of the options is shown
            ImageView tgt = target;
            int fallbackRes = getOptions().getErrorId();
            if (tgt != null) {
                tgt.setImageResource(fallbackRes);
            }
        }
    }

    @Override
    public Bitmap obtainBitmap(Context context) {
        // obtainBitmap passes resId to loadBitmap even when it is 0.
        return loadBitmap(context, resId);
    }
}
