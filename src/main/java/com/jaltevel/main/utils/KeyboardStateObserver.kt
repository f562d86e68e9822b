package com.jaltevel.main.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View

/**
 * Watches the activity's content view and reports when the soft keyboard opens or closes. The
 * keyboard counts as open while more than a quarter of the view's height is covered.
 */
class KeyboardStateObserver private constructor(activity: Activity) {
    private val contentView: View = activity.findViewById(android.R.id.content)
    private var listener: OnKeyboardVisibilityListener? = null
    private var keyboardShown = false

    init {
        contentView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            contentView.getWindowVisibleDisplayFrame(rect)
            val height = contentView.rootView.height
            val shown = height - rect.bottom > height / 4
            if (shown != keyboardShown) {
                keyboardShown = shown
                if (shown) listener?.onKeyboardShow() else listener?.onKeyboardHide()
            }
        }
    }

    fun setKeyboardVisibilityListener(listener: OnKeyboardVisibilityListener?) {
        this.listener = listener
    }

    interface OnKeyboardVisibilityListener {
        fun onKeyboardShow()
        fun onKeyboardHide()
    }

    companion object {
        @JvmStatic
        fun getKeyboardStateObserver(activity: Activity): KeyboardStateObserver =
            KeyboardStateObserver(activity)
    }
}
