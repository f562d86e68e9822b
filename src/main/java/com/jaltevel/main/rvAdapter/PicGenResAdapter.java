/*
 * Shows the history of text-to-image results. Each PicGenRes row gets its creation time, its
 * keyword and its generated image, which Glide loads with a placeholder and error image and
 * DiskCacheStrategy.ALL.
 */
package com.jaltevel.main.rvAdapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaltevel.main.R;
import com.jaltevel.main.bean.PicGenRes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 文本生图记录列表
 */
public class PicGenResAdapter extends BaseQuickAdapter<PicGenRes, BaseViewHolder> {
    private Context mContext;

    public PicGenResAdapter(Context context) {
        super(R.layout.item_pic_gen_res);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PicGenRes item) {
        ImageView imageView = helper.itemView.findViewById(R.id.image_view);
        TextView timeView = helper.itemView.findViewById(R.id.gen_time);
        TextView keywordView = helper.itemView.findViewById(R.id.keyword);
        // A null time or keyword is shown as empty text.
        timeView.setText(item.getCreateTime() != null ? item.getCreateTime() : "");
        keywordView.setText(item.getKeyword() != null ? item.getKeyword() : "");
        showImage(imageView, item.getImgUrl());
    }

    /**
     * No corner transform is applied; fitCenter scales the image to fit inside the view without
     * cropping, and loading into the ImageView lets Glide drop an earlier request on a recycled
     * row.
     */
    private void showImage(ImageView imageView, String imageUrl) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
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
