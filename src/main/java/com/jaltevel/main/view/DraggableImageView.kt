/*
 * Moves an ImageView under the finger while still reporting taps. A single touch listener records
 * the finger-to-view offset on down, repositions the view in screen coordinates on each move, and
 * calls performClick on release only if the finger never went more than 10 px from its starting
 * point.
 */
package com.jaltevel.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

class DraggableImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatImageView(context, attrs, defStyle) {
    private var dX = 0f
    private var dY = 0f
    private var lastX = 0f
    private var lastY = 0f
    private var canDrag = false
    private var isDragged = false

    init {
        // 设置触摸事件
        setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // 记录触摸事件的初始位置
                    lastX = event.rawX
                    lastY = event.rawY
                    // 记录View与触摸点之间的偏移
                    dX = view.x - event.rawX
                    dY = view.y - event.rawY

                    isDragged = false
                    canDrag = false

                    // Returning true claims the gesture so the MOVE and UP events reach this
                    // listener.
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    // 根据触摸事件的位置计算View的新位置
                    val newX = event.rawX + dX
                    val newY = event.rawY + dY

                    // 移动View
                    view.x = newX
                    view.y = newY

                    // Movement over 10 px on either axis, in screen coordinates, marks the
                    // gesture a drag and suppresses the click.
                    if (abs(lastX - event.rawX) > 10f || abs(lastY - event.rawY) > 10f) {
                        isDragged = true
                    }

                    true
                }
                MotionEvent.ACTION_UP -> {
                    // Only a gesture that never crossed the drag threshold counts as a click.
                    if (!isDragged) {
                        if (view.parent is View) {
                            performClick()
                        }
                    }
                    // 触摸事件结束
                    true
                }
                else -> false
            }
        }
    }
}
