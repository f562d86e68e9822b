package com.jaltevel.main.rvAdapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltevel.main.R;
import com.jaltevel.main.bean.Same;
import com.jaltevel.main.utils.GlideRoundTransform;

/**
 * Sample pictures of the "same style" square in a staggered grid. Each cell takes the ivWidth and
 * ivHeight the list screen worked out from the picture's size, so it has its final size before the
 * picture arrives.
 */
public class SameListAdapter extends BaseQuickAdapter<Same.RecordsBean, BaseViewHolder> {
    private final Context context;

    public SameListAdapter(Context context) {
        super(R.layout.item_same_list);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Same.RecordsBean item) {
        ImageView imageView = helper.getView(R.id.image_view);
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = item.getIvWidth();
        layoutParams.height = item.getIvHeight();
        imageView.setLayoutParams(layoutParams);
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .fitCenter()
                .transform(new GlideRoundTransform(context, 10))
                .error(R.mipmap.ic_pic)
                .placeholder(R.mipmap.ic_pic)
                .dontAnimate();
        Glide.with(context)
                .asBitmap()
                .load(item.getThumbnail())
                .apply(options)
                .into(imageView);
    }
}
