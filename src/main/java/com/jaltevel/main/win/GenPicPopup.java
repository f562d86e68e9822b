/*
 * Shows a bottom sheet in which the user picks one picture size from a four-column grid and types
 * how many pictures to make, then passes both to OnSubmitListener. The constructor builds the view
 * once. The adapter's click callback and setData keep the checked flag on exactly one PicSize and
 * mirror that choice in current, which the submit button reads. show toggles the popup and dims
 * the host window, and the dismiss listener undoes the dimming, so the Context passed in must be
 * an Activity.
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
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;

import com.jaltevel.main.R;
import com.jaltevel.main.base.App;
import com.jaltevel.main.bean.PicSize;
import com.jaltevel.main.rvAdapter.GenPicAdapter;
import com.jaltevel.main.utils.ALog;
import com.jaltevel.main.view.BaseListView;

import java.util.List;

// 生成照片-选择尺寸列表弹窗
public class GenPicPopup extends PopupWindow {

    private Context context;
    private GenPicAdapter adapter;
    private BaseListView listView;
    /**
     * The caller's list is used as given, so the setChecked calls here change the caller's PicSize
     * objects too.
     */
    private List<PicSize> mList;
    private EditText picNum;
    private OnSubmitListener onSubmitListener;
    private int pNum;
    /**
     * The size the user has chosen; it is null only when the list was null or empty, and then
     * submit asks for a size.
     */
    private PicSize current;

    public GenPicPopup(Context context, List<PicSize> list) {
        super(context);
        this.context = context;
        this.mList = list;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_gen_pic, null);
        setContentView(view);
        adapter = new GenPicAdapter(context);
        // Preselecting the first entry means a non-empty list always has a checked size, so submit
        // can go through without a tap on the grid.
        if (mList !=null && mList.size()>0) {
            mList.get(0).setChecked(true);
            current = mList.get(0);
        }
        adapter.setData(mList);
        // Fires on a grid tap; current is updated before setData moves the checked flag to the
        // tapped position.
        adapter.setOnItemClickListener((item, postion) -> {
            current = item;
            setData(item,postion);
            ALog.D("选择尺寸>>"+item.toString());
        });
        initViews(view);
        setting();
    }

    private void setting() {

        // Being focusable and outside-touchable with a background drawable set lets a tap outside
        // close the popup, and the drawable is transparent.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PopupBottomAnimation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Restores full opacity on the host window however the popup closes, undoing the 0.5 set
        // in show.
        setOnDismissListener(() -> {
            setBackgroundAlpha((Activity) context, 1.0f);
        });
    }

    private void initViews(View view) {
        listView = view.findViewById(R.id.list_view);
        GridLayoutManager manager = new GridLayoutManager(context, 4);
        listView.setLayoutManager(manager);
        listView.setAdapter(adapter);
        picNum = view.findViewById(R.id.pic_num);


        view.findViewById(R.id.submit).setOnClickListener(view1 -> {
            if (onSubmitListener != null) {
                try {
                    // If the text is empty or not an integer, the exception is swallowed and pNum
                    // is reset to 0 so the count is asked for again.
                    pNum = Integer.valueOf(picNum.getText().toString());
                }catch (Exception e){
                    e.printStackTrace();
                    pNum = 0;
                }
                // Only 1 to 100 pictures with a size chosen are submitted. For example, "5" sends
                // (proportion, 5), "150" shows the 100-picture limit toast, and empty text, read
                // as 0, asks for a count.
                if (current != null && pNum > 0 && pNum<=100) {
                    onSubmitListener.submit(current.getProportion(), pNum);
                }else {
                    if (pNum>100) {
                        App.getInstance().showToastView("图片数量限制100张");
                    }else if (current == null) {
                        App.getInstance().showToastView("请选择图片尺寸");
                    }else if (pNum == 0) {
                        App.getInstance().showToastView("请输入图片数量");
                    }
                }
            }
        });


        view.findViewById(R.id.popup_close).setOnClickListener(view1 -> {
            dismiss();
        });
    }

    private void setData(PicSize item, int postion) {
        if (mList !=null) {
            // Clears every flag first so that, after the loop, only the tapped position is
            // checked.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setChecked(false);
            }

            mList.get(postion).setChecked(true);
            adapter.setData(mList);
            listView.notifyDataSetChanged();
        }

    }


    public void setOnSubmitListener(OnSubmitListener listener) {
        this.onSubmitListener = listener;
    }

    private void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        // Alpha 1 means no dimming, so the dim flag is dropped; any other value, such as the 0.5
        // from show, turns dimming on.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    public void show(View view) {
        // A second call while the popup is open closes it instead of showing it again.
        if (!isShowing()) {
            setBackgroundAlpha((Activity) context, 0.5f);
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }


    public interface OnSubmitListener {
        void submit(String picSize, int num);
    }

}
