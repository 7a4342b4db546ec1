package com.ralredex.dietplan.repository.bean.recipe;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET api/food/sortList?sortId=…: the foods of one category. Cover image paths are
 * relative to info.imageHost.
 */
public class RecipeCategoryInfo implements Serializable {

    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The host that the cover paths of this answer are relative to.
     */
    public static class InfoBean implements Serializable {

        private String imageHost;

        public String getImageHost() {
            return imageHost;
        }
    }

    /**
     * One food: its id (the recipe SDK's detail id), name, heat in kcal for weight + weightUnit of
     * it (e.g. 120 kcal per 100 g) and cover image path.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String name;
        private String heat;
        private String weight;
        private String weightUnit;
        private String coverImage;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getHeat() {
            return heat;
        }

        public String getWeight() {
            return weight;
        }

        public String getWeightUnit() {
            return weightUnit;
        }

        public String getCoverImage() {
            return coverImage;
        }
    }
}
