/*
 * Turns a tap on a label colour chip into an onSelect call on the HabitLabelColorAdapter's
 * listener, with the tapped label and the row's position. The view holder is stored instead of a
 * fixed index, so the position is read when the tap happens.
 */
package app.dietplan.module.record.habit.adapter;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.module.main.record.v2.adapter.HabitLabelColorAdapter;
import com.ralredex.dietplan.repository.bean.habit.HabitLabel;

public final class HabitLabelClickListener implements View.OnClickListener {

    public final HabitLabelColorAdapter adapter;
    public final HabitLabel label;
    public final BaseViewHolder viewHolder;

    public HabitLabelClickListener(HabitLabelColorAdapter adapter, HabitLabel neww, BaseViewHolder neww2) {
        this.adapter = adapter;
        label = neww;
        viewHolder = neww2;
    }

    @Override
    public void onClick(View view) {
        HabitLabelColorAdapter adapter = this.adapter;
        HabitLabel label = this.label;
        BaseViewHolder viewHolder = this.viewHolder;

        //点击事件
        if (adapter.itemClickListener != null) {
            // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
            // being removed or is not laid out yet. A listener such as HabitLabelSelectListener
            // stores whatever value arrives in habitRes.
            adapter.itemClickListener.onSelect(label, viewHolder.getAbsoluteAdapterPosition());
        }
    }
}
