/*
 * Centered dialog about body measurements that shows the given weight, the cached height and a
 * list from BodyTiZhiAdapter. Tapping the height opens a HeightEditPopupView whose result is
 * handled by BodyHeightEditListener, which is given this popup. The confirm button is handled by
 * BodyTiZhiConfirmListener, which also gets this instance and can reach the public
 * completeListener. create builds an instance that is destroyed on dismiss.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dietplan.util.DietPlanHelper;
import app.store.cache.CacheManager;
import app.util.BodyUtils;
import app.util.CommonUtils;
import app.popup.anim.BodyHeightEditListener;
import app.popup.anim.BodyTiZhiConfirmListener;
import app.popup.core.config.PopupConfig;

import com.lxj.xpopup.core.CenterPopupView;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.popup.adapter.BodyTiZhiAdapter;
import com.ralredex.dietplan.widget.text.CenterTextDrawableView;

public final class BodyTiZhiPopupView extends CenterPopupView {
    /**
     * Nullable; null or a value of zero or less leaves the weight text as the layout defines it.
     */
    public final Float weightKg;
    public int cachedValue;
    public final OnCompleteListener completeListener;

    public BodyTiZhiPopupView(Context context, Float weightKg, OnCompleteListener completeFun) {
        super(context);
        this.weightKg = weightKg;
        this.completeListener = completeFun;
    }

    /**
     * Returns a fresh adapter on each call; onCreate calls it once.
     */
    private BodyTiZhiAdapter getAdapter() {
        return new BodyTiZhiAdapter();
    }

    /**
     * Uses destroyOnDismiss, so each showing needs a new instance from this method.
     */
    public static final BodyTiZhiPopupView create(Context context, Float weightKg, OnCompleteListener completeFun) {
        PopupConfig popupConfig = new PopupConfig();
        popupConfig.destroyOnDismiss = true;
        BodyTiZhiPopupView popupView = new BodyTiZhiPopupView(context, weightKg, completeFun);
        popupView.popupInfo = popupConfig;
        return popupView;
    }

    @Override
    public int getMaxWidth() {
        // Caps the dialog at 90% of the display width, for example 972 px on a 1080 px wide
        // display.
        return (int) (BodyUtils.getDisplayWidth(getContext()) * 0.9f);
    }

    @Override
    public void onCreate() {
        final ImageView closeImg = findViewById(R.id.close_img);
        closeImg.setOnClickListener(v -> dismiss());
        final RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setAdapter(getAdapter());

        if (this.weightKg != null && this.weightKg > 0) {
            TextView weightTv = findViewById(R.id.weight_tv);
            final float trWeightValue;
            // In jin mode the kilogram value is doubled and the float is concatenated as is: 60 kg
            // gives "120.0斤".
            if (CommonUtils.useJinUnit()) {
                trWeightValue = weightKg * 2;
                weightTv.setText(trWeightValue + "斤");
            } else {
                weightTv.setText(weightKg + "kg");
            }
        }

        // Falls back to 160 when no height is cached. A cached value of 0 or less leaves the
        // height text untouched.
        final int code = CacheManager.getNetworkCache().getInt("body_height", 160);
        if (code > 0) {
            CenterTextDrawableView heightTv = findViewById(R.id.tv_height);
            heightTv.setText(code + "cm");
        }

        CenterTextDrawableView heightTv = findViewById(R.id.tv_height);

        // Each tap logs a tracking event and opens a new editor that does not raise the keyboard
        // and can be closed with back.
        heightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DietPlanHelper.trackEvent("tz_BMI_edit_height");
                Context context = getContext();
                // The listener gets this popup so an edited height can be applied to it.
                HeightEditPopupView.OnEditHeightListener editListener = new BodyHeightEditListener(BodyTiZhiPopupView.this);

                PopupConfig popupConfig = new PopupConfig();
                popupConfig.autoOpenSoftInput = Boolean.FALSE;
                popupConfig.destroyOnDismiss = true;
                popupConfig.dismissOnBackPressed = Boolean.TRUE;

                HeightEditPopupView popupView = new HeightEditPopupView(context, editListener);
                popupView.popupInfo = popupConfig;
                popupView.show();
            }
        });

        TextView okTv = findViewById(R.id.btn_add);
        okTv.setOnClickListener(new BodyTiZhiConfirmListener(this));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_size_body_layout;
    }

    /**
     * Class-level constant with value 0; nothing in this class reads it.
     */
    public static final int defaultTag = 0;

    public interface OnHeightEditListener {
        void onEdit(Integer height);
    }

    /**
     * Receives completion without arguments; the instance is stored in completeListener for the
     * confirm listener to reach.
     */
    public interface OnCompleteListener {
        void onComplete();
    }

}
