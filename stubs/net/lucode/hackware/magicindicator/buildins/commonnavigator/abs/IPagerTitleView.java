// Stand-in for MagicIndicator's
// net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView (library not
// served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab's title; CommonNavigator tells it when its tab becomes selected or not. */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
