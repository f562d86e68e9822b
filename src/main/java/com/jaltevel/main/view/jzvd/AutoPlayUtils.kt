package com.jaltevel.main.view.jzvd

/**
 * State shared by lists that auto-play videos.
 */
object AutoPlayUtils {
    /** Adapter position of the row whose player is playing, or -1 when none is. */
    @JvmField
    var positionInList = -1
}
