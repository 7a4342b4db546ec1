/*
 * Binds the section header rows, view type 0, of the diet node list with the
 * item_section_diet_feed layout. Each header shows a category node's title and its ratio,
 * formatted and followed by 千卡.
 */
package app.dorvonor.listeners;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;

import app.state.feedback.node.DietCategoryNode;
import app.util.CommonUtils;
import app.util.Logger2;

public final class DorvoNorHeadNodeProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        BaseNode node = (BaseNode) item;
        // The item must be a DietCategoryNode; this cast sits outside the try block, so any other
        // node type throws here.
        helper.setText(R.id.tvSectionFeedKind, ((DietCategoryNode) node).title);
        try {
            Logger2.logError("DorvoNorHeadNodeProvider", kotlin.jvm.internal.Intrinsics.stringPlus("ingested: ", ((DietCategoryNode) node).ratio));
            // Both branches build the same text, so item type 5 renders like any other header. Any
            // exception while logging or formatting is swallowed and tv_heat is left unset for
            // this bind.
            if (((DietCategoryNode) node).itemType == 5) {
                helper.setText(R.id.tv_heat, CommonUtils.formatNumber(((DietCategoryNode) node).ratio) + "千卡");
            } else {
                helper.setText(R.id.tv_heat, CommonUtils.formatNumber(((DietCategoryNode) node).ratio) + "千卡");
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_section_diet_feed;
    }
}
