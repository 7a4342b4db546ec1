/*
 * Base for image loaders that keep a target view, Glide request options and an RxJava disposable,
 * with chainable setters and a blocking bitmap fetch.
 */
package image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralredex.dietplan.component.image.glide.KernelEcm;

import io.reactivex.disposables.Disposable;

public abstract class BaseGlideKernel<T> implements KernelEcm<T> {
    public ImageView target;
    public RequestOptions options;
    public Disposable disposable;

    public RequestOptions getOptions() {
        // A null field yields a fresh default on each call; the field itself stays null.
        return options == null ? new RequestOptions() : options;
    }

    public Bitmap loadBitmap(Context context, @Nullable Object model) {
        try {
            // Integer.MIN_VALUE equals Glide's SIZE_ORIGINAL, so the bitmap keeps its source size;
            // get() blocks until decoding ends, and any failure gives null.
            return Glide.with(context).asBitmap().load(model).submit(Integer.MIN_VALUE, Integer.MIN_VALUE).get();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void dispose() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }

    @Override
    public KernelEcm<T> inputOption(RequestOptions options) {
        this.options = options;
        return this;
    }

    @Override
    public KernelEcm<T> inputTarget(ImageView target) {
        this.target = target;
        return this;
    }
}
