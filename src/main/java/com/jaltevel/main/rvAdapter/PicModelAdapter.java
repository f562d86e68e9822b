/*
 * Lists PicModel entries in a list with two item types. Type 1 rows show a model's name, its
 * rounded cover image and a checked or unchecked frame; type 2 rows use a fixed layout with
 * nothing to bind. BaseMultiItemQuickAdapter picks the layout from each item's getItemType using
 * the mapping registered in the constructor, then calls convert.
 */
package com.jaltevel.main.rvAdapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltevel.main.R;
import com.jaltevel.main.bean.PicModel;
import com.jaltevel.main.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class PicModelAdapter extends BaseMultiItemQuickAdapter<PicModel, BaseViewHolder> {
    private Context mContext;

    public PicModelAdapter(Context context, List<PicModel> data) {
        super(data);
        mContext = context;
        // 1: model item, 2: "more" item
        addItemType(1, R.layout.item_pic_model);
        addItemType(2, R.layout.item_pic_model_more);
    }

    @Override
    protected void convert(BaseViewHolder helper, PicModel item) {
        switch (item.getItemType()) {
            case 1:
                RelativeLayout layout = helper.itemView.findViewById(R.id.layout);
                ImageView imageView = helper.itemView.findViewById(R.id.image_view);
                TextView nameView = helper.itemView.findViewById(R.id.name);
                nameView.setText(item.getCnName());
                showImage(imageView, item.getCover());
                // Both branches set the background, so a recycled row never shows the previous
                // model's selection; the adapter itself never changes isChecked.
                if (item.isChecked()) {
                    layout.setBackgroundResource(R.drawable.pic_model_checked);
                } else {
                    layout.setBackgroundResource(R.drawable.pic_model_un_checked);
                }
                break;
            // The type 2 layout is static, so there is nothing to bind.
            case 2:
                //nothing
                break;
        }

    }

    /**
     * Covers get GlideRoundTransform and fitCenter, with ic_pic as placeholder and error image;
     * loading into the ImageView lets Glide cancel an earlier request on a recycled row.
     */
    private void showImage(ImageView imageView, String imageUrl) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .transform(new GlideRoundTransform(mContext, 10))
                .error(R.mipmap.ic_pic)
                .placeholder(R.mipmap.ic_pic)
                .dontAnimate();
        Glide
                .with(mContext)
                .asBitmap()
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }
}
