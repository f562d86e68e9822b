/*
 * The MagicIndicator has page-change methods of its own, so binding only means registering a
 * ViewPager2 callback that forwards each event to them with the same arguments.
 */
package com.jaltevel.main.utils

import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.MagicIndicator

object ViewPagerHelper {

    /**
     * Forwards the pager's scroll, selection and state changes to the indicator.
     */
    @JvmStatic
    fun bind(magicIndicator: MagicIndicator, viewPager: ViewPager2) {
        // Each call registers a new callback, so binding the same pair twice would deliver every
        // event twice.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                magicIndicator.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                magicIndicator.onPageScrollStateChanged(state)
            }
        })
    }
}
