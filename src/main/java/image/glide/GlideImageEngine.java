/*
 * Fluent image-loading facade over Glide. setup (or with) binds the view and builds default
 * request options; each load method creates a Glide request builder plus a matching loader kernel
 * for the same source; the option methods each rewrite the shared options field. A display method
 * then applies those options and starts the request, either into the view or, without one, into a
 * custom target that only reports to the callback; displayLocal and obtainBitmap go through the
 * kernel instead. Option methods need setup first, since options starts null.
 */
package image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.image.load.FileImageLoader;
import app.image.load.ResIdImageLoader;
import app.image.load.UriImageLoader;
import app.image.load.StringImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ralredex.dietplan.DietPlanApp;
import com.ralredex.dietplan.component.image.ImageEngine;
import com.ralredex.dietplan.component.image.api.ICallback;
import com.ralredex.dietplan.component.image.glide.KernelEcm;
import com.ralredex.dietplan.component.image.param.ExtraBuilder;

import java.io.File;

public class GlideImageEngine implements ImageEngine {

    /**
     * Taken from the application's static context in setup, not from the context given to with.
     */
    public Context context;
    /**
     * Replaced by each load method with a loader for the same source as requestBuilder.
     */
    public KernelEcm<?> kernel;
    public ImageView imageView;
    public RequestOptions options;
    public RequestBuilder<Drawable> requestBuilder;
    public ExtraBuilder extraBuilder;

    public ICallback callback;

    public void loadWithCallback() {
        if (requestBuilder != null) {
            // Options are merged into the builder just before into, so option calls must come
            // before this method.
            requestBuilder = requestBuilder.apply(options);
            // The drawable is never shown here; only the callback learns the outcome, with
            // onLoadCleared reported as an error.
            requestBuilder.into(new CustomTarget<Drawable>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    if (callback != null) callback.onError();
                }

                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (callback != null) callback.onSuccess();
                }
            });
        }
    }

    @Override
    public ImageEngine all() {
        // Each disk-cache method overwrites the strategy set earlier, so the last one called wins;
        // setup starts from RESOURCE.
        options = options.diskCacheStrategy(DiskCacheStrategy.ALL);
        return this;
    }

    @Override
    public ImageEngine argb8888() {
        options = options.format(DecodeFormat.PREFER_ARGB_8888);
        return this;
    }

    @Override
    public ImageEngine automatic() {
        options = options.diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        return this;
    }

    public GlideImageEngine setup(ImageView imageView) {
        this.imageView = imageView;
        context = DietPlanApp.appContext;
        extraBuilder = new ExtraBuilder();
        // Calling setup again discards every option chosen before.
        options = new RequestOptions();
        // Memory cache stays enabled and transformed results are cached on disk unless a cache
        // method changes it.
        options = options.skipMemoryCache(false);
        options = options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        return this;
    }

    @Override
    public ImageEngine callback(ICallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public ImageEngine centerCrop() {
        options = options.centerCrop();
        return this;
    }

    @Override
    public ImageEngine centerInside() {
        options = options.centerInside();
        return this;
    }

    @Override
    public ImageEngine circleCrop() {
        options = options.circleCrop();
        return this;
    }

    @Override
    public ImageEngine corner(int radius) {
        // RoundedCorners takes the radius in pixels.
        options = options.transform(new RoundedCorners(radius));
        return this;
    }

    @Override
    public ImageEngine data() {
        options = options.diskCacheStrategy(DiskCacheStrategy.DATA);
        return this;
    }

    @Override
    public void display() {
        // Without a view the load still runs, reporting only through the callback.
        if (imageView == null) {
            loadWithCallback();
            return;
        }
        // The listener forwards success and failure to the callback and returns false, so Glide
        // still puts the result into the view.
        if (requestBuilder != null)
            requestBuilder.listener(new GlideRequestListener(this)).into(imageView);
        if (requestBuilder != null) {
            requestBuilder = requestBuilder.apply(options);
            requestBuilder.into(imageView);
        }
    }

    @Override
    public void displayLocal() {
        // Hands the current view and options to the kernel, which does its own display; nothing
        // happens before a load method has set the kernel.
        if (kernel != null)
            kernel.inputTarget(imageView)
                    .inputOption(options)
                    .displayLocal();
    }

    @Override
    public void displayWithFixedHeight() {
        // Same fallback as display when no view is bound.
        if (imageView == null) {
            loadWithCallback();
            return;
        }
        if (requestBuilder != null) {
            // Applying options first lets the override height set by height or size reach
            // getOverrideHeight below.
            requestBuilder = requestBuilder.apply(options);
            requestBuilder.into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            // On clear the placeholder replaces the image and the callback hears
                            // an error.
                            if (imageView != null) imageView.setImageDrawable(placeholder);
                            if (callback != null) callback.onError();
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (imageView != null) imageView.setImageDrawable(resource);
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            if (params != null) {
                                params.height = requestBuilder.getOverrideHeight();
                                // Width keeps the drawable's aspect ratio: override height 300
                                // with a 400x200 drawable gives 300 * 400 / 200 = 600; multiplying
                                // before dividing keeps integer precision.
                                params.width = requestBuilder.getOverrideHeight() * resource.getIntrinsicWidth() / resource.getIntrinsicHeight();
                            }
                            if (callback != null) callback.onSuccess();
                        }
                    });
        }
    }

    @Override
    public void displayWithFixedWidth() {
        if (imageView == null) {
            loadWithCallback();
            return;
        }
        if (requestBuilder != null) {
            requestBuilder = requestBuilder.apply(options);
            requestBuilder.into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {
                            if (imageView != null) imageView.setImageDrawable(placeholder);
                            if (callback != null) callback.onError();
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (imageView != null) imageView.setImageDrawable(resource);
                            ViewGroup.LayoutParams params = imageView.getLayoutParams();
                            if (params != null) {
                                params.width = requestBuilder.getOverrideWidth();
                                // Mirrors the fixed-height case: override width 300 with a 400x200
                                // drawable sets height 300 * 200 / 400 = 150.
                                params.height = requestBuilder.getOverrideWidth() * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                            }
                            if (callback != null) callback.onSuccess();
                        }
                    });
        }
    }

    @Override
    public ImageEngine fitCenter() {
        options = options.fitCenter();
        return this;
    }

    @Override
    public ImageEngine height(int height) {
        // Keeps the width currently on options.
        options = options.override(options.getOverrideWidth(), height);
        return this;
    }

    @Override
    public void interval(long ms) {
        // Stored on the extra builder only; before setup the value is dropped.
        if (extraBuilder != null) extraBuilder.setInterval(ms);
    }

    @Override
    public ImageEngine loadAssets(String path) {
        path = "file:///android_asset/" + path;
        requestBuilder = Glide.with(context).load(path);
        // The kernel gets the prefixed path, matching what Glide loads.
        kernel = new StringImageLoader(path);
        return this;
    }

    @Override
    public ImageEngine loadFile(File file) {
        requestBuilder = Glide.with(context).asDrawable().load(file);
        kernel = new FileImageLoader(file);
        return this;
    }

    @Override
    public ImageEngine loadResId(int resId) {
        requestBuilder = Glide.with(context).asDrawable().load(resId);
        kernel = new ResIdImageLoader(resId);
        return this;
    }

    @Override
    public ImageEngine loadUri(Uri uri) {
        requestBuilder = Glide.with(context).asDrawable().load(uri);
        kernel = new UriImageLoader(uri);
        return this;
    }

    @Override
    public ImageEngine loadUrl(String url) {
        requestBuilder = Glide.with(context).asDrawable().load(url);
        kernel = new StringImageLoader(url);
        return this;
    }

    @Override
    public ImageEngine none() {
        options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
        return this;
    }

    @Override
    public Bitmap obtainBitmap() {
        // Null before any load method; otherwise the kernel decides how the bitmap is fetched.
        return kernel != null ? kernel.obtainBitmap(context) : null;
    }

    @Override
    public ImageEngine placeHolder(@Nullable Drawable placeHolder) {
        options = options.placeholder(placeHolder);
        return this;
    }

    @Override
    public ImageEngine placeHolder(int resId) {
        options = options.placeholder(resId);
        return this;
    }

    @Override
    public ImageEngine resource() {
        options = options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        return this;
    }

    @Override
    public void retryCount(int count) {
        if (extraBuilder != null) extraBuilder.setRetryCount(count);
    }

    @Override
    public ImageEngine rgb565() {
        options = options.format(DecodeFormat.PREFER_RGB_565);
        return this;
    }

    @Override
    public ImageEngine size(int width, int height) {
        // A later width or height call changes only one side of this pair.
        options = options.override(width, height);
        return this;
    }

    @Override
    public ImageEngine width(int width) {
        // Keeps the height currently on options.
        options = options.override(width, options.getOverrideHeight());
        return this;
    }

    @Override
    public ImageEngine with(Context context, ImageView target) {
        // The passed context is ignored; setup always uses the application context.
        return setup(target);
    }
}
