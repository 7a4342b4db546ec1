/*
 * Item provider for view type 0 of the WaterAmount list. It supplies a fixed layout and, on each
 * bind, stores the row's content view as a MonthItemView in a public field. Only the most recently
 * bound row is held.
 */
package app.month.view;

import com.melvetro.login.R;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.module.main.month.MonthItemView;

public class MonthItemProvider extends BaseItemProvider<WaterAmount> {

    public MonthItemView monthItemView;

    @Override
    public void convert(BaseViewHolder helper, WaterAmount data) {
        monthItemView = (MonthItemView) helper.getView(R.id.content);
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return 2131493016;
    }
}
