/*
 * Binds payment-method rows for a RecyclerView: a name, an icon chosen by the method's id, and a
 * check view. The check view's selected state is true only on the row whose adapter position
 * equals selectedPosition. setPayTypes replaces the list, and the caller must refresh rows after
 * changing the selection.
 */
package com.ralredex.dietplan.module.pay.adapter;

import android.widget.ImageView;

import com.melvetro.login.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.repository.bean.vip.VipPayType;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通会员-支付方式 适配器
 */
public final class VipCenterPayTypeAdapter extends BaseQuickAdapter<VipPayType.PayTypeConfigBean, BaseViewHolder> {

    // 选中的位置
    public int selectedPosition;

    public VipCenterPayTypeAdapter() {
        super(R.layout.vip_adapter_pay_type, new ArrayList<>());
    }

    public void setPayTypes(List<VipPayType.PayTypeConfigBean> payTypeConfigBeans) {
        super.setList(payTypeConfigBeans);
    }

    @Override
    public void convert(BaseViewHolder holder, VipPayType.PayTypeConfigBean o) {
        VipPayType.PayTypeConfigBean bean = (VipPayType.PayTypeConfigBean) o;
        if (bean != null) {
            holder.setText(R.id.pay_name, bean.getName());

            // Id 1 gets the alipay drawable and id 2 gets the wxpay drawable; any other id leaves
            // the icon the layout or a recycled row already had.
            if(bean.getId()==1){
                holder.setImageResource(R.id.pay_icon,R.drawable.alipay);
            } else if(bean.getId()==2){
                holder.setImageResource(R.id.pay_icon,R.drawable.wxpay);
            }

            ImageView iconView = holder.getView(R.id.iv_selected);
            // setSelected is called in both branches so the selected state from a recycled row is
            // cleared.
            if (selectedPosition == holder.getAbsoluteAdapterPosition()) {
                iconView.setSelected(true);
            } else {
                iconView.setSelected(false);
            }

        }
    }
}
