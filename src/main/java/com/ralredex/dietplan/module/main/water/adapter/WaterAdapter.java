/*
 * Binds a grid or row of drink-amount cells, each showing an icon and an amount in ml, where a
 * null item becomes a custom-entry cell. convert dims every cell except the one at
 * selectedPosition and the last cell.
 */
package com.ralredex.dietplan.module.main.water.adapter;

import com.melvetro.login.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.repository.bean.DrawableIntData;

import java.util.List;

public final class WaterAdapter extends BaseQuickAdapter<DrawableIntData, BaseViewHolder> {
    /**
     * Compared with the holder's binding position in convert.
     */
    public int selectedPosition;

    public WaterAdapter(List<DrawableIntData> list) {
        super(2131493113, list);
    }

    @Override
    public void convert(BaseViewHolder holder, DrawableIntData item) {
        // Full opacity for the selected cell and the last cell, 0.4 for the rest; with 4 items and
        // selectedPosition 1, cells 1 and 3 are opaque.
        holder.getView(R.id.container).setAlpha(this.selectedPosition == holder.getBindingAdapterPosition()
                || holder.getBindingAdapterPosition() == getData().size() - 1 ? 1.0f : 0.4f);
        // A null item hides the icon and amount and shows custom_tv instead.
        holder.setGone(R.id.add_iv, (item == null));
        holder.setGone(R.id.tv_num, (item == null));
        holder.setGone(R.id.custom_tv, (item != null));
        if (item != null) {
            holder.setImageResource(R.id.add_iv, item.getResId());
            holder.setText(R.id.tv_num, item.getNum() + "ml");
        }
    }
}
