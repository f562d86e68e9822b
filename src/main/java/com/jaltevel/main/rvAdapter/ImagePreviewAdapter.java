/*
 * Binds each string to its page's image view through Glide, loading with the adapter's own
 * context.
 */
package com.jaltevel.main.rvAdapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaltevel.main.R;

/**
 * One page per picture path or URL, shown whole (fit-center) in the preview pager.
 */
public class ImagePreviewAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImagePreviewAdapter() {
        super(R.layout.item_image_preview);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.ivPreview);
        // A failed load shows the ic_pic picture; no placeholder is set, so the view stays empty
        // while loading.
        Glide.with(mContext)
                .load(item)
                .fitCenter()
                .error(R.mipmap.ic_pic)
                .into(imageView);
    }
}
