/*
 * Fills the membership purchase GridView with one MemberCost card per entry, colouring the checked
 * card and showing a struck-through price with a currency sign. Tapping a card runs
 * checkedByChange, which marks only that entry checked in the shared list. The list and position
 * are then handed to OnCheckedChangeListener. The adapter does not refresh itself, so the listener
 * must call notifyDataSetChanged for the new selection to be drawn.
 */
package com.jaltevel.main.rvAdapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltevel.main.R;
import com.jaltevel.main.bean.MemberCost;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员界面GridView适配器
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<MemberCost> list;

    /**
     * The list is kept by reference, so checkedByChange changes the caller's MemberCost objects
     * too.
     */
    public GridViewAdapter(Context c, List<MemberCost> list) {
        this.list = list;
        this.context = c;
    }

    public int getCount() {
        return list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        // Positions double as ids, so an id follows the slot, not the MemberCost in it.
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.buy_member_item, null);
        final LinearLayout layout = view.findViewById(R.id.layout);
        final TextView name = view.findViewById(R.id.name);
        final TextView o_price = view.findViewById(R.id.o_price);
        final TextView n_price = view.findViewById(R.id.n_price);
        final TextView yuan = view.findViewById(R.id.yuan);
        final TextView attach = view.findViewById(R.id.attach);
        addCenterLine(o_price);
        name.setText(list.get(position).getMonthName());
        attach.setText(list.get(position).getExplicate());
        // The struck-through price gets a leading ¥ sign, while n_price shows the bare amount
        // beside the separate yuan label.
        o_price.setText("\u00a5"+list.get(position).getAmount());
        n_price.setText(list.get(position).getAmount());
        // Both branches set the background and all four text colours, so every card shows only its
        // own checked flag.
        if (list.get(position).isChecked()) {
            layout.setBackgroundResource(R.drawable.buy_member_checked_bg);
            name.setTextColor(context.getResources().getColor(R.color.color_d9731b));
            o_price.setTextColor(context.getResources().getColor(R.color.color_d9731b));
            n_price.setTextColor(context.getResources().getColor(R.color.color_d9731b));
            yuan.setTextColor(context.getResources().getColor(R.color.color_d9731b));
        } else {
            layout.setBackgroundResource(R.drawable.buy_member_unchecked_bg);
            name.setTextColor(context.getResources().getColor(R.color.color_262a36));
            o_price.setTextColor(context.getResources().getColor(R.color.color_262a36));
            n_price.setTextColor(context.getResources().getColor(R.color.color_262a36));
            yuan.setTextColor(context.getResources().getColor(R.color.color_262a36));
        }
        layout.setOnClickListener(v -> {
            if (onCheckedChangeListener != null) {
                // The listener gets the list after the flags have been changed, together with the
                // tapped position.
                onCheckedChangeListener.onChecked(checkedByChange(position), position);
            }
        });
        return view;
    }

    /**
     * Sets STRIKE_THRU_TEXT_FLAG on the view's paint so the price is drawn crossed out.
     */
    private void addCenterLine(TextView textView) {
        //加中划线效果
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Item 选中
     */
    private List<MemberCost> checkedByChange(int position) {
        // Returns a new list that holds the same MemberCost objects, so the flags also change in
        // the adapter's own list. Example: three entries and a tap at position 1 give the flags
        // false, true, false, leaving exactly one entry checked.
        List<MemberCost> newList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            MemberCost costItem = list.get(i);
            if (i == position) {
                costItem.setChecked(true);
            } else {
                costItem.setChecked(false);
            }
            newList.add(costItem);
        }
        return newList;
    }

    private OnCheckedChangeListener onCheckedChangeListener;

    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener) {
        this.onCheckedChangeListener = onCheckedChangeListener;
    }

    public interface OnCheckedChangeListener {
        void onChecked(List<MemberCost> list, int position);
    }
}
