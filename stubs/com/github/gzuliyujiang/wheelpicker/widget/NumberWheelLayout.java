// Stand-in for the WheelPicker library's NumberWheelLayout (not served): only what the app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

/**
 * A number wheel. No caller sets a range, so it offers 1 to 100 starting at 18 (the only user
 * picks an age).
 */
public class NumberWheelLayout extends FrameLayout {
    private final NumberPicker picker;

    public NumberWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new NumberPicker(context);
        picker.setMinValue(1);
        picker.setMaxValue(100);
        picker.setValue(18);
        picker.setWrapSelectorWheel(false);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setOnNumberSelectedListener(OnNumberSelectedListener listener) {
        picker.setOnValueChangedListener(listener == null ? null
                : (p, oldValue, newValue) -> listener.onNumberSelected(oldValue, newValue));
    }

    public interface OnNumberSelectedListener {
        void onNumberSelected(int oldValue, int newValue);
    }
}
