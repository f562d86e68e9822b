/*
 * Binds one tag row per item into item_temp_right_list. The text colour and the background both
 * come from the item's checked flag, so the two always change together, and a recycled row is
 * fully reset on each bind.
 */
package com.jaltevel.main.rvAdapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltevel.main.R;
import com.jaltevel.main.bean.DesTempCla;

/**
 * Tags of the open spell-generator category; a chosen tag is highlighted.
 */
public class TempRightListAdapter extends BaseQuickAdapter<DesTempCla.ChildBean, BaseViewHolder> {
    /**
     * Kept only to resolve colour resources through ContextCompat.getColor at bind time.
     */
    private final Context context;

    public TempRightListAdapter(Context context) {
        super(R.layout.item_temp_right_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DesTempCla.ChildBean item) {
        TextView name = helper.getView(R.id.name);
        name.setText(item.getName());
        // A checked tag gets white text on its checked background, and an unchecked tag gets
        // color_999999.
        name.setTextColor(ContextCompat.getColor(context, item.isChecked() ? R.color.white : R.color.color_999999));
        helper.itemView.setBackgroundResource(item.isChecked() ? R.drawable.ai_btn_checked : R.drawable.ai_btn_un_checked);
    }
}
