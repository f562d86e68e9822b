/*
 * Bottom-sheet popup with share, buy_single and member buttons that report their name string to an
 * OnItemClickListener, plus a close button that dismisses it. show toggles the popup and dims the
 * host Activity window to half alpha, and the dismiss listener restores full alpha, so every way
 * of closing undoes the dimming. The constructor casts its Context to Activity, so it must be
 * given one.
 */
package com.jaltevel.main.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jaltevel.main.R;

public class UseDisableBottomPopup extends PopupWindow {
    private Context context;
    private Activity activity;
    OnItemClickListener onItemClickListener;

    public UseDisableBottomPopup(Context context) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException for a non-Activity context; the Activity is needed to
        // change its window alpha.
        this.activity = (Activity) context;
        init();
    }

    private void init() {
        View popupView= LayoutInflater.from(context).inflate(R.layout.popup_use_disable,null);
        setContentView(popupView);

        initViews(popupView);
        setting();
    }
    private void setting(){
        // 显示和关闭配置
        setFocusable(true);
        // With focus, outside touch and a background all set, a tap outside closes the popup.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);

        this.setAnimationStyle(R.style.PopupBottomAnimation);
        // This second width call overrides the wrap_content one, so the popup spans the full
        // width.
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal, whether by the close button, an outside tap or show
                // toggling, so the dimming is undone.
                setBackgroundAlpha(activity, 1f);
            }
        });
    }
    private void initViews(View view){
        view.findViewById(R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener, the buttons do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.result("share");
                }
            }
        });
        view.findViewById(R.id.buy_single_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.result("buy_single");
                }
            }
        });
        view.findViewById(R.id.member_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.result("member");
                }
            }
        });
        view.findViewById(R.id.popup_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    /**
     * Sets the whole window's alpha and dims behind it for any value but 1; at exactly 1 the dim
     * flag is cleared.
     */
    private void setBackgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        if (bgAlpha == 1) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        activity.getWindow().setAttributes(lp);
    }
    public interface OnItemClickListener {
        void result(String name);
    }
    /**
     * Calling show while open dismisses instead, so one button can toggle it; the window is dimmed
     * to 0.5 before showing at the bottom of view's window.
     */
    public void show(View view) {
        if (!isShowing()) {
            setBackgroundAlpha(activity, 0.5f);
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }
}
