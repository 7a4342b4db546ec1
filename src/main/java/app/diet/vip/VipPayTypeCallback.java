package app.diet.vip;

import app.asset.PlanAssetLoader;
import app.network.BaseSubscriber;

import com.ralredex.dietplan.module.pay.VipLuckyDrawPayActivity;
import com.ralredex.dietplan.repository.api.CysResponse;
import com.ralredex.dietplan.repository.bean.vip.VipPayType;

/**
 * The pay types of the lucky-draw offer (VipLuckyDrawPayActivity). As on the VIP center
 * (VipPayTypeSubscriber), a failed request or an answer without pay types falls back to the ones
 * PlanAssetLoader builds, so the list is never left empty.
 */
public class VipPayTypeCallback extends BaseSubscriber {

    public final VipLuckyDrawPayActivity activity;

    public VipPayTypeCallback(VipLuckyDrawPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showError(int type, String message) {
        showPayTypes(PlanAssetLoader.createVipPayTypes());
    }

    @Override
    public void onSuccess(Object data, CysResponse response) {
        VipPayType payTypes = (VipPayType) data;
        if (payTypes == null || payTypes.getPayTypeConfig() == null || payTypes.getPayTypeConfig().isEmpty()) {
            payTypes = PlanAssetLoader.createVipPayTypes();
        }
        showPayTypes(payTypes);
    }

    private void showPayTypes(VipPayType payTypes) {
        if (activity.payTypeAdapter != null) {
            activity.payTypeAdapter.setPayTypes(payTypes.getPayTypeConfig());
        }
    }
}
