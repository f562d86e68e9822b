/*
 * Wraps a single content view and lets it be dragged past its top or bottom edge, then springs it
 * back. dispatchTouchEvent filters out moves inside the touch slop, then takeEvent asks
 * isCanPullStart, isCanPullEnd and canScrollInternal whether the child can still scroll; if it
 * cannot, the move scrolls this container, damped by getScrollFraction, instead of reaching the
 * child. On lift, smoothScrollTo starts a Scroller that computeScroll drives back to 0, and
 * pullPaused keeps computeScroll idle while a finger is down. The listener hears onBounce on each
 * pulled move and overBounce once the view is back at rest.
 */
package com.jaltevel.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Scroller;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltevel.main.R;

public class UniversalBounceView extends FrameLayout implements IPull {

    private static final String TAG = UniversalBounceView.class.getSimpleName();
    /**
     * Also the delay before the overBounce check, so the check runs when the return animation
     * should have ended.
     */
    private static final int SCROLL_DURATION = 200; // scroll back duration
    private static final float SCROLL_FRACTION = 0.4f;
    private boolean pullEnabled = true; // Whether to enable pull
    private View child; // content view
    private boolean pullPaused; // Whether to pause
    private float downY; // down Y
    private float lastDownY; // record down y
    private float moveDiffY; // move diff
    private int lastPointerIndex;
    private Scroller scroller; // Scroller
    private int mPointerId; // pointerId
    /**
     * Per instance, so each view's limit follows its own most recent resize.
     */
    private float VIEW_SCROLL_MAX = 720; // maximum scroll distance
    private int viewHeight;
    /**
     * Set once a drag has travelled past the slop, and read on lift.
     */
    private boolean isNotJustInClickMode;
    private OnBounceStateListener onBounceStateListener; // status listener
    /**
     * Y of the last down; after the first move beyond the slop it becomes Integer.MIN_VALUE, so
     * every later move of the gesture skips the slop filter.
     */
    private float tmpY;
    /**
     * Replaced in init by 1.5 times the system's scaled touch slop.
     */
    private int touchSlop = 8;
    private static final int VIEW_TYPE_NORMAL = 0; // normal view
    private static final int VIEW_TYPE_ABSLISTVIEW = 1;
    private static final int VIEW_TYPE_SCROLLVIEW = 2;
    private int viewType = VIEW_TYPE_NORMAL;
    /**
     * Distance moved, summed in scaled pixels, until it reaches touchSlop.
     */
    private int moveDelta;
    /**
     * When false, dispatchTouchEvent consumes every event and the child gets none.
     */
    private boolean isTouch = true;

    /**
     * Ignores the decelerate factor and returns the square root of the elapsed fraction, so a
     * quarter of the time covers half the distance.
     */
    class CustomDecInterpolator extends DecelerateInterpolator {
        public CustomDecInterpolator() {
        }

        public CustomDecInterpolator(float factor) {
            super(factor);
        }

        public CustomDecInterpolator(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        public float getInterpolation(float input) {
            return (float) Math.pow(input, 0.5);
        }
    }

    public UniversalBounceView(Context context) {
        super(context);
        init(context);
    }

    public UniversalBounceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UniversalBounceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context) {
        scroller = new Scroller(context, new CustomDecInterpolator());
        // A move must travel 1.5 times the system threshold before it counts as a drag.
        touchSlop = (int) (ViewConfiguration.get(context).getScaledTouchSlop() * 1.5);
    }

    /**
     * Takes the first child as the content; with no children, pulling is turned off and a detached
     * placeholder View is used, so the instanceof checks never see null.
     */
    private void checkCld() {
        int childCount = getChildCount();
        if (1 <= childCount) {
            child = getChildAt(0);
        } else if (0 == childCount) {
            pullEnabled = false;
            child = new View(getContext());
        } else {
            throw new ArrayIndexOutOfBoundsException("child count can not be less than 0 and more than one.");
        }
    }

    @Override
    protected void onFinishInflate() {
        checkCld();
        super.onFinishInflate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The limit is a third of the height, divided as int: a height of 1000 gives 333.
        VIEW_SCROLL_MAX = (viewHeight = h) / 3;
    }

    public void setTouch(boolean touch) {
        isTouch = touch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!isTouch) {
            return true;
        }
        try {
            if (isPullEnable()) {
                if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    float mY = ev.getY();
                    // Moves within touchSlop of the down point go straight to the children, so
                    // taps and small jitters never start a pull.
                    if (Math.abs(mY - tmpY) < touchSlop) {
                        return super.dispatchTouchEvent(ev);
                    } else {
                        // MIN_VALUE makes the distance check fail for the rest of the gesture,
                        // until the next down resets tmpY.
                        tmpY = Integer.MIN_VALUE;
                    }
                }
                return takeEvent(ev);
            }
        } catch (IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }

        // Reached when pulling is off or an exception was caught; an invisible view reports the
        // event as handled.
        return getVisibility() != VISIBLE || super.dispatchTouchEvent(ev);
    }

    private void handleInternal() {

    }


    /**
     * Returns true to consume a move that pulled this view; otherwise it passes the event on to
     * the children through super.dispatchTouchEvent.
     */
    private boolean takeEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPointerId = event.getPointerId(0);
                downY = event.getY();
                tmpY = downY;
                // Abort any scroll animations
                scroller.setFinalY(scroller.getCurrY());
                setScrollY(scroller.getCurrY());
                // abortAnimation jumps to the final position, so setting that to the current one
                // first freezes a running return where it is instead of snapping to 0.
                scroller.abortAnimation();
                // Keeps computeScroll from moving the view while the finger is down.
                pullPaused = true;
                isNotJustInClickMode = false;
                moveDelta = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                handlePointerUp(event, 1);
                break;
            case MotionEvent.ACTION_MOVE:
                // Follows the tracked pointer, which may change after a secondary pointer lifts.
                lastPointerIndex = event.findPointerIndex(mPointerId);
                lastDownY = event.getY(lastPointerIndex);
                // The diff is measured from the previous move, not the first down, because downY
                // is updated next; e.g. a 10 px finger move at rest scrolls 5 px (fraction 0.5).
                moveDiffY = Math.round((lastDownY - downY) * getScrollFraction());
                downY = lastDownY;
                boolean canPullStart = isCanPullStart();
                boolean canPullEnd = isCanPullEnd();
                int currentScrollY = getScrollY();

                // Scroll position this move would produce; a negative value means the content is
                // pulled down from the top.
                float mY = currentScrollY - moveDiffY;

                // When the child can still scroll, the move goes to it unchanged.
                if (canScrollInternal(currentScrollY, canPullStart, canPullEnd)) {
                    handleInternal();
                    break;
                }

                // Past the limit the move is consumed without scrolling further, so the pull stops
                // there.
                if (Math.abs(currentScrollY) > VIEW_SCROLL_MAX) {
                    return true;
                }
                // A pull is taken only when the child is at that edge and the result lies on that
                // side of 0.
                boolean startPulling = (canPullStart && mY < 0);
                boolean endPulling = (canPullEnd && mY > 0);
                if (startPulling || endPulling) {
                    if (moveDelta < touchSlop) {
                        moveDelta += Math.abs(moveDiffY);
                    } else {
                        isNotJustInClickMode = true;
                    }
                    if (onBounceStateListener != null) {
                        onBounceStateListener.onBounce();
                    }
                    // moveDiffY is positive when the finger goes down, so the sign is flipped to
                    // reveal space above the content.
                    scrollBy(0, (int) -moveDiffY);
                    return true;
                } else {
                    break;
                }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pullPaused = false;
                smoothScrollTo(0);
                // Turning the UP into CANCEL keeps the child from firing a click at the end of a
                // drag.
                if (isNotJustInClickMode) {
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                // Runs after SCROLL_DURATION and reports overBounce only if the return has brought
                // the scroll back to 0 by then.
                postDelayed(() -> {
                    if (getScrollY() == 0) {
                        if (onBounceStateListener != null) {
                            onBounceStateListener.overBounce();
                        }
                    }
                }, SCROLL_DURATION);
                break;
            default:
                break;

        }
        return super.dispatchTouchEvent(event);
    }


    /**
     * Returns true when the move belongs to the child rather than to a pull. A list or ScrollView
     * that sits at both edges feeds the child until the slop is used up, then pulls;
     * NestedScrollView goes to the shared rules below, and any other view always pulls.
     */
    private boolean canScrollInternal(int scrollY, boolean canPullStart, boolean canPullEnd) {
        if (child instanceof RecyclerView ||
                child instanceof AbsListView ||
                child instanceof ScrollView) {
            viewType = VIEW_TYPE_ABSLISTVIEW;
            if (canPullStart && canPullEnd) {
                isNotJustInClickMode = true;
                if (moveDelta < touchSlop) {
                    moveDelta += Math.abs(moveDiffY);
                    return true;
                }
                return false;
            }
        } else if (child instanceof ChatView) {
            viewType = VIEW_TYPE_ABSLISTVIEW;
            if (canPullStart && canPullEnd) {
                isNotJustInClickMode = true;
                if (moveDelta < touchSlop) {
                    moveDelta += Math.abs(moveDiffY);
                    return true;
                }
                return false;
            }
        } else if (child instanceof ScrollView ||
                child instanceof NestedScrollView) {
            viewType = VIEW_TYPE_SCROLLVIEW;
        } else {
            return false;
        }
        // At rest the child gets moves that scroll it away from an edge, e.g. the finger moving up
        // while at the top, and any move while it is at neither edge.
        if ((scrollY == 0 && canPullStart && moveDiffY < 0f) ||
                (scrollY == 0 && canPullEnd && moveDiffY > 0f) ||
                !canPullStart && !canPullEnd) {
            return true;
        }
        // Otherwise the first moves up to the slop still go to the child, and only later ones
        // pull.
        if (moveDelta < touchSlop) {
            moveDelta += Math.abs(moveDiffY);
            return true;
        }
        isNotJustInClickMode = true;
        return false;
    }

    /**
     * When the lifted pointer is the tracked one, tracking moves to the other of the first two
     * pointers and downY is reset to its Y, so the next diff does not jump.
     */
    private void handlePointerUp(MotionEvent event, int pointerIndexShift) {
        final int pointerIndex = event.getActionIndex();
        final int pointerId = event.getPointerId(pointerIndex);
        if (mPointerId == pointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mPointerId = event.getPointerId(newPointerIndex);
            downY = event.getY(newPointerIndex);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    /**
     * Animates from the current scroll to the target over SCROLL_DURATION; postInvalidate makes
     * computeScroll run to advance it.
     */
    private void smoothScrollTo(int newScrollValue) {
        int oldScrollValue = getScrollY();
        scroller.startScroll(0, oldScrollValue, 0, newScrollValue - oldScrollValue, SCROLL_DURATION);
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While a finger is down, the position comes from the touch, not from the Scroller.
        if (pullPaused) return;
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    /***
     * fraction calc
     * curve is  y = -0.4 * cos(pi(x+1)) + 0.1
     * border x >= 0 <= 1
     * border y >= 0.1
     *
     * @return float fraction
     */
    private float getScrollFraction() {
        // Resistance falls from 0.5 at rest to 0.1 at half the limit: x of 0 gives -0.4 times
        // cos(pi) plus 0.1, which is 0.5; x of 0.25 gives about 0.38; x of 0.5 gives 0.1; and
        // larger x is clamped to 0.1.
        float x = Math.abs(getScrollY()) / VIEW_SCROLL_MAX;
        float fraction;
        if (x < 1.0f) {
            fraction = x;
        } else {
            fraction = 1.0f;
        }
        fraction = (float) (Math.cos((fraction + 1) * Math.PI) * (-2) / 5) + 0.1f;
        return fraction > 0.1f ? fraction : 0.1f;
    }

    @Override
    public boolean isPullEnable() {
        return pullEnabled;
    }

    /*
     * pull down
     * @return whether the content is at its start
     */
    @Override
    public boolean isCanPullStart() {
        // ChatView is checked through its inner RecyclerView, found by list_content.
        if (child instanceof ChatView) {
            RecyclerView recyclerView = child.findViewById(R.id.list_content);
            return !(recyclerView.canScrollVertically(-1));
        } else if (child instanceof RecyclerView) {
            return !((RecyclerView) child).canScrollVertically(-1);
        } else if (child instanceof AbsListView) {
            return !((AbsListView) child).canScrollVertically(-1);
        } else if (child instanceof RelativeLayout || child instanceof FrameLayout ||
                child instanceof LinearLayout || child instanceof WebView || child instanceof View) {
            // child instanceof View holds for any child, so every other view, ScrollView and
            // WebView included, counts as at its start when its own scrollY is 0.
            return child.getScrollY() == 0;
        } else {
            return false;
        }
    }

    /*
     * pull up
     * @return whether the content is at its end
     */
    @Override
    public boolean isCanPullEnd() {
        if (child instanceof ChatView) {
            RecyclerView recyclerView = child.findViewById(R.id.list_content);
            return !(recyclerView.canScrollVertically(1));
        } else if (child instanceof RecyclerView) {
            return !((RecyclerView) child).canScrollVertically(1);
        } else if (child instanceof AbsListView) {
            AbsListView absListView = (AbsListView) child;
            // visibleItemCount holds the last visible position, so the index below picks the last
            // visible child.
            int firstVisibleItem = absListView.getFirstVisiblePosition();
            int visibleItemCount = absListView.getLastVisiblePosition();
            View subChild = absListView.getChildAt(visibleItemCount - firstVisibleItem);
            if (subChild == null) {
                // listview empty
                return false;
            }
            // At the end only when the last item is visible and its bottom is inside the list.
            return absListView.getCount() - 1 == visibleItemCount
                    && subChild.getBottom() <= absListView.getHeight();
        } else if (child instanceof ScrollView) {
            View scrollSub = ((ScrollView) child).getChildAt(0);
            if (scrollSub == null) {
                return true;
            }
            // At the end once scrolled at least the content height minus the view height.
            return child.getScrollY() >= scrollSub.getHeight() - child.getHeight();
        } else if (child instanceof NestedScrollView) {
            View scrollSub = ((NestedScrollView) child).getChildAt(0);
            if (scrollSub == null) {
                return true;
            }
            return child.getScrollY() >= scrollSub.getHeight() - child.getHeight();
        } else if (child instanceof WebView) {
            // Content height scaled to pixels, minus the visible bottom edge; within 10 px counts
            // as the end.
            return (((WebView) child).getContentHeight() * ((WebView) child).getScale()
                    - (((WebView) child).getHeight() + ((WebView) child).getScrollY())) <= 10f;
        } else if (child instanceof RelativeLayout || child instanceof FrameLayout ||
                child instanceof LinearLayout || child instanceof View) {
            // Plain views count as at both edges when not scrolled, so they can be pulled either
            // way.
            return child.getScrollY() == 0;
        } else {
            return false;
        }
    }

    /*
     * @param replaceChildView new view
     */
    public void replaceAddChildView(View replaceChildView) {
        // A null view is ignored; otherwise every child is removed and the new one becomes the
        // content that the pull checks use.
        if (replaceChildView != null) {
            this.removeAllViews();
            child = replaceChildView;
            this.addView(replaceChildView);
        }
    }

    /*
     * @param enabled whether pulling is enabled
     */
    public void setPullEnabled(boolean enabled) {
        pullEnabled = enabled;
    }

    public void setOnBounceStateListener(OnBounceStateListener onBounceStateListener) {
        this.onBounceStateListener = onBounceStateListener;
    }


    /**
     * onBounce fires on each pulled move; overBounce fires after release once the view is back at
     * 0.
     */
    public interface OnBounceStateListener {
        void onBounce();

        void overBounce();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // These two exceptions are printed and swallowed, and the key then reports as not handled.
        try {
            return super.dispatchKeyEvent(event);
        } catch (IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void dispatchWindowFocusChanged(boolean hasFocus) {
        try {
            super.dispatchWindowFocusChanged(hasFocus);
        } catch (IllegalArgumentException | IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
