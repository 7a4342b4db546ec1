/*
 * Tree node for BaseNode adapters that holds an item type, a title and a ratio. getChildNode
 * returns the same list reference passed to the constructor, not a copy.
 */
package app.state.feedback.node;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public final class DietCategoryNode extends BaseNode {

    public final int itemType;
    public final String title;
    public final float ratio;
    public final List<BaseNode> childNodes;

    public DietCategoryNode(int itemType, String title, float ratio, float ratio1, List<BaseNode> nodeList) {
        this.itemType = itemType;
        this.title = title;
        this.ratio = ratio;
        this.childNodes = nodeList;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return this.childNodes;
    }
}
