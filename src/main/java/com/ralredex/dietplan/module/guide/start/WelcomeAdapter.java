/*
 * Feeds the welcome pager 500 integer entries, 0 to 499. Each bound page shows one of three fixed
 * plan items, chosen by the entry modulo 3, so the same three pages repeat across the list.
 */
package com.ralredex.dietplan.module.guide.start;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;

import java.util.ArrayList;
import java.util.List;

public final class WelcomeAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Exactly three entries, indexed by the remainder of each list value divided by 3.
     */
    public final List<PlanItem> items;

    public WelcomeAdapter() {
        super(2131493116, null);
        items = new ArrayList<>();
        items.add(new PlanItem(2131231307, "科学断食计划", "基于最自然和安全的方式，帮助你健康有效的实现减肥目标"));
        items.add(new PlanItem(2131231308, "流行瘦身食谱", "定制规划每日营养食谱，充分保持碳水、蛋白质、微量元素的摄入，平衡热量的摄入与消耗"));
        items.add(new PlanItem(2131231309, "饮食体重管理", "饮食、饮水、体重、习惯都能帮你更好的记录，管理和分析"));
        // Many items so the pager can be swiped round the three pages
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < 500; i++) {
            list.add(i);
        }
        setList(list);
    }

    @Override
    public void convert(@NonNull BaseViewHolder viewHolder, Integer position) {
        if (viewHolder != null && position != null) {
            // The value bound is the list entry, which equals its index because the list holds 0
            // to 499. Entry 4 shows item 1, and entry 499 also shows item 1.
            PlanItem item = items.get(position % 3);
            if (item != null) {
                viewHolder.setImageResource(R.id.guide_item_icon, item.iconRes);
                viewHolder.setText(R.id.guide_item_title, item.title);
                viewHolder.setText(R.id.guide_item_content, item.description);
            }
        }
    }

    // Simple wrapper for item
    public static class PlanItem {

        /**
         * Drawable resource id passed to setImageResource for the item icon.
         */
        public int iconRes;
        public String title;
        public String description;

        public PlanItem(int iconRes, String title, String description) {
            this.iconRes = iconRes;
            this.title = title;
            this.description = description;
        }

    }

}
