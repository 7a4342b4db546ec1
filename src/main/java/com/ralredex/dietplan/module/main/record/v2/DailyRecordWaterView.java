/*
 * Water card: the constructor inflates the layout, attaches add, reduce and detail click listeners
 * that each receive this view, and loads the per-drink unit and the daily target from the network
 * cache. updateWaveLevel clamps a fill percentage. Once the views have been laid out, it converts
 * that percentage into a pixel offset for both wave views and starts their animation.
 */
package com.ralredex.dietplan.module.main.record.v2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.main.click.record.daily.WaterAddClickListener;
import app.main.click.record.daily.WaterDetailClickListener;
import app.main.click.record.daily.WaterReduceClickListener;
import app.store.cache.CacheManager;

import com.ralredex.dietplan.R;
import com.ralredex.dietplan.widget.wave.WaterWaveView;

public class DailyRecordWaterView extends RelativeLayout {
    public TextView amountText;
    public WaterWaveView waveView, smallWaveView;
    public TextView targetText;
    public ImageView decreaseButton, increaseButton;
    public RelativeLayout recordLayout;

    public int currentAmount;
    // 每次喝水量
    public int waterUnit;
    // 喝水目标
    public int waterTarget;

    public DailyRecordWaterView(@NonNull Context context) {
        this(context, null);
    }

    public DailyRecordWaterView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DailyRecordWaterView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View rootView = LayoutInflater.from(context).inflate(R.layout.layout_daily_record_water_view, this);

        amountText = rootView.findViewById(R.id.water_amount_text);
        waveView = rootView.findViewById(R.id.water_wave_view);
        smallWaveView = rootView.findViewById(R.id.water_wave_small_view);
        targetText = rootView.findViewById(R.id.target_amount_text);
        decreaseButton = rootView.findViewById(R.id.decrease_water_button);
        increaseButton = rootView.findViewById(R.id.daily_record_recipe_button);
        recordLayout = rootView.findViewById(R.id.daily_record_water_clicklayout);

        increaseButton.setOnClickListener(new WaterAddClickListener(this));
        decreaseButton.setOnClickListener(new WaterReduceClickListener(this));
        recordLayout.setOnClickListener(new WaterDetailClickListener(this));

        // 水分存储配置加载
        loadWaterSettings();
    }

    /**
     * 水分设置
     */
    public void loadWaterSettings() {
        // Missing cache entries fall back to 100 per drink and a target of 2000; the Water_UNIT
        // key is also the name of the LiveEventBus channel the fragment observes.
        waterUnit = CacheManager.getNetworkCache().getInt("Water_UNIT", 100);
        waterTarget = CacheManager.getNetworkCache().getInt("Water_target", 2000);
    }

    public final void updateWaveLevel(int waterLevel) {
        // 水位低于5时按2显示，最高显示到95
        if (waterLevel < 5) {
            waterLevel = 2;
        }
        int realWaterLevel = Math.min(waterLevel, 95);
        final int clamped = realWaterLevel;

        // 布局完成后按水位设置波浪高度
        waveView.post(() -> {
            int sHeight = waveView.getHeight();
            // The offset is the empty space above the water: with height 400 and level 60 it is
            // 400 - 0.6 × 400 = 160 pixels; each wave view uses its own height.
            int offset = (int) (sHeight - (clamped / 100f) * waveView.getHeight());
            waveView.waveOffset = offset;
            waveView.startAnimation();

            sHeight = smallWaveView.getHeight();
            offset = (int) (sHeight - (clamped / 100f) * smallWaveView.getHeight());
            smallWaveView.waveOffset = offset;
            smallWaveView.startAnimation();
        });
    }
}
