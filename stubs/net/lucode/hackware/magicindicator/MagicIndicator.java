// Stand-in for MagicIndicator (not served): only what the app calls.
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/** Hosts a navigator and passes it the pager's scroll events. */
public class MagicIndicator extends FrameLayout {
    private CommonNavigator navigator;

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonNavigator getNavigator() {
        return navigator;
    }

    public void setNavigator(CommonNavigator navigator) {
        // Setting the navigator it already holds rebuilds it here, and the navigator it replaces
        // gets no detach call; the library's MagicIndicator ignores a repeat and detaches the old
        // one.
        this.navigator = navigator;
        removeAllViews();
        if (navigator != null) {
            addView(navigator, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            navigator.onAttachToMagicIndicator();
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (navigator != null) navigator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    public void onPageSelected(int position) {
        if (navigator != null) navigator.onPageSelected(position);
    }

    public void onPageScrollStateChanged(int state) {
        if (navigator != null) navigator.onPageScrollStateChanged(state);
    }
}
