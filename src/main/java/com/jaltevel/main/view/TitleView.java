/*
 * A top navigation bar. Its title, title colour, back-icon tint and optional right-side text are
 * read from TitleView XML attributes when it is built, and setters can change them later. The
 * right-side container is shown only when the right text is non-empty, and both setRightText and
 * setRightTextColor apply that rule again. Taps on the back area and on the right text go to
 * OnBackListener and OnSettingsListener, which are read at click time and may be null.
 */
package com.jaltevel.main.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.jaltevel.main.R;

/**
 * 顶部导航栏
 */
public class TitleView extends LinearLayout {

    private TextView name, settingTxt;
    private RelativeLayout backBtn;
    private ImageView icBack;
    private LinearLayout settings;
    private int backButtonColor, rightTextColor,titleColor;
    private String rightText, title;

    public TitleView(Context context) {
        super(context);
        initView(context,null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        // With null attrs, as from the one-argument constructor, only defaults come back: title
        // and right text are null, the title and back icon are white, and the right text uses
        // white_a70.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        title = typedArray.getString(R.styleable.TitleView_title);
        titleColor = typedArray.getColor(R.styleable.TitleView_title_color, Color.WHITE);
        rightText = typedArray.getString(R.styleable.TitleView_right_text);
        backButtonColor = typedArray.getColor(R.styleable.TitleView_back_button_color,Color.WHITE);
        rightTextColor = typedArray.getColor(R.styleable.TitleView_right_text_color,context.getResources().getColor(R.color.white_a70));
        // All values are copied into fields before the TypedArray is recycled, since it must not
        // be read after recycle.
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.title_view,this,true);
        // This runs after the super constructor has applied any android:background from XML, so
        // the bar always starts transparent.
        setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        backBtn = findViewById(R.id.back_btn);
        name = findViewById(R.id.name);
        icBack = findViewById(R.id.ic_back);
        settings = findViewById(R.id.settings);
        settingTxt = findViewById(R.id.setting_txt);

        if (TextUtils.isEmpty(rightText)){
            settings.setVisibility(GONE);
        }else {//如果有右边文字，显示右边页面
            settings.setVisibility(VISIBLE);
            settingTxt.setText(rightText);
            settingTxt.setTextColor(rightTextColor);
        }

        // A null or empty title keeps whatever text the layout gives the name view.
        if (!TextUtils.isEmpty(title)) name.setText(title);
        //设置标题颜色
        name.setTextColor(titleColor);
        //设置返回按钮颜色
        icBack.setImageTintList(ColorStateList.valueOf(backButtonColor));

        // Only the text inside the settings container takes the tap, not the whole container.
        settingTxt.setOnClickListener(view -> {
            if (onSettingsListener != null){
                onSettingsListener.onSettings();
            }
        });

        backBtn.setOnClickListener(view -> {
            if (onBackListener != null){
                onBackListener.back();
            }
        });
    }

    /**
     * Shows the container even when the right text is empty.
     */
    public void showSettings(){
        settings.setVisibility(VISIBLE);
    }

    public void setTextColor(@ColorInt int color){
        if (name != null){
            name.setTextColor(color);
        }
    }

    public void setTextSize(float res){
        if (name != null){
            name.setTextSize(res);
        }
    }

    public void setTitle(String title){
        // Null or empty titles are ignored. setText, by contrast, accepts any value and does not
        // update the title field.
        if (!TextUtils.isEmpty(title) && name != null){
            this.title = title;
            name.setText(title);
        }
    }

    public CharSequence getText(){
        // Returns null only if the name view was not found in the layout.
        return name != null ? name.getText() : null;
    }

    public void setText(CharSequence t){
        if (name != null){
            name.setText(t);
        }
    }

    public void setIcon(@DrawableRes int res){
        if (icBack != null){
            // The tint list set in initView stays on the ImageView, so a new icon is still tinted
            // with backButtonColor.
            icBack.setImageResource(res);
        }
    }

    /**
     * 设置右侧文字
     */
    public void setRightText(String rightText) {
        // Null or empty text hides the container. Otherwise the stored rightTextColor is applied
        // again along with the text.
        this.rightText = rightText;
        if (TextUtils.isEmpty(this.rightText)){
            settings.setVisibility(GONE);
        }else {//如果有右边文字，显示右边页面
            settings.setVisibility(VISIBLE);
            settingTxt.setText(this.rightText);
            settingTxt.setTextColor(rightTextColor);
        }
    }

    /**
     * 设置右侧文字颜色
     */
    public void setRightTextColor(int rightTextColor) {
        // The colour is stored even when there is no right text, so a later setRightText call uses
        // it.
        this.rightTextColor = rightTextColor;
        if (TextUtils.isEmpty(this.rightText)){
            settings.setVisibility(GONE);
        }else {//如果有右边文字，显示右边页面
            settings.setVisibility(VISIBLE);
            settingTxt.setText(this.rightText);
            settingTxt.setTextColor(this.rightTextColor);
        }
    }

    public void setOnBackListener(OnBackListener l) {
        this.onBackListener = l;
    }

    public void setOnSettingsListener(OnSettingsListener l) {
        this.onSettingsListener = l;
    }

    private OnBackListener onBackListener;
    private OnSettingsListener onSettingsListener;

    public interface OnBackListener {
        void back();
    }

    public interface OnSettingsListener {
        void onSettings();
    }
}
