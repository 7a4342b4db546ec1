/*
 * Bottom sheet for picking a water goal on a scroll wheel. The constructor stores the range
 * (start, max, step and long step), the initial value, the title and a result listener. onCreate
 * configures the wheel from those fields, scrolls it to the initial value and shows that value
 * with the title and unit. It then attaches separate listener objects, each given this dialog, for
 * cancel, wheel changes and confirm.
 */
package com.ralredex.dietplan.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ralredex.dietplan.R;

import app.dialog.WaterGoalCancelListener;
import app.dialog.WaterGoalConfirmListener;
import app.dialog.WaterGoalValueListener;

import com.ralredex.dietplan.utils.listener.OnOneParamsListener;
import com.ralredex.dietplan.widget.view.ScrollSelectSimpleView;

import kotlin.jvm.internal.Intrinsics;

public final class DietPlanWaterDrinkingGoalDialog extends BaseDialog {

  public static final int DEFAULT_FLAG = 0;

  public int currentValue;
  public int startValue;
  public int maxValue;
  public int stepValue;
  public int longStep;

  public String title = "喝水目标";
  public String unit = "ml";

  public ScrollSelectSimpleView wheelView;
  public TextView valueView;
  public TextView titleView;
  public TextView unitView;
  public int value;

  public OnOneParamsListener<Integer> valueListener;

  public DietPlanWaterDrinkingGoalDialog(
    Context context,
    int theme,
    boolean blockBackKey,
    int startValue,
    int maxValue,
    int currentValue,
    int stepValue,
    int longStep,
    String title,
    OnOneParamsListener<Integer> valueListener) {
    super(context, theme, blockBackKey);

    this.valueListener = valueListener;
    this.maxValue = maxValue;
    this.currentValue = currentValue;
    this.startValue = startValue;
    this.stepValue = stepValue;
    this.longStep = longStep;
    this.title = title;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Window w = getWindow();
    if(w != null) {
      View root = w.getDecorView();
      if(root != null) {
        // Zero decor padding, a full-width window and bottom gravity together make the dialog sit
        // flush along the bottom edge of the screen.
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

    setContentView(R.layout.diet_plan_drinking_goal_dialog_layout);

    findViewById(R.id.water_goal_cancel).setOnClickListener(new WaterGoalCancelListener(this));

    valueView = findViewById(R.id.drink_goal_value);
    titleView = findViewById(R.id.drink_goal_dialog_title);
    unitView = findViewById(R.id.drink_goal_value_unit);

    wheelView = findViewById(R.id.drink_goal_wheel_view);
    if(wheelView != null) {
      // The wheel's step, range and long step must be set before the offset below is computed,
      // because that calculation divides by the step and measures from the start value.
      wheelView.setStepvalue(stepValue);
    }
    if(wheelView != null) {
      wheelView.setStartValue(startValue);
    }
    if(wheelView != null) {
      wheelView.setEndValue(maxValue);
    }
    if(wheelView != null) {
      wheelView.setLongValueStep(longStep);
    }
    if(wheelView != null) {
      // scroll the wheel to the current value
      wheelView.leftOffset = 0 - (currentValue - wheelView.startValue) / wheelView.stepvalue * wheelView.stepLef;
      wheelView.invalidate();
    }


    int index = currentValue;
    // value holds the current selection. It starts at the initial goal, and the same number is
    // shown as text below.
    value = index;

    TextView view = valueView;
    if(view != null) {
      view.setText(String.valueOf(index));
    }

    String dialogTitle = title;
    // A null title makes this check throw before any title text is set.
    Intrinsics.checkNotNullParameter(dialogTitle, "dialogTitle");

    TextView tw = titleView;
    if(tw != null) {
      tw.setText(dialogTitle);
    }

    TextView unitView = this.unitView;
    if(unitView != null) {
      unitView.setText(unit);
    }
    ScrollSelectSimpleView scrollSelectSimpleView2 = wheelView;
    if(scrollSelectSimpleView2 != null) {
      scrollSelectSimpleView2.setValueChangeListener(new WaterGoalValueListener(this));
    }

    findViewById(R.id.water_goal_confirm).setOnClickListener(new WaterGoalConfirmListener(this));
  }
}
