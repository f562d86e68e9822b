/*
 * Gives every Animator.AnimatorListener callback an empty body, so subclasses override only the
 * events they need.
 */
package com.jaltevel.main.utils.animation

import android.animation.Animator

open class AnimatorListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {

    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
