/*
 * Carries the full detail of one plan: scalar settings, several advice texts, a flag, and four
 * lists of daily diet items, weekly items, fasting-time entries and skipped-meal codes. Both the
 * constructor and copy reject a null id, name or type_name through
 * Intrinsics.checkNotNullParameter, and hashCode relies on that when it dereferences those three
 * fields without a null test. Only fasting_time, feed_time and start_time can change after
 * construction, though the lists are stored by reference and remain mutable. equals, hashCode and
 * toString cover all eighteen fields, and getSkipDietStr turns a skipped-meal code into a display
 * label.
 */
package com.ralredex.dietplan.repository.bean.plan;

import com.ralredex.dietplan.repository.bean.DietItemBean;
import com.ralredex.dietplan.repository.bean.DietWeekItemBean;
import com.ralredex.dietplan.repository.bean.FastingTimeDietBean;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.ArrayList;

public final class DetailPlanBean implements Serializable {

    private final float difficulty;
    /**
     * Non-final, like feed_time and start_time, so a setter can adjust it; changing any of these
     * three changes the results of equals and hashCode, so an instance should not be mutated while
     * it sits in a hash-based collection.
     */
    private float fasting_time;
    private float feed_time;
    private final String id;
    private final String name;
    private final int need_vip;
    private final int type;
    private final String type_name;
    private String start_time;
    private final String describe;
    private final String nutritional_advice;
    private final String nutritional_plan_advice;
    private final String nutritional_notice_advice;
    private final int flag;
    /**
     * The four lists are kept exactly as passed in, may be null, and their getters return the same
     * objects, so a caller who edits a returned list edits this bean.
     */
    private final ArrayList<DietItemBean> day_recipe_recommend;
    private final ArrayList<DietWeekItemBean> week_recipe_recommend;
    private final ArrayList<FastingTimeDietBean> diet_fasting_time;
    /**
     * Holds integer codes that getSkipDietStr maps to labels.
     */
    private final ArrayList<Integer> skip_diet;

    /**
     * Builds a new instance from all eighteen arguments, not from this instance's fields, so
     * changing one value still means passing every other value explicitly. The same three null
     * checks as the constructor run first, and the list arguments are shared with the new
     * instance, not duplicated.
     */
    public final DetailPlanBean copy(float difficulty, float fasting_time, float feed_time, String id, String name, int need_vip, int type, String type_name, String start_time, String describe, String nutritional_advice, String nutritional_plan_advice, String nutritional_notice_advice, int flag, ArrayList<DietItemBean> day_recipe_recommend, ArrayList<DietWeekItemBean> week_recipe_recommend, ArrayList<FastingTimeDietBean> diet_fasting_time, ArrayList<Integer> skip_diet) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type_name, "type_name");
        return new DetailPlanBean(difficulty, fasting_time, feed_time, id, name, need_vip, type, type_name, start_time, describe, nutritional_advice, nutritional_plan_advice, nutritional_notice_advice, flag, day_recipe_recommend, week_recipe_recommend, diet_fasting_time, skip_diet);
    }


    public DetailPlanBean(float difficulty, float fasting_time, float feed_time, String id, String name,
                          int need_vip, int type, String type_name, String start_time, String describe,
                          String nutritional_advice, String nutritional_plan_advice,
                          String nutritional_notice_advice, int flag
            , ArrayList<DietItemBean> day_recipe_recommend,
                          ArrayList<DietWeekItemBean> week_recipe_recommend,
                          ArrayList<FastingTimeDietBean> diet_fasting_time,
                          ArrayList<Integer> skip_diet) {
        // Only these three reference parameters must be non-null; every other String and list may
        // be null, which is why equals and hashCode handle null for them.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(type_name, "type_name");
        this.difficulty = difficulty;
        this.fasting_time = fasting_time;
        this.feed_time = feed_time;
        this.id = id;
        this.name = name;
        this.need_vip = need_vip;
        this.type = type;
        this.type_name = type_name;
        this.start_time = start_time;
        this.describe = describe;
        this.nutritional_advice = nutritional_advice;
        this.nutritional_plan_advice = nutritional_plan_advice;
        this.nutritional_notice_advice = nutritional_notice_advice;
        this.flag = flag;
        this.day_recipe_recommend = day_recipe_recommend;
        this.week_recipe_recommend = week_recipe_recommend;
        this.diet_fasting_time = diet_fasting_time;
        this.skip_diet = skip_diet;
    }

    /**
     * component1 through component18 return the fields in constructor parameter order, the naming
     * Kotlin uses for positional destructuring, so a new field needs a new component method
     * numbered to match its constructor position.
     */
    public final float component1() {
        return this.difficulty;
    }

    public final float component2() {
        return this.fasting_time;
    }

    public final float component3() {
        return this.feed_time;
    }

    public final String component4() {
        return this.id;
    }

    public final String component5() {
        return this.name;
    }

    public final int component6() {
        return this.need_vip;
    }

    public final int component7() {
        return this.type;
    }

    public final String component8() {
        return this.type_name;
    }

    public final String component9() {
        return this.start_time;
    }

    public final String component10() {
        return this.describe;
    }

    public final String component11() {
        return this.nutritional_advice;
    }

    public final String component12() {
        return this.nutritional_plan_advice;
    }

    public final String component13() {
        return this.nutritional_notice_advice;
    }

    public final int component14() {
        return this.flag;
    }

    public final ArrayList<DietItemBean> component15() {
        return this.day_recipe_recommend;
    }

    public final ArrayList<DietWeekItemBean> component16() {
        return this.week_recipe_recommend;
    }

    public final ArrayList<FastingTimeDietBean> component17() {
        return this.diet_fasting_time;
    }

    public final ArrayList<Integer> component18() {
        return this.skip_diet;
    }

    /**
     * Compares the same eighteen fields in constructor order and returns false at the first
     * mismatch. Intrinsics.areEqual treats two nulls as equal and a null against a non-null as
     * unequal, so nullable strings and lists need no separate test, and ArrayList equality
     * compares elements pairwise in order.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DetailPlanBean)) {
            return false;
        } else {
            DetailPlanBean bean = (DetailPlanBean) other;
            // Floats are boxed and compared with Float.equals, so NaN equals NaN while 0.0f and
            // -0.0f differ, which matches the floatToIntBits values used in hashCode.
            return !Intrinsics.areEqual(Float.valueOf(this.difficulty), Float.valueOf(bean.difficulty))
                    ? false : (!Intrinsics.areEqual(Float.valueOf(this.fasting_time), Float.valueOf(bean.fasting_time)) ? false :
                    (!Intrinsics.areEqual(Float.valueOf(this.feed_time), Float.valueOf(bean.feed_time)) ? false :
                            (!Intrinsics.areEqual(this.id, bean.id) ? false :
                                    (!Intrinsics.areEqual(this.name, bean.name) ? false :
                                            (this.need_vip != bean.need_vip ? false :
                                                    (this.type != bean.type ? false :
                                                            (!Intrinsics.areEqual(this.type_name, bean.type_name) ? false :
                                                                    (!Intrinsics.areEqual(this.start_time, bean.start_time) ? false :
                                                                            (!Intrinsics.areEqual(this.describe, bean.describe) ? false :
                                                                                    (!Intrinsics.areEqual(this.nutritional_advice, bean.nutritional_advice) ? false :
                                                                                            (!Intrinsics.areEqual(this.nutritional_plan_advice, bean.nutritional_plan_advice) ? false :
                                                                                                    (!Intrinsics.areEqual(this.nutritional_notice_advice, bean.nutritional_notice_advice) ? false :
                                                                                                            (this.flag != bean.flag ? false :
                                                                                                                    (!Intrinsics.areEqual(this.day_recipe_recommend, bean.day_recipe_recommend) ? false :
                                                                                                                            (!Intrinsics.areEqual(this.week_recipe_recommend, bean.week_recipe_recommend) ? false :
                                                                                                                                    (!Intrinsics.areEqual(this.diet_fasting_time, bean.diet_fasting_time) ? false :
                                                                                                                                            Intrinsics.areEqual(this.skip_diet, bean.skip_diet)))))))))))))))));
        }
    }

    @Override
    public int hashCode() {
        // Folds each field into result with multiplier 31, in the same order equals compares them,
        // so equal beans hash alike. For difficulty 1.0f, floatToIntBits gives 1065353216, which
        // is multiplied by 31 before the bits of fasting_time are added; int overflow simply wraps
        // around.
        int result = Float.floatToIntBits(this.difficulty);
        result = result * 31 + Float.floatToIntBits(this.fasting_time);
        result = result * 31 + Float.floatToIntBits(this.feed_time);
        // id, name and type_name are dereferenced with no null test, relying on the constructor
        // having rejected null for all three.
        result = result * 31 + this.id.hashCode();
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.need_vip;
        result = result * 31 + this.type;
        result = result * 31 + this.type_name.hashCode();
        // Nullable fields contribute 0 when null instead of throwing.
        result = result * 31 + (this.start_time == null ? 0 : this.start_time.hashCode());
        result = result * 31 + (this.describe == null ? 0 : this.describe.hashCode());
        result = result * 31 + (this.nutritional_advice == null ? 0 : this.nutritional_advice.hashCode());
        result = result * 31 + (this.nutritional_plan_advice == null ? 0 : this.nutritional_plan_advice.hashCode());
        result = result * 31 + (this.nutritional_notice_advice == null ? 0 : this.nutritional_notice_advice.hashCode());
        result = result * 31 + this.flag;
        // ArrayList.hashCode combines its elements' hashes, so editing a stored list after the
        // bean is placed in a hash set changes the bean's hash.
        result = result * 31 + (this.day_recipe_recommend == null ? 0 : this.day_recipe_recommend.hashCode());
        result = result * 31 + (this.week_recipe_recommend == null ? 0 : this.week_recipe_recommend.hashCode());
        result = result * 31 + (this.diet_fasting_time == null ? 0 : this.diet_fasting_time.hashCode());
        result = result * 31 + (this.skip_diet == null ? 0 : this.skip_diet.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The text begins with PlanDetailBean rather than the class name, so that is the label to
        // look for in printed output; it lists all eighteen fields in constructor order.
        return "PlanDetailBean(difficulty=" + this.difficulty + ", fasting_time=" + this.fasting_time + ", feed_time=" + this.feed_time + ", id=" + this.id + ", name=" + this.name + ", need_vip=" + this.need_vip + ", type=" + this.type + ", type_name=" + this.type_name + ", start_time=" + this.start_time + ", describe=" + this.describe + ", nutritional_advice=" + this.nutritional_advice + ", nutritional_plan_advice=" + this.nutritional_plan_advice + ", nutritional_notice_advice=" + this.nutritional_notice_advice + ", flag=" + this.flag + ", day_recipe_recommend=" + this.day_recipe_recommend + ", week_recipe_recommend=" + this.week_recipe_recommend + ", diet_fasting_time=" + this.diet_fasting_time + ", skip_diet=" + this.skip_diet + ')';
    }

    public final void setFasting_time(float fasting_time) {
        this.fasting_time = fasting_time;
    }
    public final void setFeed_time(float feed_time) {
        this.feed_time = feed_time;
    }
    public final void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public final float getDifficulty() {
        return this.difficulty;
    }

    public final float getFasting_time() {
        return this.fasting_time;
    }

    public final float getFeed_time() {
        return this.feed_time;
    }

    public final String getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final int getNeed_vip() {
        return this.need_vip;
    }

    public final int getType() {
        return this.type;
    }

    public final String getType_name() {
        return this.type_name;
    }

    public final String getStart_time() {
        return this.start_time;
    }

    public final String getDescribe() {
        return this.describe;
    }

    public final String getNutritional_advice() {
        return this.nutritional_advice;
    }

    public final String getNutritional_plan_advice() {
        return this.nutritional_plan_advice;
    }

    public final String getNutritional_notice_advice() {
        return this.nutritional_notice_advice;
    }

    public final int getFlag() {
        return this.flag;
    }

    public final ArrayList<DietItemBean> getDay_recipe_recommend() {
        return this.day_recipe_recommend;
    }

    public final ArrayList<DietWeekItemBean> getWeek_recipe_recommend() {
        return this.week_recipe_recommend;
    }

    public final ArrayList<FastingTimeDietBean> getDiet_fasting_time() {
        return this.diet_fasting_time;
    }

    public final ArrayList<Integer> getSkip_diet() {
        return this.skip_diet;
    }

    /**
     * Maps a skip_diet code to a Chinese label: 1 is skip breakfast, 2 is skip dinner, 3 is only
     * breakfast, 4 is only lunch, and any other value, including 0, 5 and negatives, falls to only
     * dinner. It reads no field, so the result depends on index alone; getSkipDietStr(7) returns
     * 只吃晚餐.
     */
    public final String getSkipDietStr(int index) {
        String label;
        switch(index) {
            case 1:
                label = "跳过早餐";
                break;
            case 2:
                label = "跳过晚餐";
                break;
            case 3:
                label = "只吃早餐";
                break;
            case 4:
                label = "只吃午餐";
                break;
            // Catch-all branch, so an unknown code is labelled only dinner instead of being
            // rejected.
            default:
                label = "只吃晚餐";
        }

        return label;
    }
}
