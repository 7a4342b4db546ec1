/*
 * Describes one plan entry with timing, difficulty, hint, survey, nutrition and suggestion data,
 * plus startMillis and endMillis bounds and a recommendation flag. The twenty-four-argument
 * constructor stores every argument as given and rejects only a null id through
 * Intrinsics.checkNotNullParameter. The id argument lands in the field planId, which getId,
 * component11 and the id entry of toString all expose. Six fields stay writable after
 * construction: start_time, fasting_time, feed_time, startMillis, endMillis and is_recommend.
 * There is no equals or hashCode override, so two instances are equal only when they are the same
 * object.
 */
package com.ralredex.dietplan.repository.bean.plan;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;
import java.util.List;

public final class PlanListBean implements Serializable {
    private final String type_name;
    private final String describe;
    /**
     * A String kept apart from the long startMillis; setStart_time and setStartMillis update them
     * independently, and neither updates the other.
     */
    private String start_time;
    private final String create_time;
    private final String delete_time;
    private final float difficulty;
    private float fasting_time;
    private float feed_time;
    private final String hint_text;
    private final String hint_title;
    /**
     * Holds the constructor's id argument; it is the only null-checked field, so every other
     * String here may be null.
     */
    private final String planId;
    /**
     * is_use and is_recommend are ints, read through is_use() and is_recommend() rather than
     * through get-prefixed accessors.
     */
    private final int is_use;
    private final String name;
    private final int sort;
    private final String survey_id;
    private final String update_time;
    private final int need_vip;
    private final String nutritional_advice;
    private final int type;
    private final String focus_on_nutrition;
    /**
     * Writable through setStartMillis and setEndMillis; no check ties the two together, so a
     * caller that changes one must keep the other consistent itself.
     */
    private long startMillis;
    private long endMillis;
    private int is_recommend;
    /**
     * The suggestion list is stored and returned as the same object, may be null, and this class
     * never copies it.
     */
    private final List<SuggestPlanListBean> suggest;

    public final String getType_name() {
        return this.type_name;
    }

    public final String getDescribe() {
        return this.describe;
    }

    public final String getStart_time() {
        return this.start_time;
    }

    public final String getCreate_time() {
        return this.create_time;
    }

    public final String getDelete_time() {
        return this.delete_time;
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

    public final String getHint_text() {
        return this.hint_text;
    }

    public final String getHint_title() {
        return this.hint_title;
    }

    /**
     * Named getId although the field is planId, so property access by JavaBeans naming sees id.
     */
    public final String getId() {
        return this.planId;
    }

    /**
     * Returns the raw int with no boolean conversion, so each caller decides how to read its
     * values.
     */
    public final int is_use() {
        return this.is_use;
    }

    public final String getName() {
        return this.name;
    }

    public final int getSort() {
        return this.sort;
    }

    public final String getSurvey_id() {
        return this.survey_id;
    }

    public final String getUpdate_time() {
        return this.update_time;
    }

    public final int getNeed_vip() {
        return this.need_vip;
    }

    public final String getNutritional_advice() {
        return this.nutritional_advice;
    }

    public final int getType() {
        return this.type;
    }

    public final String getFocus_on_nutrition() {
        return this.focus_on_nutrition;
    }

    public final long getStartMillis() {
        return this.startMillis;
    }

    public final void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public final long getEndMillis() {
        return this.endMillis;
    }

    public final void setEndMillis(long endMillis) {
        this.endMillis = endMillis;
    }

    public final int is_recommend() {
        return this.is_recommend;
    }

    /**
     * Named set_recommend, so it does not pair with is_recommend() under JavaBeans property
     * naming; callers have to use both names explicitly.
     */
    public final void set_recommend(int is_recommend) {
        this.is_recommend = is_recommend;
    }

    public final List<SuggestPlanListBean> getSuggest() {
        return this.suggest;
    }

    /**
     * These setters change timing fields first set by the constructor; because there is no equals
     * or hashCode override, changing them does not affect hashing.
     */
    public final void setFasting_time(float fasting_time) {
        this.fasting_time = fasting_time;
    }

    public final void setFeed_time(float feed_time) {
        this.feed_time = feed_time;
    }

    public final void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    @Override
    public String toString() {
        // Lists every field in constructor order, with planId labelled id; a null String or list
        // prints as null.
        return "PlanListBean(type_name=" + this.type_name + ", describe=" + this.describe + ", start_time=" + this.start_time + ", create_time=" + this.create_time + ", delete_time=" + this.delete_time + ", difficulty=" + this.difficulty + ", fasting_time=" + this.fasting_time + ", feed_time=" + this.feed_time + ", hint_text=" + this.hint_text + ", hint_title=" + this.hint_title + ", id=" + this.planId + ", is_use=" + this.is_use + ", name=" + this.name + ", sort=" + this.sort + ", survey_id=" + this.survey_id + ", update_time=" + this.update_time + ", need_vip=" + this.need_vip + ", nutritional_advice=" + this.nutritional_advice + ", type=" + this.type + ", focus_on_nutrition=" + this.focus_on_nutrition + ", startMillis=" + this.startMillis + ", endMillis=" + this.endMillis + ", is_recommend=" + this.is_recommend + ", suggest=" + this.suggest + ')';
    }

    /**
     * Parameters follow field declaration order, except that the id argument fills planId;
     * startMillis and endMillis are adjacent longs, so swapping them at a call site still
     * compiles.
     */
    public PlanListBean(String type_name, String describe, String start_time, String create_time, String delete_time, float difficulty, float fasting_time, float feed_time, String hint_text, String hint_title, String id, int is_use, String name, int sort, String survey_id, String update_time, int need_vip, String nutritional_advice, int type, String focus_on_nutrition, long startMillis, long endMillis, int is_recommend, List<SuggestPlanListBean> suggest) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.type_name = type_name;
        this.describe = describe;
        this.start_time = start_time;
        this.create_time = create_time;
        this.delete_time = delete_time;
        this.difficulty = difficulty;
        this.fasting_time = fasting_time;
        this.feed_time = feed_time;
        this.hint_text = hint_text;
        this.hint_title = hint_title;
        this.planId = id;
        this.is_use = is_use;
        this.name = name;
        this.sort = sort;
        this.survey_id = survey_id;
        this.update_time = update_time;
        this.need_vip = need_vip;
        this.nutritional_advice = nutritional_advice;
        this.type = type;
        this.focus_on_nutrition = focus_on_nutrition;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.is_recommend = is_recommend;
        this.suggest = suggest;
    }

    /**
     * component1 through component24 return fields in constructor parameter order, the positional
     * accessors Kotlin destructuring uses; component11 returns planId.
     */
    public final String component1() {
        return this.type_name;
    }

    public final String component2() {
        return this.describe;
    }

    public final String component3() {
        return this.start_time;
    }

    public final String component4() {
        return this.create_time;
    }

    public final String component5() {
        return this.delete_time;
    }

    public final float component6() {
        return this.difficulty;
    }

    public final float component7() {
        return this.fasting_time;
    }

    public final float component8() {
        return this.feed_time;
    }

    public final String component9() {
        return this.hint_text;
    }

    public final String component10() {
        return this.hint_title;
    }

    public final String component11() {
        return this.planId;
    }

    public final int component12() {
        return this.is_use;
    }

    public final String component13() {
        return this.name;
    }

    public final int component14() {
        return this.sort;
    }

    public final String component15() {
        return this.survey_id;
    }

    public final String component16() {
        return this.update_time;
    }

    public final int component17() {
        return this.need_vip;
    }

    public final String component18() {
        return this.nutritional_advice;
    }

    public final int component19() {
        return this.type;
    }

    public final String component20() {
        return this.focus_on_nutrition;
    }

    public final long component21() {
        return this.startMillis;
    }

    public final long component22() {
        return this.endMillis;
    }

    public final int component23() {
        return this.is_recommend;
    }

    /**
     * Last positional accessor; a new field needs a component25 and a constructor parameter in the
     * matching position.
     */
    public final List<SuggestPlanListBean> component24() {
        return this.suggest;
    }
}
