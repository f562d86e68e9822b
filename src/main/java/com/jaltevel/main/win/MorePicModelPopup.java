/*
 * Shows a bottom sheet listing PicModel entries in a three-column grid. Its submit button closes
 * it only when at least one model is checked. The adapter is built in the constructor from the
 * caller's list and handed out by getModelAdapter, so code outside reads the same checked flags
 * the grid sets. show toggles the popup and dims the host window, and dismissal restores it, so
 * the Context must be an Activity.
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

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltevel.main.R;
import com.jaltevel.main.base.App;
import com.jaltevel.main.bean.PicModel;
import com.jaltevel.main.rvAdapter.PicModelAdapter;

import java.util.List;

/**
 * 更多图片模型列表弹窗
 */
public class MorePicModelPopup extends PopupWindow {

    private List<PicModel> picModels;
    private Context context;
    private PicModelAdapter modelAdapter;

    public MorePicModelPopup(Context context, List<PicModel> picModels) {
        super(context);
        this.context = context;
        this.picModels = picModels;
        modelAdapter = new PicModelAdapter(context, picModels);
        init();
    }

    /**
     * Gives callers the same adapter the grid uses, so its data and checked flags can be read
     * outside the popup.
     */
    public PicModelAdapter getModelAdapter() {
        return modelAdapter;
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_more_pic_model, null);
        view.findViewById(R.id.popup_close).setOnClickListener(view1 -> {
            dismiss();
        });
        // The button only checks that something is selected; reading which model it is happens
        // outside this popup.
        view.findViewById(R.id.submit).setOnClickListener(view1 -> {
            // 判断是否选择了模型

            PicModel temp = null;
            // Scans every item. When several are checked the last one is kept, but here only
            // whether any was found matters.
            for (int i = 0; i < modelAdapter.getData().size(); i++) {
                if (modelAdapter.getData().get(i).isChecked()) {
                    temp = modelAdapter.getData().get(i);
                }
            }

            if (temp == null) {
                App.getInstance().showToastView("请选择模型");
                return;
            }

            dismiss();
        });

        RecyclerView listView = view.findViewById(R.id.list_view);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        listView.setLayoutManager(manager);
        listView.setAdapter(modelAdapter);
        setContentView(view);
        setting();
    }

    private void setting() {
        // Neither focusable nor outside-touchable, so touches outside leave it open; the close
        // button, a successful submit or a second show call dismiss it.
        setFocusable(false);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupBottomAnimation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Undoes the 0.5 dimming from show whichever path closes the popup.
        setOnDismissListener(() -> setBackgroundAlpha((Activity) context, 1.0f));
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
        if (!isShowing()) {
            setBackgroundAlpha((Activity) context, 0.5f);
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

}
