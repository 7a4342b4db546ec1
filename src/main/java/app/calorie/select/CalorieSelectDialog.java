package app.calorie.select;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.util.CommonUtils;

import com.jalnevia.func.R;
import com.jalnevia.func.base.widget.dialog.BaseDialog;
import com.jalnevia.func.module.calorie.add.CalorieNumberBoard;
import com.jalnevia.func.module.calorie.detail.CalorieQuantityHeatDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the amount and unit of a food or sport. The user types the amount on the number board
 * (cnb_view), may switch the unit in rv_topbar (base unit or a serving such as 1个), sees the
 * calories it makes, and confirms with tv_add_sure: the listener gets the unit's index and the
 * amount typed, then the dialog closes. Layout: recipe_layout_calorie_add.
 */
public class CalorieSelectDialog extends BaseDialog {

    public final CalorieSelectConfig config;

    /** Unit names; index 0 is the base unit. */
    public final List<String> unitNames = new ArrayList<>();
    /** Calories of one of each unit. */
    public final List<Float> unitCalories = new ArrayList<>();
    public int selectedIndex;

    public TextView titleView;
    public ImageView iconView;
    public TextView nameView;
    public TextView valueView;
    public TextView numView;
    public TextView unitView;
    public TextView currentValueView;
    public ViewGroup unitBar;
    public CalorieNumberBoard numberBoard;

    public CalorieSelectDialog(CalorieSelectConfig config) {
        super(config.context, 0);
        this.config = config;
        buildUnits();
    }

    private void buildUnits() {
        String base = TextUtils.isEmpty(config.unit) ? "克" : config.unit;
        unitNames.add(base);
        unitCalories.add(config.caloriePerUnit);
        List<CalorieQuantityHeatDetail> details = config.heatDetails;
        if (config.editMode || details == null) {
            return;
        }
        // entry 0 repeats the base amount (100 克 / 60 分钟); the servings follow it
        for (int i = 1; i < details.size(); i++) {
            CalorieQuantityHeatDetail detail = details.get(i);
            String name = detail != null ? detail.getName() : null;
            unitNames.add(TextUtils.isEmpty(name) ? base : name);
            unitCalories.add(detail != null ? servingCalories(detail) : 0f);
        }
    }

    /** Calories of one serving: its own value, else its grams times the base calories. */
    private float servingCalories(CalorieQuantityHeatDetail detail) {
        float value = parse(detail.getValue());
        if (value > 0f) {
            return value;
        }
        return parse(detail.getNum()) * config.caloriePerUnit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.recipe_layout_calorie_add;
    }

    @Override
    public void initView() {
        if (config.style == CalorieSelectConfig.STYLE_NO_FRAME && getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        titleView = findViewById(R.id.tv_title);
        iconView = findViewById(R.id.riv_icon);
        nameView = findViewById(R.id.tv_name);
        valueView = findViewById(R.id.tv_value);
        numView = findViewById(R.id.tv_num);
        unitView = findViewById(R.id.tv_unit);
        currentValueView = findViewById(R.id.tv_cur_value);
        unitBar = findViewById(R.id.rv_topbar);
        numberBoard = findViewById(R.id.cnb_view);
    }

    @Override
    public void initData() {
        setText(titleView, config.editMode ? config.title : config.mealType);
        setText(nameView, config.name);
        boolean sport = "分钟".equals(unitNames.get(0));
        // the reference amount the lists show: 100 克 or 60 分钟
        int reference = sport ? 60 : 100;
        setText(valueView, Math.round(config.caloriePerUnit * reference) + "千卡/" + reference + unitNames.get(0));
        if (iconView != null) {
            boolean hasImage = !TextUtils.isEmpty(config.imageUrl) && (config.showImage || config.editMode);
            iconView.setVisibility(hasImage ? View.VISIBLE : View.GONE);
            if (hasImage) {
                CommonUtils.loadImage(iconView, config.imageUrl);
            }
        }
        buildUnitBar();
        long start = config.editMode ? config.quantity : config.defaultNum;
        if (numberBoard != null) {
            numberBoard.setNumber(String.valueOf(start));
        }
        refresh();
    }

    private void buildUnitBar() {
        if (unitBar == null) {
            return;
        }
        unitBar.removeAllViews();
        // a single unit needs no choice
        unitBar.setVisibility(unitNames.size() > 1 ? View.VISIBLE : View.GONE);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getContext().getResources().getDisplayMetrics());
        for (int i = 0; i < unitNames.size(); i++) {
            TextView item = new TextView(getContext());
            item.setText(unitNames.get(i));
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding, padding / 2, padding, padding / 2);
            final int index = i;
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedIndex = index;
                    refresh();
                }
            });
            unitBar.addView(item);
        }
    }

    @Override
    public void setListeners() {
        if (numberBoard != null) {
            numberBoard.setCallback(new CalorieNumberBoard.OnNumberChangeCallback() {
                @Override
                public void onResult(String number) {
                    refresh();
                }
            });
        }
        View confirm = findViewById(R.id.tv_add_sure);
        if (confirm != null) {
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    confirm();
                }
            });
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        View cancel = findViewById(R.id.tv_cancel);
        if (cancel != null) {
            cancel.setOnClickListener(close);
        }
        View clear = findViewById(R.id.iv_clear);
        if (clear != null) {
            clear.setOnClickListener(close);
        }
    }

    /** The amount typed so far, 0 when nothing is typed. */
    public float getAmount() {
        return numberBoard != null ? parse(numberBoard.number) : 0f;
    }

    /** Calories of the amount typed in the selected unit, rounded. */
    public long getCalories() {
        return Math.round(getAmount() * unitCalories.get(selectedIndex));
    }

    public void refresh() {
        String typed = numberBoard != null ? numberBoard.number : "";
        setText(numView, TextUtils.isEmpty(typed) ? "0" : typed);
        setText(unitView, unitNames.get(selectedIndex));
        setText(currentValueView, getCalories() + "千卡");
        if (unitBar != null) {
            for (int i = 0; i < unitBar.getChildCount(); i++) {
                View child = unitBar.getChildAt(i);
                child.setSelected(i == selectedIndex);
                if (child instanceof TextView) {
                    ((TextView) child).setTextColor(i == selectedIndex
                            ? CommonUtils.getColor(R.color.recipe_main_color) : Color.parseColor("#666666"));
                }
            }
        }
    }

    /**
     * Hands the choice to the listener; an amount of 0 is refused with a hint.
     */
    public void confirm() {
        float amount = getAmount();
        if (amount <= 0f) {
            Toast.makeText(getContext(), "请输入数量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (config.listener != null) {
            config.listener.onSelect(this, selectedIndex, amount);
        }
        dismiss();
    }

    private static void setText(TextView view, CharSequence text) {
        if (view != null) {
            view.setText(text == null ? "" : text);
        }
    }

    private static float parse(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }
}
