/*
 * Bottom sheet for choosing the water cup size in ml. The constructor builds six fixed options
 * (50, 100, 200, 300, 500 and a custom entry marked -1) and creates the adapter over that list
 * together with this dialog. onCreate reads the saved size from the network cache and puts a
 * non-preset value on the custom entry. It then lays the options out three per row and wires
 * cancel and confirm to separate listener objects.
 */
package com.ralredex.dietplan.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralredex.dietplan.R;

import app.dialog.WaterUnitCancelListener;
import app.dialog.WaterUnitCloseListener;
import app.store.cache.CacheManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.module.main.water.adapter.WaterUnitySettingAdapter;
import com.ralredex.dietplan.repository.data.UnitData;
import com.ralredex.dietplan.utils.listener.OnNoParamsListener;
import com.ralredex.dietplan.utils.listener.OnOneParamsListener;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DietPlanWaterUnitSetting extends BaseDialog {

  public static final int DEFAULT_FLAG = 0;
  /**
   * Order matters here. The custom entry must stay last, because onCreate writes non-preset sizes
   * to the last element.
   */
  public List<com.ralredex.dietplan.repository.data.UnitData> unitList
          = new ArrayList<UnitData>();
  public int unitValue;
  public RecyclerView recyclerView;
  public BaseQuickAdapter<com.ralredex.dietplan.repository.data.UnitData, BaseViewHolder> adapter;
  public OnOneParamsListener<Integer> unitListener;
  public OnNoParamsListener dismissListener;

  public DietPlanWaterUnitSetting(Context context, int theme, boolean blockBackKey,
                                  OnOneParamsListener<Integer> unitListener,
                                  OnNoParamsListener dismissListener) {
    super(context, theme, blockBackKey);
    unitList.add(new UnitData(50, R.drawable.unit_image_50_n, R.drawable.unit_text16_n));
    unitList.add(new UnitData(100, R.drawable.unit_image_100_n, R.drawable.unit_text100_n));
    unitList.add(new UnitData(200, R.drawable.unit_image_200_n, R.drawable.unit_text200_n));
    unitList.add(new UnitData(300, R.drawable.unit_image_300_n, R.drawable.unit_text300_n));
    unitList.add(new UnitData(500, R.drawable.unit_image_500_n, R.drawable.unit_text500_n));
    // -1 marks the custom-size entry, not a real amount.
    unitList.add(new UnitData(-1, R.drawable.unit_image_other_n, R.drawable.unit_text_other_n));
    this.adapter = new WaterUnitySettingAdapter(this, this.unitList);
    this.unitListener = unitListener;
    this.dismissListener = dismissListener;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Window w = getWindow();
    if(w != null) {
      View root = w.getDecorView();
      if(root != null) {
        root.setPadding(0, 0, 0, 0);
      }
    }
    w = getWindow();
    if(w != null) {
      w.setLayout(-1, -2);
    }
    w = getWindow();
    if(w != null) {
      w.setGravity(Gravity.BOTTOM);
    }

    setContentView(R.layout.diet_plan_unit_setting_layout);

    // With nothing stored under Water_UNIT the default is 100 ml. That matches a preset, so the
    // custom entry stays at -1.
    unitValue = CacheManager.getNetworkCache().getInt("Water_UNIT", 100);
    Log.d("TAG", Intrinsics.stringPlus("onCreate:", Integer.valueOf(unitValue)));

    // a custom value is stored on the last ("other") item
    if(unitValue == 50 || unitValue == 100 || unitValue == 200 || unitValue == 300 || unitValue == 500) {
    } else {
      // Example: a saved 250 is not a preset, so the last entry's value becomes 250. A saved 200
      // leaves the list unchanged.
      CollectionsKt.last(unitList).setUnitValue(unitValue);
    }

    findViewById(R.id.water_goal_cancel).setOnClickListener(new WaterUnitCancelListener(this));
    findViewById(R.id.water_goal_confirm).setOnClickListener(new WaterUnitCloseListener(this));
    recyclerView = findViewById(R.id.unit_setting_dialog_rv);
    if(recyclerView != null) {
      // Six options in a three-column grid give two rows.
      recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }
    RecyclerView recyclerView = this.recyclerView;
    if(recyclerView != null) {
      recyclerView.setAdapter(adapter);
    }
    // The same list object was given to the adapter in the constructor, so the custom value
    // written above is what the grid shows.
    adapter.setNewInstance(unitList);
  }
}
