// Stand-in for XPopup's com.lxj.xpopup.core.ImageViewerPopupView (library not served by any
// registry). Written from the app's caller (app.popup.anim.WeightImageViewerHelper), which uses the
// shrunk member names of the minified library:
//   z  the pictures (uris handed to the loader)     C  the page shown
//   A  the XPopupImageLoader                        B  the OnSrcViewUpdateListener
//   O  the background colour                        q(ImageView, int) sets the source thumbnail and page
//   p() moves the pager to page C
// The caller also sets M, G, K (booleans) and H, I, J (ints); they are kept but change nothing here.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-window pager of pictures, one PhotoView per page filled by the loader A. Paging tells B the
 * new page; tapping a picture dismisses the viewer.
 */
public class ImageViewerPopupView extends BasePopupView {

    public List<Object> z = new ArrayList<>();
    public int C;
    public XPopupImageLoader A;
    public OnSrcViewUpdateListener B;
    public int O = Color.BLACK;
    public boolean M;
    public boolean G;
    public boolean K;
    public int H;
    public int I;
    public int J;

    /** The thumbnail the viewer was opened from (the viewer opens without a transition). */
    private ImageView srcView;
    private ViewPager pager;

    public ImageViewerPopupView(Context context) {
        super(context);
    }

    /** Sets the thumbnail the pictures belong to and the page to show. */
    public ImageViewerPopupView q(ImageView srcView, int position) {
        this.srcView = srcView;
        this.C = position;
        return this;
    }

    /** Moves the pager to page C when it shows another page. */
    public void p() {
        if (pager != null && pager.getCurrentItem() != C) {
            pager.setCurrentItem(C, false);
        }
    }

    @Override
    protected View createContentView() {
        Context context = getContext();
        FrameLayout root = new FrameLayout(context);
        root.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        root.setBackgroundColor(O);
        pager = new ViewPager(context);
        pager.setAdapter(new PhotoPagerAdapter());
        if (C >= 0 && C < z.size()) {
            pager.setCurrentItem(C, false);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                C = position;
                if (B != null) {
                    B.onSrcViewUpdate(ImageViewerPopupView.this, position);
                }
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    private final class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return z == null ? 0 : z.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = container.getContext();
            FrameLayout page = new FrameLayout(context);
            PhotoView photoView = new PhotoView(context);
            page.addView(photoView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar progressBar = new ProgressBar(context);
            progressBar.setVisibility(View.GONE);
            page.addView(progressBar, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            photoView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            if (A != null) {
                A.loadImage(position, z.get(position), ImageViewerPopupView.this, photoView, progressBar);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
