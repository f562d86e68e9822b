/*
 * Bottom sheet with save, share and delete actions for a drawing. On construction it inflates the
 * layout, wires each row to report a fixed index and label to a single listener, and sets window
 * options. show dims the host Activity window to half alpha and anchors the sheet to the bottom;
 * dismissing, by cancel, outside touch or a second show, restores full alpha through the dismiss
 * listener. The context must be an Activity, since both dimming paths cast it.
 */
package com.jaltevel.main.win;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.jaltevel.main.R;

public class AiDrawPopup extends PopupWindow {
    private Context context;
    public AiDrawPopup(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_ia_draw, null);
        // The index is the contract with callers: 1 save, 2 share, 3 delete. The label is
        // informational only.
        view.findViewById(R.id.popup_item_save).setOnClickListener(v -> {
            // Clicks before a listener is set do nothing, and a click never dismisses the popup
            // itself; the listener must call dismiss if needed.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(1, "保存");
            }
        });
        view.findViewById(R.id.popup_item_share).setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(2, "分享");
            }
        });
        view.findViewById(R.id.popup_item_del).setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(3, "删除");
            }
        });
        // Cancel only dismisses and reports no index, so listeners never see it.
        view.findViewById(R.id.cancel).setOnClickListener(v -> {
            dismiss();
        });
        setContentView(view);
        setting();
    }

    private void setting() {
        // Focusable plus outside-touchable lets a tap outside or the back key close the popup,
        // which then runs the dismiss listener below.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null background is set here so outside touches are delivered; the transparent
        // color draws nothing.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.PopupBottomAnimation);
        // This later call replaces the WRAP_CONTENT width above, so the sheet spans the screen.
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Undoes the 0.5 dimming from show on every dismissal path.
        this.setOnDismissListener(() -> setBackgroundAlpha((Activity) context, 1.0f));
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    public interface OnItemClickListener {
        void onItemClick(int index, String name);
    }

    private void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // Exactly 1 clears FLAG_DIM_BEHIND; any other value, such as 0.5 from show, sets it.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Toggles: calling it while showing dismisses instead, which also restores the alpha.
     */
    public void show(View root) {
        if (!isShowing()) {
            setBackgroundAlpha((Activity) context, 0.5f);
            showAtLocation(root, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }
}
