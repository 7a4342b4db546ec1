package app.image.load;

import android.widget.ImageView;

import io.reactivex.functions.Consumer;

/**
 * Error callback of the file loader's chain: the throwable is not read, and only the target, when
 * one is bound, changes.
 */
public final class FileErrorConsumer implements Consumer {

    public final FileImageLoader loader;

    public FileErrorConsumer(FileImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void accept(Object obj) {
        // On failure the error image of the options is shown
        ImageView tgt = loader.target;
        // With no target bound, the failure has no visible effect.
        if (tgt != null) {
            tgt.setImageResource(loader.getOptions().getErrorId());
        }
    }
}
