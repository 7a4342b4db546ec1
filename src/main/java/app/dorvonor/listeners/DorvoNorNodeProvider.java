/*
 * Binds the child rows, view type 1, of the diet node list with the item_diet_plan layout. A food
 * entry shows a cover image loaded through the Glide engine, its name, its weight with unit and
 * its calorie text. An exercise entry hides the image and shows its name, duration with unit and
 * burned calories. Each row then finds its parent header in the adapter and uses its index within
 * that group to choose divider visibility and background.
 */
package app.dorvonor.listeners;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralredex.dietplan.R;
import com.ralredex.dietplan.component.image.ImageEngine;
import com.ralredex.dietplan.repository.bean.record.DorvoNorBean;
import com.ralredex.dietplan.repository.bean.record.SportBean;

import java.math.BigDecimal;
import java.util.List;

import app.common.util.AppUtils;
import image.glide.GlideImageEngine;
import app.util.CommonUtils;

public final class DorvoNorNodeProvider extends BaseNodeProvider {

    @Override
    public void convert(BaseViewHolder helper, BaseNode item) {
        BaseNode node = (BaseNode) item;
        if (node instanceof DorvoNorBean) {
            // Makes the image visible again, since a recycled row may have had it hidden by an
            // exercise entry.
            helper.setGone(R.id.iv_food, false);
            DorvoNorBean dorvoNor = (DorvoNorBean) node;
            ImageView imageView = helper.getView(R.id.iv_food);
            ImageEngine imageEngine = AppUtils.createImageEngine(imageView);
            // The cast requires createImageEngine to return a GlideImageEngine; any other engine
            // would throw ClassCastException.
            GlideImageEngine glideEngine = (GlideImageEngine) imageEngine;
            glideEngine.loadUrl(dorvoNor.coverImage);
            glideEngine.display();
            //食物名称
            helper.setText(R.id.tv_name, dorvoNor.name);

            //份量
            if (dorvoNor.weight > 0.0F) {
                // Only a positive weight is shown. Otherwise tv_quantity is cleared.
                String weightStr = String.valueOf(CommonUtils.round(dorvoNor.weight));
                // A positive weight that rounds to 0.0 is shown as 0. Otherwise stripTrailingZeros
                // trims the text, so 150.0 becomes 150 and 2.50 becomes 2.5.
                if (kotlin.jvm.internal.Intrinsics.areEqual(weightStr, "0.0")) {
                    weightStr = "0";
                } else {
                    weightStr = new BigDecimal(weightStr).stripTrailingZeros().toPlainString();
                }
                // The unit is appended with no space in between.
                weightStr = kotlin.jvm.internal.Intrinsics.stringPlus(weightStr, dorvoNor.weightUnit);
                helper.setText(R.id.tv_quantity, weightStr);
            } else {
                helper.setText(R.id.tv_quantity, "");
            }

            //热量
            String calorie = dorvoNor.getHeatText() + "千卡";
            helper.setText(R.id.tv_heat, calorie);
        } else if (node instanceof SportBean) {
            // Exercise rows hide the food image.
            helper.setGone(R.id.iv_food, true);
            SportBean sport = (SportBean) node;

            //运动名称
            helper.setText(R.id.tv_name, sport.name);

            //时长
            String durationStr = "" + CommonUtils.formatNumber(sport.duration) + sport.durationUnit;
            helper.setText(R.id.tv_quantity, durationStr);

            // stringPlus joins the burned calories' text with the 千卡 suffix.
            String caloriesStr = kotlin.jvm.internal.Intrinsics.stringPlus(sport.getBurnedCalories(), "千卡");
            helper.setText(R.id.tv_heat, caloriesStr);
        }

        //分割线
        Integer parentPosition = null;
        BaseNodeAdapter adapter = getAdapter();
        if (adapter != null) {
            // parentPosition stays null only when the provider has no adapter, and then the
            // divider and background are left untouched.
            parentPosition = adapter.findParentNode(helper.getAdapterPosition());
        }
        if (parentPosition != null) {
            BaseNode baseNode = null;
            BaseQuickAdapter adapter1 = getAdapter();
            if (adapter1 != null) {
                baseNode = (BaseNode) adapter1.getItem(parentPosition);
            }
            if (baseNode != null) {
                List<BaseNode> list = baseNode.getChildNode();
                // count is the number of children under this header, and a null child list counts
                // as zero.
                int count = list == null ? 0 : list.size();
                // This is the row's index within its group. With the header at position 3, the row
                // at position 4 is index 0 and the row at position 6 is index 2.
                int itemCount = helper.getAdapterPosition() - parentPosition - 1;
                // The single-child case is checked first, so the only row of a group gets a
                // visible divider and shape_one_diet_bg. In a group of 3, indexes 0 and 1 hide the
                // divider and use the numbered resource, while index 2 shows it and uses
                // shape_one_diet_bg.
                if (count == 1) {
                    helper.setGone(R.id.v_divider, false);
                    helper.setBackgroundResource(R.id.rl_container, R.drawable.shape_one_diet_bg);
                } else if (itemCount == 0) {
                    helper.setGone(R.id.v_divider, true);
                    helper.setBackgroundResource(R.id.rl_container, 2131100221);
                } else if (itemCount == count - 1) {
                    helper.setGone(R.id.v_divider, false);
                    helper.setBackgroundResource(R.id.rl_container, R.drawable.shape_one_diet_bg);
                } else {
                    helper.setGone(R.id.v_divider, true);
                    helper.setBackgroundResource(R.id.rl_container, 2131100221);
                }
            }
        }
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_diet_plan;
    }
}
