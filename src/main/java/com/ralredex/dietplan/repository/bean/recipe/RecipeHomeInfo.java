package com.ralredex.dietplan.repository.bean.recipe;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET api/food/home: the recipe tab's recommended food categories (sort), popular
 * recipe plans (plan.list) and eating-knowledge articles (knowledge). Image and page paths are
 * relative to info.imageHost. Every field may be missing; readers check for null.
 */
public class RecipeHomeInfo implements Serializable {

    private InfoBean info;
    private List<SortBean> sort;
    private PlanBean plan;
    private List<KnowledgeBean> knowledge;

    public InfoBean getInfo() {
        return info;
    }

    public List<SortBean> getSort() {
        return sort;
    }

    public PlanBean getPlan() {
        return plan;
    }

    public List<KnowledgeBean> getKnowledge() {
        return knowledge;
    }

    /**
     * The host that image and page paths of this answer are relative to.
     */
    public static class InfoBean implements Serializable {

        private String imageHost;

        public String getImageHost() {
            return imageHost;
        }
    }

    /**
     * A recommended food category; its id is the sortId of api/food/sortList.
     */
    public static class SortBean implements Serializable {

        private int id;
        private String name;
        private String image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * The popular recipe plans block.
     */
    public static class PlanBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One recipe plan; sign is the key api/food/subject takes, isVip is 1 for VIP plans.
         */
        public static class ListBean implements Serializable {

            private String sign;
            private String image;
            private int isVip;

            public String getSign() {
                return sign;
            }

            public String getImage() {
                return image;
            }

            public int getIsVip() {
                return isVip;
            }
        }
    }

    /**
     * An eating-knowledge article: title, summary, cover image path and page path.
     */
    public static class KnowledgeBean implements Serializable {

        private String title;
        private String desc;
        private String image;
        private String url;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
