/*
 * BaseQuickAdapter that shows each Collect item in the item_collect layout. convert sets the
 * message text and wires three action buttons, copy, collect and generate picture. Each button
 * reports op code 1, 2 or 3 with its label, the item and the holder's adapter position to
 * OnItemClickListener. The views are looked up again with findViewById on every convert.
 */
package com.jaltevel.main.rvAdapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jaltevel.main.R;
import com.jaltevel.main.base.App;
import com.jaltevel.main.bean.Collect;
import com.jaltevel.main.utils.DensityUtil;
import com.jaltevel.main.view.SmallActionView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CollectAdapter extends BaseQuickAdapter<Collect, BaseViewHolder> {

    private Context mContext;
    /**
     * Stays null until setItemClickListener is called; clicks are ignored while it is null.
     */
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        /**
         * index is read from the holder when the button is clicked, not when the row is bound.
         */
        void itemClick(int opType, String content, Collect itemData, int index);
    }

    public CollectAdapter(Context context) {
        // The layout passed to super is inflated for every row.
        super(R.layout.item_collect);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Collect item) {
    // 添加复制按钮
        ((SmallActionView) helper.itemView.findViewById(R.id.copy_btn)).setText("复制");
        ((SmallActionView) helper.itemView.findViewById(R.id.copy_btn)).setIcon(R.mipmap.ic_copy, DensityUtil.dip2px(App.getInstance(), 25), DensityUtil.dip2px(App.getInstance(), 25));
        helper.itemView.findViewById(R.id.copy_btn).setVisibility(View.VISIBLE);
        // item is the value captured at bind time, while the position is read when the click
        // happens.
        helper.itemView.findViewById(R.id.copy_btn).setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(1, "复制", item, helper.getAdapterPosition());
            }

        });

        // 添加收藏按钮
        ((SmallActionView) helper.itemView.findViewById(R.id.collect_btn)).setText("收藏");
        ((SmallActionView) helper.itemView.findViewById(R.id.collect_btn)).setIcon(R.mipmap.ic_collect_unchecked, DensityUtil.dip2px(App.getInstance(), 25), DensityUtil.dip2px(App.getInstance(), 25));
        ((SmallActionView) helper.itemView.findViewById(R.id.collect_btn)).setCheckedIcon(R.mipmap.ic_collect_checked, DensityUtil.dip2px(App.getInstance(), 25), DensityUtil.dip2px(App.getInstance(), 25));
        // Only the look of the collect button is set here; its checked state is not set from the
        // item.
        helper.itemView.findViewById(R.id.collect_btn).setVisibility(View.VISIBLE);
        helper.itemView.findViewById(R.id.collect_btn).setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(2, "收藏", item, helper.getAdapterPosition());
            }

        });

        // 生成图按钮
        ((SmallActionView) helper.itemView.findViewById(R.id.gen_pic_btn)).setText("生成图");
        ((SmallActionView) helper.itemView.findViewById(R.id.gen_pic_btn)).setIcon(R.mipmap.ic_pic, DensityUtil.dip2px(App.getInstance(), 25), DensityUtil.dip2px(App.getInstance(), 25));
        // Unlike the chat adapter, the generate-picture button is shown for collected items.
        helper.itemView.findViewById(R.id.gen_pic_btn).setVisibility(View.VISIBLE);
        helper.itemView.findViewById(R.id.gen_pic_btn).setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.itemClick(3, "生成图", item, helper.getAdapterPosition());
            }

        });

                ((TextView) helper.itemView.findViewById(R.id.msg)).setText(item.getContent());

    }

    /**
     * The listener replaces any earlier one and applies to rows already bound, since each click
     * reads the field at that time.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
