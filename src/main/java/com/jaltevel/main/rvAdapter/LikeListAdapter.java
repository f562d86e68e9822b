/*
 * Binds Same.RecordsBean items into item_like_list rows; BaseQuickAdapter calls convert for each
 * row it binds. convert sets the image view's height from the item, then has Glide load the
 * thumbnail into it with GlideRoundTransform, a placeholder and error image, and
 * DiskCacheStrategy.ALL, which caches both the source data and the transformed result.
 */
package com.jaltevel.main.rvAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltevel.main.R;
import com.jaltevel.main.bean.Same;
import com.jaltevel.main.utils.ALog;
import com.jaltevel.main.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LikeListAdapter extends BaseQuickAdapter<Same.RecordsBean, BaseViewHolder> {
    private Context mContext;

    public LikeListAdapter(Context context) {
        super(R.layout.item_like_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Same.RecordsBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.image_view);

            // The height is applied before the load starts, so the row already has the item's
            // height while the placeholder shows, and a recycled row never keeps the previous
            // item's height.
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            layoutParams.height = item.getIvHeight();
            imageView.setLayoutParams(layoutParams);
            // fitCenter scales the bitmap to fit inside the fixed box without cropping;
            // dontAnimate shows the result without a fade.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .transform(new GlideRoundTransform(mContext, 10))
                    .error(R.mipmap.ic_pic)
                    .placeholder(R.mipmap.ic_pic)
                    .dontAnimate();
            // Loading straight into the ImageView lets Glide cancel the earlier request on a
            // recycled row before starting this one.
            Glide
                    .with(mContext)
                    .asBitmap()
                    .load(item.getThumbnail())
                    .apply(options)
                    .skipMemoryCache(false) //可以设置false，不跳过内存缓存，默认为false
                    .diskCacheStrategy(DiskCacheStrategy.ALL)   //都缓存
                    .into(imageView);
    }

    private Bitmap stringToBitmap(String string) {
        // 将字符串转换成Bitmap类型
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            bitmapArray = Base64.decode(string, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    private void showImage(ImageView imageView, String imageUrl, Same.RecordsBean item) {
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
                .skipMemoryCache(false) //可以设置false，不跳过内存缓存，默认为false
                .diskCacheStrategy(DiskCacheStrategy.ALL)   //都缓存
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ALog.D("item==>" + item.getId() + "," + item.isNoFirst());
                        if (item.isNoFirst()) {
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.height = item.getHeight();
                            imageView.setLayoutParams(layoutParams);
                        } else {
                            int width = imageView.getWidth();
                            int height = imageView.getHeight();
                            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                            layoutParams.height = (width * resource.getHeight()) / resource.getWidth();
                            imageView.setLayoutParams(layoutParams);
                            item.setWidth(width);
                            item.setHeight((width * resource.getHeight()) / resource.getWidth());
                            item.setNoFirst(true);
                        }
                        Glide.with(mContext).asBitmap().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                                .load(imageUrl)
                                .apply(options)
                                .into(imageView);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
