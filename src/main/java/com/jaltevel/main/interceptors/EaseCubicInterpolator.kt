package com.jaltevel.main.interceptors

import android.view.animation.Interpolator

/**
 * The cubic-bezier timing curve from (0,0) to (1,1) with control points (x1,y1) and (x2,y2), as in
 * CSS cubic-bezier(x1, y1, x2, y2); e.g. (0, 0, 0.58, 1) is ease-out.
 */
class EaseCubicInterpolator(
    private val x1: Float, private val y1: Float,
    private val x2: Float, private val y2: Float
) : Interpolator {

    override fun getInterpolation(input: Float): Float {
        if (input <= 0f) return 0f
        if (input >= 1f) return 1f
        // x(t) rises monotonically for control x values in [0, 1], so bisection finds t with x(t) = input.
        var lo = 0f
        var hi = 1f
        var t = input
        repeat(30) {
            if (bezier(t, x1, x2) < input) lo = t else hi = t
            t = (lo + hi) / 2f
        }
        return bezier(t, y1, y2)
    }

    private fun bezier(t: Float, p1: Float, p2: Float): Float {
        val u = 1f - t
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t
    }
}
