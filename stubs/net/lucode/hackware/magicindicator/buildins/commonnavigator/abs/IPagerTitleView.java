// Stand-in for MagicIndicator (not served): only what the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title of a CommonNavigator; implementers are Views. Told when its page is selected or
 * deselected, and how far it is entered or left while the pager scrolls (percent 0..1).
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
