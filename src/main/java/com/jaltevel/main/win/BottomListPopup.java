/*
 * Shows a bottom popup of PopupItem rows, each with a title, a description, their colours, a
 * trailing icon and a background. A tap on a row reports its adapter position to
 * OnItemOnClickListener. The popup keeps no selection state. The items list is handed to the inner
 * adapter, which keeps its own reference, so both must be updated together. While shown, the host
 * activity window is dimmed, and it is restored on dismiss.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltevel.main.R;
import com.jaltevel.main.bean.PopupItem;

import java.util.ArrayList;
import java.util.List;

public class BottomListPopup extends PopupWindow {

    private Context context;
    /**
     * Passed to the adapter once in initViews. From then on the adapter renders its own titles
     * reference, not this field.
     */
    List<PopupItem> list = new ArrayList<>();

    Activity activity;
    RecyclerView recyclerView;
    MyAdapter adapter;

    public BottomListPopup(Context mContext) {
        super(mContext);
        context = mContext;
        // The cast throws ClassCastException if the context is not an Activity; the activity is
        // needed for dimming its window.
        activity = (Activity) mContext;
        init();
    }

    public BottomListPopup(Context mContext, List<PopupItem> list) {
        super(mContext);
        context = mContext;
        activity = (Activity) mContext;
        this.list = list;
        init();
    }

    /**
     * Views are built before setting configures the window, and the dismiss listener is registered
     * last.
     */
    private void init() {
        View rootview = LayoutInflater.from(context).inflate(R.layout.popup_bottom_list, null);
        setContentView(rootview);
        initViews(rootview);
        setting();
    }

    private void setting() {
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // The height follows the content. The later setWidth call overrides the width set here, so
        // the popup ends up as wide as the screen.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置popWindow的显示和消失动画
        setAnimationStyle(R.style.PopupBottomAnimation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setOnDismissListener(() -> {
            setBackgroundAlpha(activity, 1f);
        });
    }

    /**
     * Both references are replaced because the adapter reads titles rather than list. Before
     * initViews has run, only the field changes.
     */
    public void setList(List<PopupItem> mList) {
        this.list = mList;
        if (adapter != null) {
            adapter.titles = mList;
            adapter.notifyDataSetChanged();
        }
    }

    private void initViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.bottom_list_view);
        adapter = new MyAdapter(context, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        v.findViewById(R.id.popup_close).setOnClickListener(v1 -> {
            dismiss();
        });
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        private Context context;
        private List<PopupItem> titles;

        public MyAdapter(Context context, List<PopupItem> titles) {
            this.context = context;
            this.titles = titles;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.popup_list_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // getTitleColor and getDescribeColor are passed as colour ints to setTextColor.
            // getIcNext and getStyleBg are used as drawable resource ids, so an invalid id throws
            // a Resources.NotFoundException.
            holder.title.setText(titles.get(holder.getAdapterPosition()).getTitle());
            holder.title.setTextColor(titles.get(holder.getAdapterPosition()).getTitleColor());
            holder.describe.setText(titles.get(holder.getAdapterPosition()).getDescribe());
            holder.describe.setTextColor(titles.get(holder.getAdapterPosition()).getDescribeColor());
            holder.next.setImageDrawable(context.getResources().getDrawable(titles.get(holder.getAdapterPosition()).getIcNext()));
            holder.popupItemGroup.setBackgroundResource(titles.get(holder.getAdapterPosition()).getStyleBg());
            // The position is read at click time, so it stays correct after rows shift. The popup
            // stays open; dismissing it is left to the listener.
            holder.popupItemGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemOnClickListener != null) {
                        onItemOnClickListener.itemOnclick(holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            return titles != null ? titles.size() : 0;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout popupItemGroup;
            TextView title, describe;
            ImageView next;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                popupItemGroup = (RelativeLayout) itemView.findViewById(R.id.popup_item_group);
                title = (TextView) itemView.findViewById(R.id.title_txt);
                describe = (TextView) itemView.findViewById(R.id.describe);
                next = (ImageView) itemView.findViewById(R.id.ic_next);
            }
        }
    }

    /**
     * If this is null, taps do nothing.
     */
    OnItemOnClickListener onItemOnClickListener;

    public interface OnItemOnClickListener {
        void itemOnclick(int mPostion);
    }

    public void setOnItemOnClickListener(OnItemOnClickListener mOnItemOnClickListener) {
        this.onItemOnClickListener = mOnItemOnClickListener;
    }

    /**
     * Changes the activity window's alpha. Only a value of exactly 1 clears FLAG_DIM_BEHIND; any
     * other value adds it. setAttributes applies the change.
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

    /**
     * Works as a toggle. It shows the popup at the bottom of the window that holds the given view,
     * or dismisses it if it is already visible.
     */
    public void show(View view) {
        if (!this.isShowing()) {
            //设置背景颜色变暗
            setBackgroundAlpha(activity, 0.5f);
            //弹出窗口显示于底部
            this.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }
}
