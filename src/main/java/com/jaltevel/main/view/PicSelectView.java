/*
 * A compound view that shows either an add-picture placeholder or a chosen picture with a delete
 * control, loading the picture through Glide from a Uri or from a URL string. Whether the view is
 * in the empty or the filled state depends only on mUri and mUrl: each public setter stores its
 * value, then calls checkStatus to update visibility, then loads the image. Taps on the picture
 * area and on the delete text go to the PicSelect callback set with setPicSelect. The delete
 * callback receives the current Uri, which is null when the picture came only from setUrlPic.
 */
package com.jaltevel.main.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaltevel.main.R;
import com.jaltevel.main.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片选择按钮
 */
public class PicSelectView extends RelativeLayout {

    private Context mContext;
    private Uri mUri;
    private String mUrl;
    private RelativeLayout layoutPic;
    private ImageView addPic,imageView;
    private TextView delPic;

    public PicSelectView(Context context) {
        super(context);
        initView(context);
    }

    public PicSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PicSelectView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    /**
     * Inflates the layout into this view, binds the children, wires clicks and applies the empty
     * state; mUri and mUrl are both null here, so checkStatus shows only the add icon and setPic
     * loads nothing.
     */
    private void initView(Context context){
        mContext = context;
        LayoutInflater.from(context).inflate(R.layout.pic_select_view,this,true);
        layoutPic = findViewById(R.id.layout_pic);
        addPic = findViewById(R.id.add_pic);
        imageView = findViewById(R.id.image_view);
        delPic = findViewById(R.id.del_pic);
        // picSelect is read when the tap happens, so a callback registered after construction
        // still receives clicks.
        layoutPic.setOnClickListener(view -> {
            if (picSelect != null){
                picSelect.addPic();
            }
        });
        delPic.setOnClickListener(view -> {
            if (picSelect != null){
                // Passes mUri, not mUrl, so a picture shown through setUrlPic is reported as null.
                picSelect.delPic(mUri);
            }
        });

        checkStatus();
        setPic();
    }

    /**
     * Passing null clears the Uri, and setPic then skips loading; if mUrl is also empty, the
     * ImageView is hidden but its old drawable is not cleared here.
     */
    public void setPic(Uri uri){
        mUri = uri;

        checkStatus();
        setPic();
    }


    public void setUrlPic(String url){
        mUrl = url;
        checkStatus();
        // Unlike setPic, the load runs even for a null or empty string; checkStatus has already
        // hidden the image if mUri is also null.
        showImage(imageView, mUrl);
    }

    public Uri getUri(){
        return mUri;
    }


    public String getUrl() {
        return mUrl;
    }

    private void setPic(){
        if (mUri != null){
            showImage(imageView, mUri);
        }
    }

    /**
     * Both overloads build the same options: full disk caching, fit-center, a rounded-corner
     * transform with radius 10, ic_pic as placeholder and error image, and no animation.
     */
    private void showImage(ImageView iv, Uri uri) {
        RequestOptions mOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                .transform(new GlideRoundTransform(mContext, 10))
                .error(R.mipmap.ic_pic).placeholder(R.mipmap.ic_pic)
                .dontAnimate();
        Glide.with(mContext).asBitmap().load(uri).apply(mOptions).into(iv);
    }

    private void showImage(ImageView iv, String url) {
        RequestOptions mOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
                .transform(new GlideRoundTransform(mContext, 10))
                .error(R.mipmap.ic_pic).placeholder(R.mipmap.ic_pic)
                .dontAnimate();
        Glide.with(mContext).asBitmap().load(url).apply(mOptions).into(iv);
    }

    private void checkStatus(){
        // Example: mUri null and mUrl "" gives the add state. A non-null Uri or a non-empty URL
        // gives the image-and-delete state.
        if (mUri == null && TextUtils.isEmpty(mUrl)){
            addPic.setVisibility(VISIBLE);
            imageView.setVisibility(GONE);
            delPic.setVisibility(GONE);
        }else {
            addPic.setVisibility(GONE);
            imageView.setVisibility(VISIBLE);
            delPic.setVisibility(VISIBLE);
        }
    }

    public void setPicSelect(PicSelect picSelect) {
        this.picSelect = picSelect;
    }

    /**
     * Null until setPicSelect is called; both click handlers check for null before calling it.
     */
    private PicSelect picSelect;

    public interface PicSelect{
        void addPic();
        void delPic(Uri uri);
    }
}
