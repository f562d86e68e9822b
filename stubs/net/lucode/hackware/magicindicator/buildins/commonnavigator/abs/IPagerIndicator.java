// Stand-in for MagicIndicator (not served): only what the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/** The mark under the titles of a CommonNavigator; implementers are Views laid over the titles. */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** The bounds of each title, in this indicator's coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
