/*
 * A toggle button with an icon to the left of a text. The state is kept in mChecked and shown by
 * swapping the CheckBox's left compound drawable between defaultIcon and checkedIcon. The CheckBox
 * is disabled so it never toggles itself; taps on the whole widget flip the state instead. Icons
 * come from setIcon and setCheckedIcon, which also set their bounds, because setCompoundDrawables
 * draws each drawable with the bounds it already has.
 */
package com.jaltevel.main.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.jaltevel.main.R;

/**
 * 左图右文按钮
 */
public class SmallActionView extends LinearLayout {

    private CheckBox checkBox;
    private TextView txt;
    private OnCheckedChangeListener mCheckedChangeListener;
    private Drawable defaultIcon,checkedIcon;
    private boolean mChecked = false;

    public SmallActionView(Context context) {
        super(context);
        initView(context);
    }

    public SmallActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SmallActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context){
        // With attachToRoot true, inflate returns this view itself, so the click listener covers
        // the whole widget.
        View view = LayoutInflater.from(context).inflate(R.layout.small_action_view,this,true);
        checkBox = findViewById(R.id.img);
        txt = findViewById(R.id.txt);

        checkBox.setEnabled(false);
        view.setOnClickListener(v -> {
            // The toggle only happens when a listener is set; without one, taps leave both
            // mChecked and the icon unchanged.
            if (mCheckedChangeListener != null){
                mChecked = !mChecked;
                // The listener receives the new value before the drawable is swapped. This path
                // changes only the drawable, not the CheckBox's own checked flag.
                mCheckedChangeListener.checked(mChecked);
                if (mChecked){
                    checkBox.setCompoundDrawables(checkedIcon,null,null,null);
                }else {
                    checkBox.setCompoundDrawables(defaultIcon,null,null,null);
                }
            }
        });
    }

    public boolean isChecked(){
        return mChecked;
    }

    /**
     * Changes the state from code without notifying the listener. If the matching icon has not
     * been set yet, the left drawable becomes null.
     */
    public void setChecked(boolean checked){
        if (checkBox != null){
            mChecked = checked;
            checkBox.setChecked(mChecked);
            if (mChecked){
                checkBox.setCompoundDrawables(checkedIcon,null,null,null);
            }else {
                checkBox.setCompoundDrawables(defaultIcon,null,null,null);
            }
        }
    }

    public void setTextColor(@ColorInt int color){
        if (txt != null){
            txt.setTextColor(color);
        }
    }

    /**
     * TextView.setTextSize(float) treats the value as scaled pixels (sp).
     */
    public void setTextSize(float res){
        if (txt != null){
            txt.setTextSize(res);
        }
    }

    public void setText(CharSequence t){
        if (txt != null){
            txt.setText(t);
        }
    }

    public void setIcon(@DrawableRes int res,int w,int h){
        if (checkBox != null){
            defaultIcon = getResources().getDrawable(res);
            // Bounds are in pixels, for example (0,0,48,48). The new icon is shown at once only
            // while unchecked; otherwise it appears on the next switch back to unchecked.
            defaultIcon.setBounds(0,0,w,h);
            if (!mChecked) checkBox.setCompoundDrawables(defaultIcon,null,null,null);
        }
    }

    public void setCheckedIcon(@DrawableRes int res,int w,int h){
        if (checkBox != null){
            checkedIcon = getResources().getDrawable(res);
            checkedIcon.setBounds(0,0,w,h);
            // Same rule as setIcon for the checked state: it is shown now only if mChecked is
            // already true.
            if (mChecked) checkBox.setCompoundDrawables(checkedIcon,null,null,null);
        }
    }

    public void setCheckedChangeListener(OnCheckedChangeListener mCheckedChangeListener) {
        this.mCheckedChangeListener = mCheckedChangeListener;
    }

    public interface OnCheckedChangeListener{
        void checked(boolean b);
    }
}
