/*
 * Binds String rows whose only per-row work is hiding line1 on the first row, so the line appears
 * only from the second row on.
 */
package com.ralredex.dietplan.module.main.water.adapter;

import com.melvetro.login.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public final class WaterRecordAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    protected WaterRecordAdapter() {
        super(0);
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setGone(R.id.line1, (holder.getAdapterPosition() == 0));
    }
}
