package com.ralredex.dietplan.repository.bean.recipe;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of GET api/food/knowledge: the eating-knowledge articles. Page paths are relative to
 * info.imageHost.
 */
public class RecipeKnowledgeInfo implements Serializable {

    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * The host that the paths of this answer are relative to.
     */
    public static class InfoBean implements Serializable {

        private String imageHost;

        public String getImageHost() {
            return imageHost;
        }
    }

    /**
     * One article: title, summary, cover image path and page path.
     */
    public static class ListBean implements Serializable {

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
