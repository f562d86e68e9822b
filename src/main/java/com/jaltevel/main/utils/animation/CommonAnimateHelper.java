/*
 * Builds Android view animations in three styles: AndroidX spring physics, tween Animation objects
 * for alpha, scale and rotation, and property ObjectAnimator or AnimatorSet runs on translation,
 * rotation, scale and alpha. The spring and property methods start their animation before
 * returning. The tween methods only configure and return an Animation, which the caller must give
 * to a view. All spring overloads funnel into one method that turns friction and tension into a
 * damping ratio and stiffness. Listeners are attached only when non-null. The class keeps no
 * fields, and every call builds a new animation.
 */
package com.jaltevel.main.utils.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

/**
 * @desc 动画
 */

public class CommonAnimateHelper {
    /**
     * @param targetView  目标view
     * @param property    动画类型
     * @param startValue  开始value
     * @param finalPosition    结束value
     * @param friction    阻尼系数
     * @param tension     弹力系数
     */
    public SpringAnimation animSpring(View targetView,  DynamicAnimation.ViewProperty property, float startValue, float finalPosition, float friction, float tension) {
        // Convenience overload with no listeners; the spring still starts at once.
        return animSpring(targetView,property,startValue, finalPosition,friction, tension, null);
    }

    /**
     * @param targetView            目标view
     * @param property          动画类型
     * @param startValue            开始value
     * @param finalPosition              结束value
     * @param friction    阻尼系数
     * @param tension     弹力系数
     * @param listener              动画结束监听器
     */
    public SpringAnimation animSpring(View targetView ,  DynamicAnimation.ViewProperty property, float startValue, float finalPosition, float friction, float tension, DynamicAnimation.OnAnimationEndListener listener) {
        // Adds only the end listener and passes the update listener as null.
        return animSpring(targetView,property,startValue, finalPosition,friction, tension, listener, null);
    }

    /**
     * @param targetView              目标view
     * @param property            动画类型
     * @param startValue              开始value
     * @param finalPosition              结束value
     * @param friction    阻尼系数
     * @param tension     弹力系数
     * @param listener               动画结束监听器
      */
    public SpringAnimation animSpring(View targetView, DynamicAnimation.ViewProperty property, float startValue, float finalPosition, float friction, float tension,
                                      DynamicAnimation.OnAnimationEndListener listener, DynamicAnimation.OnAnimationUpdateListener updateListener) {
        SpringAnimation springAnimation;
        // The property chooses which view value moves, for example TRANSLATION_Y or SCALE_X;
        // finalPosition is in that property's units.
        springAnimation = new SpringAnimation(targetView, property);
        SpringForce springForce = new SpringForce(finalPosition);
        // mult is fixed at 1, so the damping ratio depends only on friction and tension.
        float mult = 1;
        //阻尼系数
        springForce.setDampingRatio(getDampingRatio(friction,tension, mult));
        //弹力系数
        springForce.setStiffness(tension);
        springAnimation.setSpring(springForce);
        // Without this the spring would start from the property's current value on the view.
        springAnimation.setStartValue(startValue);
        if (listener != null) {
            springAnimation.addEndListener(listener);
        }
        if (updateListener != null) {
            springAnimation.addUpdateListener(updateListener);
        }
        // Starts immediately; SpringAnimation requires this call on the main thread. The caller
        // can use the returned object to cancel or retarget the spring.
        springAnimation.start();
        return springAnimation;
    }

    /**
     * Ratio = friction / (2 * sqrt(tension * mult)). Friction 20, tension 100 and mult 1 give 20 /
     * 20 = 1.0, which settles with no overshoot; friction 10 gives 0.5, which bounces. Tension 0
     * divides by zero.
     */
    public float getDampingRatio(float friction, float tension, float mult) {
        double dampingRatio = friction / (2 * Math.sqrt(tension * mult));
        return (float) dampingRatio;
    }

    /**
     * 透明变化动画
     *
     * @param fromAlpha
     * @param toAlpha
     * @param duration
     * @param interpolator
     * @param listener
     */
    public AlphaAnimation animAlpha(float fromAlpha, float toAlpha, long duration, Interpolator interpolator, Animation.AnimationListener listener) {
        // Alpha 0 is fully transparent and 1 fully opaque; the animation is returned unstarted, so
        // the caller must pass it to a view's startAnimation.
        AlphaAnimation alpha = new AlphaAnimation(fromAlpha, toAlpha);
        alpha.setDuration(duration);
        if (interpolator != null) {
            alpha.setInterpolator(interpolator);
        }
        if (listener != null) {
            alpha.setAnimationListener(listener);
        }
        return alpha;
    }

    /**
     * The two ints are the pivot point in pixels, as in the other overloads.
     */
    public ScaleAnimation animScaleXY(float fromX, float toX, float fromY, float toY, int pivotX, int pivotY, long duration, Interpolator interpolator, Animation.AnimationListener listener) {
        // Scale factors are multiples of the view's size, so 1 leaves it unchanged and 0.5 halves
        // it.
        ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, pivotX, pivotY);
        scale.setDuration(duration);
        // The interpolator is set unconditionally here, whereas the alpha method skips a null one.
        scale.setInterpolator(interpolator);
        if (listener != null) {
            scale.setAnimationListener(listener);
        }
        return scale;
    }

    /**
     * As with the scale variant, the two ints are the rotation centre in pixels.
     */
    public RotateAnimation animRotation(float fromDegrees, float toDegrees, int pivotX, int pivotY, long duration, Interpolator interpolator, Animation.AnimationListener listener) {
        // Positive degrees turn clockwise from the view's drawn position; like the tween scale
        // methods, the animation is returned unstarted.
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        rotate.setDuration(duration);
        rotate.setInterpolator(interpolator);
        if (listener != null) {
            rotate.setAnimationListener(listener);
        }
        return rotate;
    }

    public ScaleAnimation animScaleXY(float fromX, float toX, float fromY, float toY, boolean fillAfter, long duration, Interpolator interpolator, Animation.AnimationListener listener) {
        // Without pivot arguments, the four-value constructor scales around the view's top-left
        // corner.
        ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY);
        scale.setDuration(duration);
        scale.setInterpolator(interpolator);
        // With fillAfter true the view keeps its final scale after the run; with false it snaps
        // back to its untransformed look.
        scale.setFillAfter(fillAfter);
        if (listener != null) {
            scale.setAnimationListener(listener);
        }
        return scale;
    }

    /**
     * 缩放动画有中心点
     *
     * @param fromX
     * @param toX
     * @param fromY
     * @param toY
     * @param pivotX
     * @param pivotY
     * @param fillAfter    是否保持动画后状态
     * @param duration
     * @param interpolator
     * @param listener
     */
    public ScaleAnimation animScaleXY(float fromX, float toX, float fromY, float toY, int pivotX, int pivotY, boolean fillAfter, long duration, Interpolator interpolator, Animation.AnimationListener listener) {
        // Same as the pixel-pivot variant above, plus the fillAfter choice.
        ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, pivotX, pivotY);
        scale.setDuration(duration);
        scale.setInterpolator(interpolator);
        scale.setFillAfter(fillAfter);
        if (listener != null) {
            scale.setAnimationListener(listener);
        }
        return scale;
    }

    /**
     * view的scale动画
     *
     * @param fromX
     * @param toX
     * @param fromY
     * @param toY
     * @param pivotX
     * @param pivotY
     * @param duration
     * @param interpolator
     * @param listener
     */
    public ScaleAnimation animScaleXYForever(float fromX, float toX, float fromY, float toY, int pivotX, int pivotY, long duration, Interpolator interpolator, Animation.AnimationListener listener) {
        ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY, pivotX, pivotY);
        scale.setDuration(duration);
        if (interpolator != null) {
            scale.setInterpolator(interpolator);
        }
        // INFINITE with REVERSE makes the scale grow and then shrink endlessly; with duration 500,
        // each half-cycle takes 500 ms until the animation is cleared or cancelled.
        scale.setRepeatCount(Animation.INFINITE);
        scale.setRepeatMode(Animation.REVERSE);
        if (listener != null) {
            // Because repeats are infinite, the listener's repeat callback fires on each
            // half-cycle.
            scale.setAnimationListener(listener);
        }
        return scale;
    }

    /**
     * view的scale动画
     *
     * @param fromX
     * @param toX
     * @param fromY
     * @param toY
     * @param duration
     * @param interpolator
     * @param listener
     */
    public ScaleAnimation animScaleXY(float fromX, float toX, float fromY, float toY, long duration, Interpolator interpolator, Animation.AnimationListener listener) {
        // No pivot is given, so like the fillAfter variant it scales from the top-left corner.
        ScaleAnimation scale = new ScaleAnimation(fromX, toX, fromY, toY);
        scale.setDuration(duration);
        if (interpolator != null) {
            scale.setInterpolator(interpolator);
        }
        if (listener != null) {
            scale.setAnimationListener(listener);
        }
        return scale;
    }

    /**
     * @param targetView
     * @param interpolator
     * @param duration
     * @param t
     */
    public ObjectAnimator animTranslationY(View targetView, Interpolator interpolator, long duration
            , Animator.AnimatorListener listener, float... t) {
        // The property name resolves to the view's setTranslationY. The values in t are pixel
        // keyframes: a single value animates from the current translation to it, and two or more
        // are passed through in turn.
        ObjectAnimator translateY = ObjectAnimator.ofFloat(targetView, "translationY", t);
        translateY.setDuration(duration);
        if (interpolator != null) {
            translateY.setInterpolator(interpolator);
        }
        if (listener != null) {
            translateY.addListener(listener);
        }
        // Property animators start here, unlike the tween methods; the caller can cancel through
        // the returned animator.
        translateY.start();
        return translateY;
    }

    public ObjectAnimator animTranslationY(View targetView, Interpolator interpolator, long duration, int repeatCount
            , Animator.AnimatorListener listener, float... t) {
        ObjectAnimator translateY = ObjectAnimator.ofFloat(targetView, "translationY", t);
        // repeatCount 0 plays once and 2 plays three times, while ValueAnimator.INFINITE repeats
        // until cancelled. Each repeat restarts from the first value.
        translateY.setRepeatCount(repeatCount);
        translateY.setDuration(duration);
        if (interpolator != null) {
            translateY.setInterpolator(interpolator);
        }
        if (listener != null) {
            translateY.addListener(listener);
        }
        translateY.start();
        return translateY;
    }

    /**
     * @param targetView
     * @param interpolator
     * @param repeatModel
     * @param duration
     * @param t
     */
    public ObjectAnimator animTranslationX(View targetView, Interpolator interpolator, int repeatModel, long duration, Animator.AnimatorListener listener, float... t) {
        ObjectAnimator translateX = ObjectAnimator.ofFloat(targetView, "translationX", t);
        translateX.setDuration(duration);
        // repeatModel is used as the repeat count, so it takes the same values as repeatCount in
        // the Y variant.
        translateX.setRepeatCount(repeatModel);
        if (interpolator != null) {
            translateX.setInterpolator(interpolator);
        }
        if (listener != null) {
            translateX.addListener(listener);
        }
        translateX.start();
        return translateX;
    }

    /**
     * @param targetView
     * @param interpolator
     * @param repeatModel
     * @param duration
     * @param t
     */
    public ObjectAnimator animRotation(View targetView, Interpolator interpolator, int repeatModel, long duration, Animator.AnimatorListener listener, float... t) {
        // Animates the view's rotation in degrees about its pivot, which by default is the view's
        // centre.
        ObjectAnimator translateX = ObjectAnimator.ofFloat(targetView, "rotation", t);
        translateX.setDuration(duration);
        translateX.setRepeatCount(repeatModel);
        if (interpolator != null) {
            translateX.setInterpolator(interpolator);
        }
        if (listener != null) {
            translateX.addListener(listener);
        }
        translateX.start();
        return translateX;
    }

    /**
     * @param targetView
     * @param interpolator
     * @param duration
     * @param t
     */
    public AnimatorSet animObjectScale(View targetView, Interpolator interpolator, long duration, Animator.AnimatorListener listener, float... t) {
        // Both axes get the same keyframes, so the view scales uniformly; a value of 1 is the
        // view's own size.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", t);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", t);
        AnimatorSet animator = new AnimatorSet();
        // The AnimatorSet passes its duration and interpolator on to both children.
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        if (listener != null) {
            // A listener on the set is told once for the pair, not once per axis.
            animator.addListener(listener);
        }
        animator.play(scaleX).with(scaleY);
        animator.start();
        return animator;
    }

    /**
     * @param targetView
     * @param interpolator
     * @param duration
     * @param repeatCount
     * @param t
     */
    public void animObjectScale(View targetView, Interpolator interpolator, long duration, int repeatCount, Animator.AnimatorListener listener, float... t) {
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", t);
        // Each child repeats on its own, and the set's end callback waits for both, so with an
        // infinite count it never ends.
        scaleX.setRepeatCount(repeatCount);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", t);
        scaleY.setRepeatCount(repeatCount);
        AnimatorSet animator = new AnimatorSet();
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.play(scaleX).with(scaleY);
        // Nothing is returned, so the caller has no handle to cancel the run.
        animator.start();
    }

    /**
     * @param targetView
     * @param interpolator
     * @param duration
     * @param repeatCount
     * @param t
     */
    public void animObjectScaleX(View targetView, Interpolator interpolator, long duration, int repeatCount, Animator.AnimatorListener listener, float... t) {
        // Animates both scaleX and scaleY, exactly like the repeating animObjectScale overload
        // above.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(targetView, "scaleX", t);
        scaleX.setRepeatCount(repeatCount);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(targetView, "scaleY", t);
        scaleY.setRepeatCount(repeatCount);
        AnimatorSet animator = new AnimatorSet();
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        if (listener != null) {
            animator.addListener(listener);
        }
        animator.play(scaleX).with(scaleY);
        animator.start();
    }

    /**
     * @param targetView
     * @param interpolator
     * @param duration
     * @param t
     */
    public void animObjectAlpha(View targetView, Interpolator interpolator, long duration, int repeatCount, Animator.AnimatorListener listener, float... t) {
        // Alpha keyframes run from 0 (transparent) to 1 (opaque); for example, values 1 and 0 with
        // repeatCount 1 fade out, then restart at full and fade out again.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(targetView, "alpha", t);
        alpha.setRepeatCount(repeatCount);
        alpha.setDuration(duration);
        if (interpolator != null) {
            alpha.setInterpolator(interpolator);
        }
        if (listener != null) {
            alpha.addListener(listener);
        }
        alpha.start();
    }


}
