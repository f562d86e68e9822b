/*
 * Shows a 350dp-high bottom sheet listing generated pictures, each row with a keyword and an image
 * loaded by Glide, and reports the tapped PicGenRes through OnClickItemListener. The popup's list
 * field and the inner adapter's titles field point at the same list. The constructor passes it to
 * the adapter and setList updates both, because the adapter counts rows from titles but binds them
 * from list. show toggles the popup and dims the host Activity, and the dimming is removed on
 * dismissal.
 */
package com.jaltevel.main.win;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltevel.main.R;
import com.jaltevel.main.bean.PicGenRes;
import com.jaltevel.main.utils.DensityUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享-图片选择弹窗
 */
public class ShareSelectPopup extends PopupWindow {

    /**
     * Starts empty, so the one-argument constructor yields an empty list rather than null.
     */
    List<PicGenRes> list = new ArrayList<>();
    MyAdapter adapter;
    RecyclerView recyclerView;
    Activity activity;
    private Context context;
    private OnClickItemListener onClickItemListener;

    public ShareSelectPopup(Context context) {
        super(context);
        this.context = context;
        // The cast throws ClassCastException for a non-Activity Context; the dimming calls need
        // the Activity's window.
        this.activity = (Activity) context;
        init();
    }

    public ShareSelectPopup(Context context, List<PicGenRes> list) {
        super(context);
        this.context = context;
        this.activity = (Activity) context;
        this.list = list;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.share_select_list, null);
        setContentView(view);
        initViews(view);
        setting();
    }

    private void setting() {

        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // A fixed height of 350dp, converted to pixels by DensityUtil.dpToPx; rows beyond it
        // scroll inside the RecyclerView.
        setHeight(DensityUtil.dpToPx(context, 350));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.PopupBottomAnimation);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setOnDismissListener(() -> {
            setBackgroundAlpha(activity, 1.0f);
        });
    }

    /**
     * Replaces the data after construction. The adapter is pointed at the same new list and fully
     * refreshed, so the row count and binding stay in step; a null list gives zero rows.
     */
    public void setList(List<PicGenRes> list) {
        this.list = list;
        if (adapter != null) {
            adapter.titles = list;
            adapter.notifyDataSetChanged();
        }
    }

    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.list_view);
        // Created with the current list, which may still be the empty default if setList comes
        // later.
        adapter = new MyAdapter(context, list);
        LinearLayoutManager myManager = new LinearLayoutManager(context);
        myManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(myManager);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.popup_close).setOnClickListener(v -> {
            dismiss();
        });
    }

    private void setBackgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        if (bgAlpha == 1) {
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        context.getWindow().setAttributes(lp);
    }

    public void show(View view) {
        if (!isShowing()) {
            setBackgroundAlpha(activity, 0.5f);
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    public void setOnClickItemListener(OnClickItemListener listener) {
        this.onClickItemListener = listener;
    }

    public interface OnClickItemListener {
        void clickItem(PicGenRes item);
    }

    /**
     * Row adapter that reads the enclosing popup's list and listener directly, which is why it is
     * an inner, not static, class.
     */
    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder> {

        private Context context;
        private List<PicGenRes> titles;

        public MyAdapter(Context context, List<PicGenRes> titles) {
            this.context = context;
            this.titles = titles;

        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_share_select, parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            // Reads through getAdapterPosition rather than the position argument, indexing the
            // popup's list, which holds the same items as titles.
            holder.name.setText(list.get(holder.getAdapterPosition()).getKeyword());
            showImage(holder.imageView, list.get(holder.getAdapterPosition()).getImgUrl());
            // The position is looked up again when the row is tapped, so a row reused for another
            // item reports the item it shows now.
            holder.popupItemGroup.setOnClickListener(view -> {
                if (onClickItemListener != null) {
                    onClickItemListener.clickItem(list.get(holder.getAdapterPosition()));
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null titles list shows no rows instead of throwing.
            if (titles != null) {
                return titles.size();
            }
            return 0;
        }

        /**
         * 加载图片
         */
        private void showImage(ImageView iv, String url) {
            // Caches both the source and the transformed image on disk, scales the image to fit
            // inside the view, shows ic_pic while loading and on failure, and skips the fade so
            // recycled rows swap at once.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .fitCenter()
                    .error(R.mipmap.ic_pic)
                    .placeholder(R.mipmap.ic_pic)
                    .dontAnimate();
            // Loads as a Bitmap and starts the request with the adapter's Context.
            Glide.with(context)
                    .asBitmap()
                    .load(url)
                    .apply(options)
                    .into(iv);
        }

        class MyViewHolder extends RecyclerView.ViewHolder {

            TextView name;
            ImageView imageView;
            LinearLayout popupItemGroup;

            public MyViewHolder(View itemView) {
                super(itemView);
                popupItemGroup = itemView.findViewById(R.id.popup_item_group);
                name = itemView.findViewById(R.id.name);
                imageView = itemView.findViewById(R.id.image_view);

            }
        }
    }
}
