/*
 * Receives the VIP goods response for the VIP centre. Errors and successes both hide the loading
 * state. On success, the list from getDataCommoditySid is given to the activity's moneyAdapter.
 */
package app.diet.vip;

import app.network.BaseSubscriber;

import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;
import com.ralredex.dietplan.repository.api.CysResponse;
import com.ralredex.dietplan.repository.bean.vip.VipGoods;

public class VipGoodsSubscriber extends BaseSubscriber {

    public final DietPlanVipCenterActivity activity;

    public VipGoodsSubscriber(DietPlanVipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(int type, String message) {
        super.showError(type, message);
        activity.hideLoading();
    }

    @Override
    public void onSuccess(Object data, CysResponse response) {
        VipGoods vipGoods = (VipGoods) data;
        activity.hideLoading();
        // A missing adapter or a null payload ends here after loading is hidden, leaving the
        // current goods as they are.
        if (activity.moneyAdapter == null) {
            return;
        }
        if (vipGoods == null) {
            return;
        }
        activity.moneyAdapter.setGoods(vipGoods.getDataCommoditySid());
    }
}
