package app.calorie.select;

import android.content.Context;

import com.jalnevia.func.module.calorie.add.listener.OnSelectListener;
import com.jalnevia.func.module.calorie.detail.CalorieQuantityHeatDetail;

import java.util.List;

/**
 * What CalorieSelectDialog shows: a food or sport, the amount it starts with, the units it can be
 * counted in and whom to tell the choice.
 * Adding (CalorieListAdapter): defaultNum, heatDetails (entry 0 is the base unit, 100 克 or 60
 * 分钟; the others are servings such as 1个 with their grams and calories), showImage.
 * Editing (RecipeClientImpl): editMode, quantity; only the base unit is offered.
 */
public class CalorieSelectConfig {

    /**
     * DialogFragment-style window style: STYLE_NO_FRAME (2) drops the dialog frame so the layout's
     * own panel shows on a clear background.
     */
    public static final int STYLE_NORMAL = 0;
    public static final int STYLE_NO_FRAME = 2;

    public final int style;

    public Context context;
    public OnSelectListener listener;

    /** Heading in edit mode, e.g. "3月05日/午餐". */
    public String title;
    /** Heading in add mode: the page's date and meal, e.g. "3月05日/午餐". */
    public String mealType;

    public boolean editMode;
    public boolean showImage;

    public String name;
    public String imageUrl;

    /** Amount the add dialog starts with, in the base unit. */
    public int defaultNum;
    /** Amount the edit dialog starts with. */
    public long quantity;

    /** Calories of one base unit (one gram or one minute). */
    public float caloriePerUnit;
    /** Base unit name: 克 or 分钟. */
    public String unit;

    public List<CalorieQuantityHeatDetail> heatDetails;

    public CalorieSelectConfig(int style) {
        this.style = style;
    }
}
