/*
 * Holds a list of named hot-word items with ids. The entity counts as available only when that
 * list is non-null and non-empty, while each item always reports itself available.
 */
package com.jalnevia.func.module.calorie.search;

import com.jalnevia.func.base.repository.IProguard;

import java.util.List;

/**
 * 热词实体
 */
public class HotWordEntity implements IProguard {

    /**
     * 热词列表
     */
    public List<HotWordItem> content;

    @Override
    public boolean isAvailable() {
        // The field is read into a local once, so the null check and the isEmpty test see the same
        // list.
        List<HotWordItem> content = this.content;
        return content != null && !content.isEmpty();
    }

    /**
     * 热词
     */
    public static class HotWordItem implements IProguard {

        /**
         * 名称
         */
        public String name;
        /**
         * 名称Id
         */
        public long id;

        @Override
        public boolean isAvailable() {
            return true;
        }
    }

}
