/*
 * Shows a fixed three-row drink list. The adapter is built on three empty placeholder strings, and
 * convert ignores the item: it picks each row's icon, title and description by adapter position
 * alone.
 */
package com.ralredex.dietplan.module.main.time.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DrinkingTipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DrinkingTipAdapter() {
        // The three empty strings only set the row count to three and are never read. A new row
        // needs both a list entry here and a position branch in convert.
        super(2131493153, CollectionsKt.mutableListOf(new String[]{"", "", ""}));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String str) {
        String str2 = str;
        Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
        Intrinsics.checkNotNullParameter(str2, "item");
        // This view is hidden only on position 2, the last of the three rows, and shown on the
        // other two.
        baseViewHolder.setGone(2131297038, baseViewHolder.getAdapterPosition() == 2);
        int adapterPosition = baseViewHolder.getAdapterPosition();
        if (adapterPosition == 0) {
            baseViewHolder.setImageResource(2131297026, 2131231711);
            baseViewHolder.setText(2131297699, "水");
            baseViewHolder.setText(2131296607, "纯净水、白开水、矿泉水、柠檬水");
        } else if (adapterPosition == 1) {
            baseViewHolder.setImageResource(2131297026, 2131231632);
            baseViewHolder.setText(2131297699, "咖啡");
            baseViewHolder.setText(2131296607, "切忌添加糖或乳制品");
        } else if (adapterPosition == 2) {
            baseViewHolder.setImageResource(2131297026, 2131231633);
            baseViewHolder.setText(2131297699, "茶");
            baseViewHolder.setText(2131296607, "白茶、绿茶、姜茶、乌龙茶、薄荷茶等");
        }
    }
}
