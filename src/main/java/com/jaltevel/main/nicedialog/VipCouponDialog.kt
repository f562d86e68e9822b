/*
 * Shows a full-screen coupon dialog that randomly presents either a static image or a PAG
 * animation, and turns any tap into a "received" flow. Each of the three click handlers reveals
 * receiveCouponImageView, records the receipt through UserRechargeViewModel and starts
 * scaleIntroView. When that scale ends, showReceiveAnimal runs, and when it ends the dialog calls
 * onReceive and dismisses itself. Content for both coupon views is loaded in onAttachedToWindow,
 * after the binding exists.
 */
package com.jaltevel.main.nicedialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import com.blankj.utilcode.util.BarUtils
import com.jaltevel.main.R
import com.jaltevel.main.databinding.DialogVipCouponBinding
import com.jaltevel.main.utils.RandomUtil
import com.jaltevel.main.utils.image.play
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.viewmodel.UserRechargeViewModel

/**
 * useLocationY is the screen Y the coupon flies toward; onReceive runs after the final animation,
 * just before dismiss.
 */
class VipCouponDialog(
    context: Context,
    private val useLocationY: Float,
    private val onReceive: () -> Unit
) : Dialog(
    context, R.style.Translucent_HALF
) {

    /**
     * Assigned in onCreate; onAttachedToWindow checks isInitialized before using it.
     */
    private lateinit var mDatabind: DialogVipCouponBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mDatabind = DialogVipCouponBinding.inflate(layoutInflater)
        setCanceledOnTouchOutside(false)
        setContentView(mDatabind.root)
        val window = window
        if (window != null) {
            // Reassigns the window's own attributes with width and height set to MATCH_PARENT so
            // the layout fills the screen.
            window.attributes = if ((getWindow() == null) || getWindow()?.attributes == null) {
                null
            } else {
                getWindow()?.attributes?.apply {
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                }
            }
        }
        mDatabind.ivCoupon.setOnClickListener {
            mDatabind.receiveCouponImageView.visibility = View.VISIBLE
            mDatabind.ivCoupon.visibility = View.INVISIBLE
            UserRechargeViewModel.saveReceive()
            scaleIntroView()
        }
        mDatabind.pagView.setOnDebounceClickListener {
            mDatabind.receiveCouponImageView.visibility = View.VISIBLE
            mDatabind.pagView.visibility = View.INVISIBLE
            UserRechargeViewModel.saveReceive()
            scaleIntroView()
        }
        // The close button also records a receipt and runs the same animation, hiding pagView
        // whichever coupon view was shown.
        mDatabind.ivClose.setOnClickListener {
            mDatabind.receiveCouponImageView.visibility = View.VISIBLE
            mDatabind.pagView.visibility = View.INVISIBLE
            UserRechargeViewModel.saveReceive()
            scaleIntroView()
        }

        // Parity of the random number picks the presentation: for example 37 % 2 = 1 shows
        // pagView, while an even number shows ivCoupon.
        val couponRandom = RandomUtil.getNum(0, 100) % 2
        if (couponRandom == 0) {
            mDatabind.ivCoupon.visibility = View.VISIBLE
            mDatabind.pagView.visibility = View.INVISIBLE
        } else {
            mDatabind.ivCoupon.visibility = View.INVISIBLE
            mDatabind.pagView.visibility = View.VISIBLE
        }
    }

    /**
     * Shrinks receiveCouponImageView from full size to zero about its centre over 300 ms, then
     * hides it and hands off to showReceiveAnimal.
     */
    private fun scaleIntroView() {
        val scaleAnimation = ScaleAnimation(
            1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        scaleAnimation.duration = 300
        scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mDatabind.receiveCouponImageView.visibility = View.INVISIBLE

                showReceiveAnimal()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        mDatabind.receiveCouponImageView.startAnimation(scaleAnimation)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (this::mDatabind.isInitialized) {
            mDatabind.ivCoupon.setImageResource(R.drawable.ic_forever_vip_bg)
            mDatabind.pagView.play(context.assets, "pag/ic_coupon.pag")
        }
    }

    private fun showReceiveAnimal() {
        val coupon = IntArray(2)
        // The view's top-left corner in screen pixels, used as the start point for the fly-out
        // translation.
        mDatabind.receiveCouponImageView.getLocationOnScreen(coupon)//获取在屏幕上的绝对坐标
        val animationSet = AnimationSet(true)
        val scaleAnimation = ScaleAnimation(
            1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF,
            0.5f, Animation.RELATIVE_TO_SELF, 0.5f
        )
        // Moves left by the view's x so its left edge reaches 0, and vertically to useLocationY
        // less the status bar. For example, a view at (200, 900) with useLocationY 300 and a 60 px
        // bar gives dx -200 and dy 300-900-60 = -660.
        val translateAnimation = TranslateAnimation(
            Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
            0f - coupon[0], Animation.ABSOLUTE, 0f, Animation.ABSOLUTE,
            useLocationY - coupon[1] - BarUtils.getStatusBarHeight()
        )
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(translateAnimation)
        // The set's duration applies to both children; fillAfter keeps the shrunken, moved state
        // until the view is hidden.
        animationSet.duration = 1000
        animationSet.fillAfter = true
        animationSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {

            }

            override fun onAnimationEnd(animation: Animation?) {
                mDatabind.receiveCouponImageView.visibility = View.INVISIBLE
                onReceive()
                dismiss()
            }

            override fun onAnimationRepeat(animation: Animation?) {

            }

        })
        mDatabind.receiveCouponImageView.startAnimation(animationSet)
    }

    /**
     * Any exception from showing the dialog is swallowed, so a failed show leaves it unshown
     * without error.
     */
    override fun show() {
        try {
            super.show()
        } catch (ignore: Exception) {
        }
    }

}
