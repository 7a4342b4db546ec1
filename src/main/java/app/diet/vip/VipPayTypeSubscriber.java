/*
 * Loads the VIP pay types for the VIP centre. On both error and success, it hands a VipPayType to
 * DietPlanVipCenterActivity.showAgreement.
 */
package app.diet.vip;

import app.asset.PlanAssetLoader;
import app.network.BaseSubscriber;

import com.ralredex.dietplan.module.pay.DietPlanVipCenterActivity;
import com.ralredex.dietplan.repository.api.CysResponse;
import com.ralredex.dietplan.repository.bean.vip.VipPayType;

public class VipPayTypeSubscriber extends BaseSubscriber {

    public final DietPlanVipCenterActivity activity;

    public VipPayTypeSubscriber(DietPlanVipCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(int type, String message) {
        // The base showError is not called here. Instead, the VipPayType built by
        // PlanAssetLoader.createVipPayTypes is used, so the screen still gets pay types.
        VipPayType payTypes = PlanAssetLoader.createVipPayTypes();
        DietPlanVipCenterActivity.showAgreement(activity, payTypes);
    }

    @Override
    public void onSuccess(Object data, CysResponse response) {
        VipPayType payTypes = (VipPayType) data;
        DietPlanVipCenterActivity.showAgreement(activity, payTypes);
    }
}
