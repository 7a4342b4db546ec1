package app.image.load;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import image.glide.BaseGlideKernel;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

/**
 * Shows an image named by a path string in the target ImageView, decoding it off the main thread.
 * displayLocal calls dispose, then maps the path to a bitmap on an IO thread, sets it on the main
 * thread, hands errors to StringErrorConsumer, and calls dispose once the one-item chain
 * completes. obtainBitmap decodes the same path synchronously on the caller's thread.
 */
public class StringImageLoader extends BaseGlideKernel<String> {

    public final String path;

    public StringImageLoader(String path) {
        this.path = path;
    }

    @Override
    public void displayLocal() {
        dispose();
        // A single-item source completes right after its one emission, so the completion action
        // follows the bitmap at once.
        disposable = io.reactivex.Observable.just(path).map(new StringBitmapMapper(this)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(Object obj) throws Exception {
                Bitmap bitmap = (Bitmap) obj;
                ImageView tgt = StringImageLoader.this.target;
                // When no target is set, the bitmap is dropped.
                if (tgt != null) {
                    tgt.setImageBitmap(bitmap);
                }
            }
        }, new StringErrorConsumer(this), new Action() {
            @Override
            public void run() throws Exception {
                dispose();
            }
        }, Functions.emptyConsumer());
    }

    @Override
    public Bitmap obtainBitmap(Context context) {
        return loadBitmap(context, path);
    }
}
