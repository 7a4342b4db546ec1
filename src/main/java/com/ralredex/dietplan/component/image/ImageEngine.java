/*
 * Merges the size, placeholder, format, scale, cache, callback, corner and other request contracts
 * into one fluent image request. Setters return ImageEngine so calls chain. The with method
 * supplies the Context and the target ImageView, and the load methods name a source: a Uri, File,
 * url, assets path or drawable id. Some calls return void and so end a chain: display, the
 * fixed-width, fixed-height and local variants, interval and retryCount.
 */
package com.ralredex.dietplan.component.image;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.ralredex.dietplan.component.image.api.BitmapRequest;
import com.ralredex.dietplan.component.image.api.CacheRequest;
import com.ralredex.dietplan.component.image.api.CallbackRequest;
import com.ralredex.dietplan.component.image.api.CornerRequest;
import com.ralredex.dietplan.component.image.api.FixedRequest;
import com.ralredex.dietplan.component.image.api.FormatRequest;
import com.ralredex.dietplan.component.image.api.LocalRequest;
import com.ralredex.dietplan.component.image.api.PlaceHolderRequest;
import com.ralredex.dietplan.component.image.api.RetryRequest;
import com.ralredex.dietplan.component.image.api.ScaleTypeRequest;
import com.ralredex.dietplan.component.image.api.SizeRequest;

import java.io.File;

public interface ImageEngine extends
        SizeRequest,
        PlaceHolderRequest,
        FixedRequest,
        FormatRequest,
        ScaleTypeRequest,
        CacheRequest,
        CallbackRequest,
        LocalRequest,
        BitmapRequest,
        RetryRequest,
        CornerRequest {

    /**
     * Redeclared with CornerRequest's exact signature, so chaining through ImageEngine keeps its
     * type.
     */
    @Override
    ImageEngine corner(final int corner);

    ImageEngine with(final Context context, final ImageView target);

    ImageEngine loadUri(final Uri uri);

    ImageEngine loadFile(final File file);

    ImageEngine loadUrl(final String url);

    ImageEngine loadAssets(final String path);

    ImageEngine loadResId(final @DrawableRes int resId);

    void display();

}
