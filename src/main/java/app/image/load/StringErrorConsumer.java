package app.image.load;

import android.widget.ImageView;

import io.reactivex.functions.Consumer;

/**
 * Error callback of the string loader's chain: the throwable is not read, and only a bound target
 * changes.
 */
public final class StringErrorConsumer implements Consumer {

    public final StringImageLoader loader;

    public StringErrorConsumer(StringImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void accept(Object obj) {
        // On failure the error image of the options is shown
        ImageView tgt = loader.target;
        // With no target bound, the failure changes nothing visible.
        if (tgt != null) {
            tgt.setImageResource(loader.getOptions().getErrorId());
        }
    }
}
