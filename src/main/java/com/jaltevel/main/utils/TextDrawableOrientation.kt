/*
 * Drawable side codes; START equals LEFT and END equals RIGHT.
 */
package com.jaltevel.main.utils

object TextDrawableOrientation {
    const val LEFT = 1
    const val START = LEFT

    const val TOP = 2

    const val RIGHT = 3
    const val END = RIGHT

    const val BOTTOM = 4
}
