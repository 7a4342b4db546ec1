/*
 * Binds a list of VIP goods to price-option rows for a RecyclerView through BaseQuickAdapter. Each
 * row shows the name, the current and old price, and a short-description badge. The row whose
 * adapter position equals selectedPosition gets the selected background. setGoods replaces the
 * whole list, and convert runs for each row that is bound. Nothing in this class re-binds rows
 * when selectedPosition changes, so the caller must refresh them after changing it.
 */
package com.ralredex.dietplan.module.pay.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melvetro.login.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.repository.bean.vip.VipGoods;

import java.util.ArrayList;
import java.util.List;

/**
 * 开通会员-价格列表 适配器
 */
public final class VipCenterMoneyAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    // 选中的位置
    public int selectedPosition;

    public VipCenterMoneyAdapter() {
        super(R.layout.vip_adapter_pay_option, new ArrayList<>());
    }

    /**
     * Items are stored as Object; convert casts each one back to DataCommoditySidBean, so the list
     * must hold only that type or binding throws ClassCastException.
     */
    public void setGoods(List<VipGoods.DataCommoditySidBean> dataCommoditySids) {
        super.setList(dataCommoditySids);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {


        if (o != null) {

            VipGoods.DataCommoditySidBean bean = (VipGoods.DataCommoditySidBean) o;

            TextView title = holder.getView(R.id.tv_name);
            title.setText(bean.getName());

            TextView price = holder.getView(R.id.tv_money);
            // Concatenating with "" turns whatever getPrice returns into text; a null value would
            // show as "null".
            price.setText(bean.getPrice() + "");

            TextView payed = holder.getView(R.id.tv_money2);
            payed.setText(bean.getOld_price() + "");

            int clickPos = holder.getAbsoluteAdapterPosition();
            // Both branches set a background, so a recycled row never keeps the highlight of the
            // item it showed before.
            if (selectedPosition == clickPos) {
                holder.setBackgroundResource(R.id.bg, R.drawable.draw_rectangle_corner_8px_select_status);
            } else {
                holder.setBackgroundResource(R.id.bg, R.drawable.draw_rectangle_corner_8px_unselect);
            }

            TextView discount = holder.getView(R.id.tv_money_measure);
            FrameLayout measureLayout = holder.getView(R.id.fl_measure);
            // The badge container is hidden when the short description is null or empty, and the
            // text is only set when it is shown.
            if (TextUtils.isEmpty(bean.getDescription_short())) {
                measureLayout.setVisibility(View.GONE);
            } else {
                measureLayout.setVisibility(View.VISIBLE);
                discount.setText(bean.getDescription_short() + "");
            }

        }


    }
}
