// Stand-in for MagicIndicator's net.lucode.hackware.magicindicator.abs.IPagerNavigator (library not
// served by any registry).
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: it gets the pager's events through the indicator. */
public interface IPagerNavigator {

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void notifyDataSetChanged();
}
