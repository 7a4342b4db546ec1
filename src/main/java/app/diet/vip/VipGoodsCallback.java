package app.diet.vip;

import android.text.TextUtils;

import app.network.BaseSubscriber;

import com.ralredex.dietplan.module.pay.VipLuckyDrawPayActivity;
import com.ralredex.dietplan.repository.api.CysResponse;
import com.ralredex.dietplan.repository.bean.vip.VipGoods;

import java.util.List;

/**
 * The goods of the lucky-draw offer (VipLuckyDrawPayActivity): the page sells one commodity, the
 * first of the list, which becomes the selected commodity and fills the title, price and
 * description. An empty or failed answer leaves no commodity selected, so startPay only toasts.
 */
public class VipGoodsCallback extends BaseSubscriber {

    public final VipLuckyDrawPayActivity activity;

    public VipGoodsCallback(VipLuckyDrawPayActivity activity) {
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
        if (vipGoods == null) {
            return;
        }
        List<VipGoods.DataCommoditySidBean> goods = vipGoods.getDataCommoditySid();
        if (goods == null || goods.isEmpty() || goods.get(0) == null) {
            return;
        }
        VipGoods.DataCommoditySidBean commodity = goods.get(0);
        activity.selectedCommodity = commodity;
        if (activity.vipTitleText != null && !TextUtils.isEmpty(commodity.getName())) {
            activity.vipTitleText.setText(commodity.getName());
        }
        if (activity.payPriceText != null) {
            activity.payPriceText.setText(String.valueOf(commodity.getPrice()));
        }
        if (activity.descriptionText != null && !TextUtils.isEmpty(commodity.getDescription())) {
            activity.descriptionText.setText(commodity.getDescription());
        }
    }
}
