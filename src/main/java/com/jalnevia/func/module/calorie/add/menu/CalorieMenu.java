/*
 * Models one meal record as an id, a name and a list of CalorieMenuFood entries, and sums nutrient
 * and calorie values across those entries. Identity is the id alone, so equals and hashCode agree
 * and two menus with the same id match in sets and maps. addFood and removeFood edit the list, and
 * addFood creates it when it is missing. Each sum getter hands the per-food arithmetic to
 * CalorieMenuFood and CommonUtils. The nested MEAL enum pairs each meal slot with the same string
 * ids as the constants at the top.
 */
package com.jalnevia.func.module.calorie.add.menu;

import app.textutil.StringHelper;
import app.util.CommonUtils;

import com.jalnevia.func.base.repository.IProguard;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CalorieMenu implements IProguard {

    /**
     * Meal slot ids; each matches the meanId of the MEAL constant with the same name.
     */
    public static final String BREAKFAST = "0";
    public static final String BREAKFAST_EXTRA = "3";
    public static final String DINNER = "2";
    public static final String DINNER_EXTRA = "5";
    public static final String LAUNCH = "1";
    public static final String LAUNCH_EXTRA = "4";
    /**
     * Six, the same as the number of MEAL constants and of slot ids above.
     */
    public static final int MAX = 6;

    private String id;

    /**
     * Public and may be null; addFood creates it on first use, and the sum getters and removeFood
     * treat null as empty.
     */
    public List<CalorieMenuFood> items;

    private String name;

    /**
     * 已存在的食物只更新数量，否则加入列表
     */
    public void addFood(CalorieMenuFood food) {
        // Created here so the first addFood works on a menu whose list was never set.
        if (items == null) {
            items = new ArrayList<>();
        }
        // contains relies on CalorieMenuFood.equals, which compares ids only, so a food whose id
        // is already present updates the quantity instead of adding a second entry.
        if (items.contains(food)) {
            for (CalorieMenuFood item : items) {
                // Every stored entry with that id gets the new quantity, except entries that
                // CommonUtils.isValid rejects.
                if (!CommonUtils.isValid(item) || !item.equals(food)) continue;
                item.setQuantity(food.getQuantity());
            }
        } else {
            items.add(food);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CalorieMenu that = (CalorieMenu) o;
        return Objects.equals(id, that.id);
    }

    public String getCarbohydrateValue() {
        // An absent or empty list returns "0", while a list whose entries are all skipped returns
        // the starting "0.0", so callers may see either form for zero.
        if (items == null || items.isEmpty()) return "0";
        String sum = "0.0";
        for (CalorieMenuFood food : items) {
            if (!CommonUtils.isValid(food)) continue;
            // The running total is kept as a string and passed back into CommonUtils.add together
            // with each food's carbohydrate string.
            sum = CommonUtils.add(sum, food.getCarbohydrateValue()).toString();
        }
        return sum;
    }

    public String getFatValue() {
        if (items == null || items.isEmpty()) return "0";
        String sum = "0.0";
        for (CalorieMenuFood food : items) {
            if (!CommonUtils.isValid(food)) continue;
            // Same string accumulation as getCarbohydrateValue, over each food's fat value.
            sum = CommonUtils.add(sum, food.getFatValue()).toString();
        }
        return sum;
    }

    public String getId() {
        return id;
    }

    public List<CalorieMenuFood> getItems() {
        return items;
    }

    public String getName() {
        return name;
    }

    public String getProteinValue() {
        if (items == null || items.isEmpty()) return "0";
        String sum = "0.0";
        for (CalorieMenuFood food : items) {
            if (!CommonUtils.isValid(food)) continue;
            // Same string accumulation as getCarbohydrateValue, over each food's protein value.
            sum = CommonUtils.add(sum, food.getProteinValue()).toString();
        }
        return sum;
    }

    public String getSumValue() {
        if (items == null || items.isEmpty()) return "0";
        String sum = "0.0";
        for (CalorieMenuFood food : items) {
            if (!CommonUtils.isValid(food)) continue;
            // Adds each food's getSumValue, which depends on that food's heatDetailList, index and
            // quantity.
            sum = CommonUtils.add(sum, food.getSumValue()).toString();
        }
        return sum;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    public void removeFood(CalorieMenuFood food) {
        if (items == null) return;
        // Removal matches by id through CalorieMenuFood.equals, and only the first matching entry
        // is removed.
        items.remove(food);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItems(List<CalorieMenuFood> items) {
        this.items = items;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        final StringBuilder sb = StringHelper.newBuilderString("CalorieMenu{id='");
        StringHelper.appendWithChar(sb, id, '\'', ", name='");
        StringHelper.appendWithChar(sb, name, '\'', ", items=");
        return sb.append(items).append('}').toString();
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    /**
     * 餐次
     */
    public enum MEAL {
        /**
         * The first three slots override must() to return true; the three extra slots keep the
         * default.
         */
        BREAKFAST {
            @Override
            public String mealName() {
                return "\u65e9\u9910";
            }

            @Override
            public String meanId() {
                return "0";
            }

            @Override
            public boolean must() {
                return true;
            }
        },
        LAUNCH {
            @Override
            public String mealName() {
                return "\u5348\u9910";
            }

            @Override
            public String meanId() {
                return "1";
            }

            @Override
            public boolean must() {
                return true;
            }
        },
        DINNER {
            @Override
            public String mealName() {
                return "\u665a\u9910";
            }

            @Override
            public String meanId() {
                return "2";
            }

            @Override
            public boolean must() {
                return true;
            }
        },
        BREAKFAST_EXTRA {
            @Override
            public String mealName() {
                return "\u4e0a\u5348\u52a0\u9910";
            }

            @Override
            public String meanId() {
                return "3";
            }
        },
        LAUNCH_EXTRA {
            @Override
            public String mealName() {
                return "\u4e2d\u5348\u52a0\u9910";
            }

            @Override
            public String meanId() {
                return "4";
            }
        },
        DINNER_EXTRA {
            @Override
            public String mealName() {
                return "\u665a\u4e0a\u52a0\u9910";
            }

            @Override
            public String meanId() {
                return "5";
            }
        };

        /**
         * Display label for each slot; each constant returns its own fixed literal.
         */
        public abstract String mealName();

        /**
         * String id for the slot, "0" to "5", equal to the matching outer class constant.
         */
        public abstract String meanId();

        /**
         * Default for the extra slots; only BREAKFAST, LAUNCH and DINNER override it to return
         * true.
         */
        public boolean must() {
            return false;
        }
    }
}
