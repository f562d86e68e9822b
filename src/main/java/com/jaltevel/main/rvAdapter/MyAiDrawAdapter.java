/*
 * Binds MyAiDraw.RecordsBean items into item_my_ai_draw rows; BaseQuickAdapter calls convert for
 * each row it binds. convert shows the creation time, fixes the image height from the item, and
 * loads the result image with Glide using a placeholder and error image and DiskCacheStrategy.ALL.
 */
package com.jaltevel.main.rvAdapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jaltevel.main.R;
import com.jaltevel.main.bean.MyAiDraw;
import com.jaltevel.main.utils.ALog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyAiDrawAdapter extends BaseQuickAdapter<MyAiDraw.RecordsBean, BaseViewHolder> {
    private Context mContext;

    public MyAiDrawAdapter(Context context) {
        super(R.layout.item_my_ai_draw);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyAiDraw.RecordsBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.image_view);
        TextView createView = helper.itemView.findViewById(R.id.create_time);
        // A missing creation time shows "-" instead of an empty label.
        createView.setText(item.getCreateTime() == null ? "-" : item.getCreateTime());
        // The height comes from the item before loading, so the row size does not wait for the
        // bitmap and a recycled row takes the new item's height.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = item.getIvHeight();
        imageView.setLayoutParams(layoutParams);
        // No corner transform is applied here; fitCenter scales the image inside the fixed height
        // without cropping, and ic_pic serves as both placeholder and error image.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .error(R.mipmap.ic_pic)
                .placeholder(R.mipmap.ic_pic)
                .dontAnimate();
        // Glide ties the request to the ImageView, so an earlier load on a recycled row is cleared
        // before this one starts.
        Glide
                .with(mContext)
                .asBitmap()
                .load(item.getResultImage())
                .apply(options)
                .skipMemoryCache(false) //可以设置false，不跳过内存缓存，默认为false
                .diskCacheStrategy(DiskCacheStrategy.ALL)   //都缓存
                .into(imageView);
    }

    private void showImage(ImageView imageView, String imageUrl,MyAiDraw.RecordsBean item) {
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
                .skipMemoryCache(false) //可以设置false，不跳过内存缓存，默认为false
                .diskCacheStrategy(DiskCacheStrategy.ALL)   //都缓存
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        ALog.D("item==>" + item.getId() + "," + item.isNoFirst());
                        imageView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                try {
                                    if (item.isNoFirst()) {
                                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                        layoutParams.height = item.getHeight();
                                        imageView.setLayoutParams(layoutParams);
                                        imageView.getViewTreeObserver().removeOnPreDrawListener(this);
                                    }else{
                                        int width = imageView.getWidth();
                                        int height = imageView.getHeight();
                                        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                                        layoutParams.height = (width * resource.getHeight()) / resource.getWidth();
                                        imageView.setLayoutParams(layoutParams);
                                        item.setWidth(width);
                                        item.setHeight((width * resource.getHeight()) / resource.getWidth());
                                        item.setNoFirst(true);
                                    }
                                    Glide.with(mContext).asBitmap().load(imageUrl).skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL)
                                            .apply(options).into(imageView);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return true;
                            }
                        });
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }
}
