/*
 * Moves the selected price option in the VIP centre to the tapped row.
 */
package app.diet.vip;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;
import com.ralredex.dietplan.module.pay.adapter.VipCenterMoneyAdapter;

public class VipMoneyItemClickListener implements OnItemClickListener {

    public final DietPlanVipCenterActivity activity;

    public VipMoneyItemClickListener(DietPlanVipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        VipCenterMoneyAdapter moneyAdapter = activity.moneyAdapter;
        // This uses the activity's moneyAdapter, not the adapter argument. Tapping the row already
        // selected does nothing; any other tap stores the position and redraws every row, so the
        // old and new rows both rebind.
        if (moneyAdapter.selectedPosition != position) {
            moneyAdapter.selectedPosition = position;
            moneyAdapter.notifyDataSetChanged();
        }
    }
}
