/*
 * Records the tapped payment method in the VIP centre: it moves payTypeAdapter's selectedPosition
 * to the tapped row, redrawing only when the selection changes. It then sets the activity's
 * selectedPayType to the id of the PayTypeConfigBean at that position.
 */
package app.diet.vip;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;
import com.ralredex.dietplan.module.pay.adapter.VipCenterPayTypeAdapter;
import com.ralredex.dietplan.repository.bean.vip.VipPayType;

public class VipPayTypeItemClickListener implements OnItemClickListener {

    public final DietPlanVipCenterActivity activity;

    public VipPayTypeItemClickListener(DietPlanVipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        try {
            VipCenterPayTypeAdapter payTypeAdapter = activity.payTypeAdapter;
            if (payTypeAdapter.selectedPosition != position) {
                payTypeAdapter.selectedPosition = position;
                payTypeAdapter.notifyDataSetChanged();
            }
            // The id is written even when the row was already selected. If this line throws, the
            // new selection is drawn but selectedPayType keeps its old value.
            activity.selectedPayType = ((VipPayType.PayTypeConfigBean) activity.payTypeAdapter.getData().get(position)).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
