package com.jaltevel.main.utils.image

import org.libpag.PAGView

/**
 * PAGView listener with empty callbacks, so a subclass overrides only the ones it needs.
 */
open class PagViewListener : PAGView.PAGViewListener {
    override fun onAnimationStart(view: PAGView?) {}

    override fun onAnimationEnd(view: PAGView?) {}

    override fun onAnimationCancel(view: PAGView?) {}

    override fun onAnimationRepeat(view: PAGView?) {}

    override fun onAnimationUpdate(view: PAGView?) {}
}
