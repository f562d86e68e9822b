/*
 * Shows a bottom popup that lists AiDrawStyle entries as checkboxes and lets the user select
 * several of them. Before the first bind, each entry whose getName2 matches an entry in the
 * passed-in checked list is pre-ticked. After every toggle, the listener gets the full list and
 * the checked subset. The popup and its inner adapter share the outer list field, and the flags
 * are written straight onto those items. While shown, the host activity window is dimmed; on
 * dismiss it is restored.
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
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltevel.main.R;
import com.jaltevel.main.bean.AiDrawStyle;
import com.jaltevel.main.utils.ALog;
import com.jaltevel.main.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class AiDrawStylePopup extends PopupWindow {

    private Context context;
    /**
     * The adapter reads this field directly instead of keeping its own copy, so replacing it
     * through setList changes what is rendered. The caller's AiDrawStyle objects have their
     * checked flags changed in place.
     */
    List<AiDrawStyle> list = new ArrayList<>();

    Activity activity;
    RecyclerView recyclerView;
    MyAdapter adapter;

    public AiDrawStylePopup(Context mContext) {
        super(mContext);
        context = mContext;
        // The cast throws ClassCastException if the context is not an Activity; the activity is
        // needed later to dim its window.
        activity = (Activity) mContext;
        init();
    }


    /**
     * Used only by initData to choose which rows start ticked. Entries are matched by getName2
     * equality, not by identity, so separate instances with the same name count as selected.
     */
    List<AiDrawStyle> checked=new ArrayList<>();
    public AiDrawStylePopup(Context mContext,List<AiDrawStyle> list,List<AiDrawStyle> checked) {
        super(mContext);
        context = mContext;
        activity = (Activity) mContext;
        this.list = list;
        this.checked = checked;
        init();
    }

    /**
     * The content view is inflated and set first, so initViews can find its children. initData
     * runs before the adapter is attached, so the first bind already sees the correct flags.
     */
    private void init() {
        View rootview = LayoutInflater.from(context).inflate(R.layout.ai_draw_style_list, null);
        setContentView(rootview);
        initData();
        initViews(rootview);
        setting();
    }

    private void setting() {
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // The height is fixed at 350dp, converted to pixels for the current screen density.
        setHeight(DensityUtil.dpToPx(context,350));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置popWindow的显示和消失动画
        setAnimationStyle(R.style.PopupBottomAnimation);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // Setting alpha back to 1 also clears FLAG_DIM_BEHIND, which undoes the dimming applied in
        // show.
        setOnDismissListener(() -> {
            setBackgroundAlpha(activity, 1f);
        });
    }

    /**
     * The new items are not re-matched against checked, so their rows show whatever flags those
     * items already carry.
     */
    public void setList(List<AiDrawStyle> mList) {
        this.list = mList;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    private void initViews(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.bottom_list_view);
        adapter = new MyAdapter(context);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        initData();
        v.findViewById(R.id.popup_close).setOnClickListener(v1 -> {
            dismiss();
        });
    }

    /**
     * Clears every flag first, then ticks each item whose getName2 equals that of any checked
     * entry. For example, list A, B, C with checked containing only B leaves only B ticked. A null
     * or empty checked list leaves everything unticked. A null getName2 on a list item throws
     * NullPointerException here.
     */
    private void initData(){
        for (int i=0;i<list.size();i++){
            list.get(i).setChecked(false);
        }
        if(checked!=null && checked.size()>0){
            for (int i=0;i<list.size();i++)
                for(int j=0;j<checked.size();j++)
                    if(list.get(i).getName2().equals(checked.get(j).getName2()))
                        list.get(i).setChecked(true);
        }

    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        private Context context;

        public MyAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.ai_draw_style_item, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            // The adapter position is read instead of the bound position argument, and the
            // listener below reads it again at click time.
            holder.styleName.setText(list.get(holder.getAdapterPosition()).getName2());
            if(list.get(holder.getAdapterPosition()).isChecked()){
                holder.styleName.setTextColor(context.getResources().getColor(R.color.color_4d6ede));
            }else{
                holder.styleName.setTextColor(context.getResources().getColor(R.color.color_262a36));
            }
            // The old listener is detached before setChecked runs. Otherwise, rebinding a recycled
            // holder would fire the previous listener and write this row's state into the wrong
            // item.
            holder.styleName.setOnCheckedChangeListener(null);
            holder.styleName.setChecked(list.get(holder.getAdapterPosition()).isChecked());
            // Stores the new flag and rebinds the row. It then rebuilds the checked subset in list
            // order and reports it. For example, if A is already ticked and the user ticks C, the
            // listener receives [A, C].
            holder.styleName.setOnCheckedChangeListener(((buttonView, isChecked) -> {
                ALog.D("前选择框状态>>"+isChecked);
                ALog.D("前数据的状态>>"+list.get(holder.getAdapterPosition()).isChecked());
                list.get(holder.getAdapterPosition()).setChecked(isChecked);
                List<AiDrawStyle> mChecked = new ArrayList<>();
                // Rebinding switches the text between the two colours set above, so the colour
                // always matches the flag.
                notifyItemChanged(holder.getAdapterPosition());
                for (AiDrawStyle mStyle : list){
                    if(mStyle.isChecked()){
                        mChecked.add(mStyle);
                    }
                }
                if(onCheckedListener!=null){
                    onCheckedListener.checked(list,mChecked);
                }
                ALog.D("后选择框状态>>"+isChecked);
                ALog.D("后数据的状态>>"+list.get(holder.getAdapterPosition()).isChecked());
            }));
        }


        @Override
        public int getItemCount() {
            // A null list shows zero rows instead of throwing.
            return list != null ? list.size() : 0;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            RelativeLayout popupItemGroup;
            CheckBox styleName;


            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                popupItemGroup = (RelativeLayout) itemView.findViewById(R.id.popup_item_group);
                styleName = (CheckBox) itemView.findViewById(R.id.style_name);
            }
        }
    }

    /**
     * Without a listener, toggles still update the item flags but nobody is notified.
     */
    private OnCheckedListener onCheckedListener;
    public interface OnCheckedListener{
       void checked(List<AiDrawStyle> allStyles,List<AiDrawStyle> mSelectStyle);
    }
    public void setOnCheckedListener(OnCheckedListener mOnItemOnClickListener) {
        this.onCheckedListener = mOnItemOnClickListener;
    }

    /**
     * Changes the activity window's alpha. A value of exactly 1 clears FLAG_DIM_BEHIND, and any
     * other value adds it. setAttributes must run for the changed params to take effect.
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
     * Works as a toggle. A second call while the popup is visible dismisses it, and the dismiss
     * listener then restores the window.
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
