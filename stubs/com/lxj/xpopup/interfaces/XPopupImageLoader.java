// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupImageLoader (library not served by any registry).
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

/** Loads the pictures of an ImageViewerPopupView. */
public interface XPopupImageLoader {

    /** The picture's file, for saving; null when there is none. */
    File getImageFile(Context context, Object uri);

    /** Loads uri into photoView (progressBar may be shown meanwhile); the return value is unused. */
    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView photoView, ProgressBar progressBar);

    /** Loads a snapshot of uri into photoView while targetView is the source view. */
    void loadSnapshot(Object uri, PhotoView photoView, ImageView targetView);
}
