/*
 * Shows a bottom sheet with a price line taken from MemberCost and four choices, each passed to
 * OnItemClickListener as an integer code. The popup closes itself only from its close button or a
 * repeat show call, and every other choice is left to the listener. The listener may be set after
 * construction because each click handler reads the field at click time. show dims the host window
 * and dismissal undoes it, so the Context must be an Activity.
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
import android.widget.TextView;

import com.jaltevel.main.R;
import com.jaltevel.main.bean.MemberCost;

/**
 * 没有使用次数-弹窗
 */
public class NoUseNumPopup extends PopupWindow {

    OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * Must be non-null when the constructor runs, since init reads its amount right away.
     */
    private MemberCost memberCost;
    private View advReward;

    public NoUseNumPopup(Context context, MemberCost memberCost) {
        super(context);
        this.context = context;
        this.memberCost = memberCost;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_no_use_num, null);
        TextView buyName = view.findViewById(R.id.buy_single_price);
        // The amount is joined with a fixed suffix as plain text, with no number formatting.
        buyName.setText(memberCost.getAmount() + "¥/积分");
        view.findViewById(R.id.popup_close).setOnClickListener(view1 -> {
            dismiss();
        });
        // Codes are 1 for popup_item_share, 2 for popup_item_buy_single, 3 for
        // popup_item_buy_member and 4 for adv_reward. A click with no listener set does nothing,
        // and none of these clicks dismiss the popup.
        view.findViewById(R.id.popup_item_share).setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(1);
            }
        });
        view.findViewById(R.id.popup_item_buy_single).setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(2);
            }
        });
        view.findViewById(R.id.popup_item_buy_member).setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(3);
            }
        });
        // Kept in a field so getAdvView can hand this view to callers.
        advReward = view.findViewById(R.id.adv_reward);
        advReward.setOnClickListener(view1 -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(4);
            }
        });
        setContentView(view);
        setting();
    }

    private void setting() {
        // Not focusable and not outside-touchable, so touches outside do not close it.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupBottomAnimation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOnDismissListener(() -> setBackgroundAlpha((Activity) context, 1.0f));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    public void show(View view) {
        // A call while it is already open closes it instead.
        if (!isShowing()) {
            setBackgroundAlpha((Activity) context, 0.5f);
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    public View getAdvView() {
        return advReward;
    }

    public interface OnItemClickListener {
        void onItemClick(int postion);
    }

}
