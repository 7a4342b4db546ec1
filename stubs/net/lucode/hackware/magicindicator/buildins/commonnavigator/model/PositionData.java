// Stand-in for MagicIndicator's
// net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData (library not
// served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Bounds of one tab (mLeft..mBottom) and of its text (mContentLeft, mContentRight), in px. */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int contentWidth() {
        return mContentRight - mContentLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
