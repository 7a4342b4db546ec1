/*
 * Bottom popup for choosing between two weight units, kept as an int under "weight_kg_jin" in the
 * network cache. selectedUnit holds the pending choice: onCreate() loads it, the two unit labels
 * overwrite it and redraw through updateUnitSelection(), and only the save label writes it back. A
 * save that changes the value also posts "weight_unit_change". The close image dismisses without
 * saving.
 */
package com.ralredex.dietplan.widget.popup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.state.AppState;
import app.store.cache.CacheManager;
import app.util.CommonUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.core.BottomPopupView;

public final class WeightUnitPopupView extends BottomPopupView {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Only 0 and 1 are assigned by the click handlers, but a cached value is used as read.
     */
    public int selectedUnit;

    public WeightUnitPopupView(Context context) {
        super(context);
    }

    /**
     * A value of 1 shows the first marker, hides the second and swaps the two label colours. Any
     * other value, including 0 or an unexpected cached number, takes the opposite branch, so
     * exactly one marker is ever visible.
     */
    public final void updateUnitSelection() {
        if (this.selectedUnit == 1) {
            ImageView jinImg = findViewById(2131297000);
            jinImg.setVisibility(View.VISIBLE);
            ((TextView) findViewById(2131297003)).setTextColor(ContextCompat.getColor(getContext(), 2131099752));
            ImageView kgImg = findViewById(2131297008);
            kgImg.setVisibility(View.GONE);
            ((TextView) findViewById(2131297011)).setTextColor(ContextCompat.getColor(getContext(), 2131099775));
            return;
        }
        ImageView kgImg = findViewById(2131297008);
        kgImg.setVisibility(View.VISIBLE);
        ((TextView) findViewById(2131297011)).setTextColor(ContextCompat.getColor(getContext(), 2131099752));
        ImageView jinImg = findViewById(2131297000);
        jinImg.setVisibility(View.GONE);
        ((TextView) findViewById(2131297003)).setTextColor(ContextCompat.getColor(getContext(), 2131099775));
    }

    @Override
    public void onCreate() {
        // Starts from the current global unit each time onCreate() runs, dropping any unsaved pick.
        this.selectedUnit = CacheManager.getNetworkCache().getInt("weight_kg_jin", 0);
        updateUnitSelection();
        ((ImageView) findViewById(2131296479)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                dismiss();
            }
        });
        CommonUtils.setClickListener((TextView) findViewById(2131297011), new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                WeightUnitPopupView.this.selectedUnit = 0;
                WeightUnitPopupView.this.updateUnitSelection();
            }
        });
        CommonUtils.setClickListener((TextView) findViewById(2131297003), new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                WeightUnitPopupView.this.selectedUnit = 1;
                WeightUnitPopupView.this.updateUnitSelection();
            }
        });
        CommonUtils.setClickListener((TextView) findViewById(2131297249), new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                int selectedUnit = WeightUnitPopupView.this.selectedUnit;
                // Comparing with the cached value means a save with no change neither writes nor
                // posts an event, while dismiss() still runs in both cases.
                if (selectedUnit != CacheManager.getNetworkCache().getInt("weight_kg_jin", 0)) {
                    CacheManager.getNetworkCache().saveInt("weight_kg_jin", selectedUnit);
                    // The event carries no value, so receivers can get the new unit only from the
                    // cache, which is written just before.
                    LiveEventBus.get("weight_unit_change").post(null);
                }
                dismiss();
            }
        });
    }

    @Override
    public int getImplLayoutId() {
        return 2131493056;
    }
}
