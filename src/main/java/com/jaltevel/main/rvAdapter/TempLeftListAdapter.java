/*
 * Binds one category row per item into item_temp_left_list. The name, the background and the badge
 * are all set again on every bind, so a recycled row keeps nothing from the item it showed before.
 */
package com.jaltevel.main.rvAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltevel.main.R;
import com.jaltevel.main.bean.DesTempCla;

/**
 * Categories of the spell generator. The open category is highlighted, and a badge counts the tags
 * chosen in it.
 */
public class TempLeftListAdapter extends BaseQuickAdapter<DesTempCla, BaseViewHolder> {
    public TempLeftListAdapter(Context context) {
        // The context argument is not used, because the row layout is fixed here.
        super(R.layout.item_temp_left_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, DesTempCla item) {
        helper.setText(R.id.name, item.getName());
        helper.itemView.setBackgroundResource(item.getChecked() ? R.drawable.ai_draw_type_checked : R.drawable.ai_draw_type_unchecked);
        TextView msgNum = helper.getView(R.id.msg_num);
        // String.valueOf is needed here, because TextView.setText(int) would treat the count as a
        // string resource id.
        msgNum.setText(String.valueOf(item.getCheckedNum()));
        msgNum.setVisibility(item.getCheckedNum() > 0 ? View.VISIBLE : View.GONE);
    }
}
