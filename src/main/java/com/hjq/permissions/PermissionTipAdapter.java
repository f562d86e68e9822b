/*
 * RecyclerView adapter that shows permission tips, one row per PermissionTipBean, each row with an
 * icon, a title and tip text. submitList replaces the whole list and refreshes every row. Until a
 * list is submitted, the adapter reports zero items. Rows come from one layout whose three views
 * are looked up once per holder.
 */
package com.hjq.permissions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class PermissionTipAdapter extends RecyclerView.Adapter<PermissionTipAdapter.ViewHolder> {

    private Context context;
    private List<PermissionTipBean> mDatas;

    public PermissionTipAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list reference, so any later outside change shows only after another
     * notify.
     */
    public void submitList(List<PermissionTipBean> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_permission_tip, parent, false);
        return new PermissionTipAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PermissionTipBean bean = mDatas.get(position);
        holder.vAppIcon.setImageResource(bean.getIcon());
        // Appending an empty string makes the argument a String whatever getTitle returns, so
        // setText treats it as text, and a null title shows as "null".
        holder.vPermissionTitle.setText(bean.getTitle() + "");
        holder.vPermissionTip.setText(bean.getTip());
    }

    @Override
    public int getItemCount() {
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView vAppIcon;
        TextView vPermissionTitle;
        TextView vPermissionTip;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            vAppIcon = itemView.findViewById(R.id.vAppIcon);
            vPermissionTitle = itemView.findViewById(R.id.vPermissionTitle);
            vPermissionTip = itemView.findViewById(R.id.vPermissionTip);
        }
    }
}
