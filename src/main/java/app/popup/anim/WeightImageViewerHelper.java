/*
 * Builds and shows an image viewer popup over a list of images, opened from a tapped ImageView at
 * a given position. Pages are loaded with Glide through the nested loader. When the page changes,
 * the listener looks up the child of viewGroup at the new index and passes it to the viewer.
 */
package app.popup.anim;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import com.lxj.xpopup.core.PopupInfo;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

public final class WeightImageViewerHelper {
    public <T> void showImageViewer(final ViewGroup viewGroup, ImageView imageView, int position, List<? extends T> list) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        Intrinsics.checkNotNullParameter(list, "list");
        Context context = imageView.getContext();
        PopupInfo config = new PopupInfo();
        OnSrcViewUpdateListener listener = new OnSrcViewUpdateListener() {
            @Override
            public final void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                ViewGroup group = viewGroup;
                Intrinsics.checkNotNullParameter(group, "$viewGroup");
                Intrinsics.checkNotNullParameter(popupView, "popupView");
                // The child at the same index as the page is used; a child that is not an
                // ImageView, or no child at that index, is passed as null.
                View childAt = group.getChildAt(position);
                popupView.q(childAt instanceof ImageView ? (ImageView) childAt : null, popupView.C);
                popupView.p();
            }
        };
        ImageViewerPopupView view = new ImageViewerPopupView(context);
        view.q(imageView, position);
        // This is an unchecked cast, and elements reach loadImage unchanged as the uri handed to
        // Glide.
        view.z = (List<Object>) list;
        view.M = false;
        view.G = true;
        view.H = -1;
        view.I = -1;
        view.J = -1;
        view.K = true;
        view.O = Color.rgb(32, 36, 46);
        view.B = listener;
        view.A = new GlideImageViewerLoader();
        view.popupInfo = config;
        view.show();
    }

    public static final class GlideImageViewerLoader implements XPopupImageLoader {

        @Override
        public File getImageFile(Context context, Object uri) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(uri, "uri");
            // No file is supplied for any image.
            return null;
        }

        @Override
        public View loadImage(int position, @NonNull Object uri, @NonNull final ImageViewerPopupView popupView, @NonNull PhotoView photoView, @NonNull ProgressBar progressBar) {
            // Glide is tied to the popup view's lifecycle and loads the uri asynchronously into
            // photoView; the progress bar is not touched.
            Glide.with(popupView).asDrawable().load(uri).into(photoView);
            // Returns photoView as the page view.
            return photoView;
        }

        /**
         * No snapshot is loaded into targetView.
         */
        @Override
        public void loadSnapshot(@NonNull Object uri, @NonNull PhotoView photoView, @Nullable ImageView targetView) {

        }
    }
}
