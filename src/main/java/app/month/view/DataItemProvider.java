/*
 * Item provider for view type 3 in a multi-type BaseQuickAdapter list of WaterAmount items. It
 * supplies a fixed layout and, on each bind, attaches a NoopClickListener to one child view.
 */
package app.month.view;

import android.view.View;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class DataItemProvider extends BaseItemProvider<WaterAmount> {

    @Override
    public void convert(BaseViewHolder helper, WaterAmount data) {
        View editButton = helper.getView(2131297597);
        editButton.setOnClickListener(new NoopClickListener(this));
    }

    @Override
    public int getItemViewType() {
        return 3;
    }

    @Override
    public int getLayoutId() {
        return 2131492997;
    }
}
