/*
 * Bottom sheet listing picture sizes in a RecyclerView, showing each entry's proportion and
 * reporting the tapped PicSize to a listener. The constructors store the Activity and optional
 * list, then init inflates the layout, builds the adapter over that list and sets window options,
 * so the list passed in is the one first shown. setList later swaps the data and refreshes the
 * adapter. Like AiDrawPopup, show dims the host window to 0.5 alpha and bottom-anchors the sheet,
 * and every dismissal restores full alpha. Passing a non-Activity context fails at the cast in the
 * constructors.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltevel.main.R;
import com.jaltevel.main.bean.PicSize;
import com.jaltevel.main.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AiDrawResolutionPopup extends PopupWindow {
    private Context context;
    RecyclerView recyclerView;
    MyAdapter adapter;
    Activity activity;
    /**
     * Starts empty so the one-argument constructor binds an empty adapter instead of a null list.
     */
    List<PicSize> list = new ArrayList<>();

    public AiDrawResolutionPopup(Context context) {
        super(context);
        this.context = context;
        this.activity = (Activity) context;
        init();
    }

    public AiDrawResolutionPopup(Context context, List<PicSize> list) {
        super(context);
        this.context = context;
        this.activity = (Activity) context;
        // Assigned before init so initViews hands this list to the adapter.
        this.list = list;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.ai_draw_resolution_list, null);
        setContentView(view);
        initViews(view);
        setting();
    }

    private void setting() {
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Fixed height from DensityUtil.dpToPx with 350; rows beyond it scroll inside the
        // RecyclerView.
        this.setHeight(DensityUtil.dpToPx(context, 350));
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setAnimationStyle(R.style.PopupBottomAnimation);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setOnDismissListener(() -> setBackgroundAlpha(activity, 1.0f));
    }

    /**
     * Replaces both this field and the adapter's titles with the same list, keeping row count and
     * bound content in step. Before init there is no adapter, but init always runs in the
     * constructors.
     */
    public void setList(List<PicSize> list) {
        this.list = list;
        if (adapter != null) {
            adapter.titles = list;
            adapter.notifyDataSetChanged();
        }
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.bottom_list_view);
        adapter = new MyAdapter(context, list);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.popup_close).setOnClickListener(v -> dismiss());
    }

    // <editor-fold desc="adapter">
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {
        /**
         * Drives getItemCount; rows themselves are read from the outer list field, which setList
         * keeps identical.
         */
        private List<PicSize> titles;
        private Context context;

        public MyAdapter(Context context, List<PicSize> list) {
            this.context = context;
            this.titles = list;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.ai_draw_resolution_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // The position is read at bind time; with three rows, binding position 2 shows
            // list.get(2).getProportion().
            holder.name.setText(list.get(holder.getAdapterPosition()).getProportion());
            holder.popupItemGroup.setOnClickListener(v -> {
                if (onClickItemListener != null) {
                    // The position is re-read at click time, so the PicSize reported matches the
                    // row's current position. The popup stays open after a tap.
                    onClickItemListener.clickItem(list.get(holder.getAdapterPosition()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list, for example passed via the two-argument constructor or setList, yields
            // zero rows rather than an exception here.
            if (titles != null) {
                return titles.size();
            }
            return 0;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout popupItemGroup;
            TextView name;

            public MyViewHolder(View view) {
                super(view);
                popupItemGroup = view.findViewById(R.id.popup_item_group);
                name = view.findViewById(R.id.name);
            }
        }
    }
    // </editor-fold>

    private void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        // A value of exactly 1 removes the dim flag; 0.5 from show adds it.
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    /**
     * Second call while visible closes the sheet instead of reopening it.
     */
    public void show(View root) {
        if (!isShowing()) {
            setBackgroundAlpha(activity, 0.5f);
            showAtLocation(root, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public interface OnClickItemListener {
        void clickItem(PicSize size);
    }


}
