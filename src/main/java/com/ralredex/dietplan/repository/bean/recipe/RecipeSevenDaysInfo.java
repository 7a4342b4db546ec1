/*
 * Serializable tree describing a multi-day recipe plan. The top object holds a banner, id, name,
 * intro URL, an InfoBean with an image host, and a list of RecipeBean days. Each day carries heat
 * and nutrient figures plus breakfast, lunch and dinner lists of LunchBean dishes. All members are
 * plain get/set pairs with no checks, so any field stays null or 0 until it is set. Heat and
 * nutrient values are kept as Strings, and nothing here parses or totals them.
 */
package com.ralredex.dietplan.repository.bean.recipe;

import java.io.Serializable;
import java.util.List;

public class RecipeSevenDaysInfo implements Serializable {

    private String banner;
    private int id;
    private InfoBean info;
    private String introUrl;
    private String name;
    /**
     * Serializing this object also serializes this list, which works only if the list instance
     * assigned here is itself Serializable, such as an ArrayList.
     */
    private List<RecipeBean> recipe;

    public String getBanner() {
        return this.banner;
    }

    public int getId() {
        return this.id;
    }

    public InfoBean getInfo() {
        return this.info;
    }

    public String getIntroUrl() {
        return this.introUrl;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this object.
     */
    public List<RecipeBean> getRecipe() {
        return this.recipe;
    }

    public void setBanner(String bannerBean) {
        this.banner = bannerBean;
    }

    public void setId(int idBean) {
        this.id = idBean;
    }

    public void setInfo(InfoBean infoBean) {
        this.info = infoBean;
    }

    public void setIntroUrl(String str) {
        this.introUrl = str;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setRecipe(List<RecipeBean> list) {
        this.recipe = list;
    }

    /**
     * Holds only the image host string; nothing in these classes combines it with a dish's
     * coverImage.
     */
    public static class InfoBean implements Serializable {

        private String imageHost;

        public String getImageHost() {
            return this.imageHost;
        }

        public void setImageHost(String str) {
            this.imageHost = str;
        }
    }

    /**
     * One day of the plan. The three meal lists share the LunchBean type, so a breakfast or dinner
     * dish has the same fields as a lunch dish.
     */
    public static class RecipeBean implements Serializable {

        /**
         * The heat values, the nutrient amounts and their percent shares are strings stored
         * exactly as set, with no unit or number format enforced.
         */
        private String breakfastHeat;
        private String carbs;
        private String carbsPercent;
        /**
         * A plain int that defaults to 0, so an unset day cannot be told apart from a day numbered
         * 0.
         */
        private int day;
        private String dinnerHeat;
        private String fat;
        private String fatPercent;
        private List<LunchBean> breakfast;
        private List<LunchBean> dinner;
        private List<LunchBean> lunch;
        private String lunchHeat;
        private String protein;
        private String proteinPercent;
        private String totalHeat;

        public String getBreakfastHeat() {
            return this.breakfastHeat;
        }

        public String getCarbs() {
            return this.carbs;
        }

        public String getCarbsPercent() {
            return this.carbsPercent;
        }

        public int getDay() {
            return this.day;
        }

        public String getDinnerHeat() {
            return this.dinnerHeat;
        }

        public String getFat() {
            return this.fat;
        }

        public String getFatPercent() {
            return this.fatPercent;
        }

        public List<LunchBean> getLunch() {
            return this.lunch;
        }

        public String getLunchHeat() {
            return this.lunchHeat;
        }

        public String getProtein() {
            return this.protein;
        }

        public String getProteinPercent() {
            return this.proteinPercent;
        }

        public String getTotalHeat() {
            return this.totalHeat;
        }

        public void setBreakfastHeat(String str) {
            this.breakfastHeat = str;
        }

        public void setCarbs(String str) {
            this.carbs = str;
        }

        public void setCarbsPercent(String str) {
            this.carbsPercent = str;
        }

        public void setDay(int i) {
            this.day = i;
        }

        public void setDinnerHeat(String str) {
            this.dinnerHeat = str;
        }

        public void setFat(String str) {
            this.fat = str;
        }

        public void setFatPercent(String str) {
            this.fatPercent = str;
        }

        public void setLunch(List<LunchBean> list) {
            this.lunch = list;
        }

        public void setLunchHeat(String str) {
            this.lunchHeat = str;
        }

        public void setProtein(String str) {
            this.protein = str;
        }

        public void setProteinPercent(String str) {
            this.proteinPercent = str;
        }

        public void setTotalHeat(String str) {
            this.totalHeat = str;
        }

        /**
         * The breakfast and dinner accessors sit after the other setters but behave like getLunch
         * and setLunch, storing and returning the list reference.
         */
        public List<LunchBean> getBreakfast() {
            return breakfast;
        }

        public void setBreakfast(List<LunchBean> breakfast) {
            this.breakfast = breakfast;
        }

        public List<LunchBean> getDinner() {
            return dinner;
        }

        public void setDinner(List<LunchBean> dinner) {
            this.dinner = dinner;
        }

        /**
         * One dish with an id, name, cover image, heat and weight, all strings with no format
         * enforced here.
         */
        public static class LunchBean implements Serializable {

            private String coverImage;
            private String heat;
            private String id;
            private String name;
            private String weight;

            public String getCoverImage() {
                return this.coverImage;
            }

            public String getHeat() {
                return this.heat;
            }

            public String getId() {
                return this.id;
            }

            public String getName() {
                return this.name;
            }

            public String getWeight() {
                return this.weight;
            }

            public void setCoverImage(String str) {
                this.coverImage = str;
            }

            public void setHeat(String str) {
                this.heat = str;
            }

            public void setId(String str) {
                this.id = str;
            }

            public void setName(String str) {
                this.name = str;
            }

            public void setWeight(String str) {
                this.weight = str;
            }

        }
    }
}
