/*
 * Bridges Glide request results to the engine's callback, read from the engine at the moment each
 * result arrives, so a callback set after display still gets notified.
 */
package image.glide;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideRequestListener implements RequestListener {

    public final GlideImageEngine engine;

    public GlideRequestListener(GlideImageEngine engine) {
        this.engine = engine;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
        if (engine.callback != null) engine.callback.onError();
        // Returning false leaves Glide's usual handling in place, so the target still receives the
        // error or loaded image.
        return false;
    }
    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        if (engine.callback != null) engine.callback.onSuccess();
        return false;
    }
}
