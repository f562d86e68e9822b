// Stand-in for the media picker's grid cell holder (re-packaged picker library, not served): only what the app and the picker use.
package com.luck.picture.lib2.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib2.R

/** One cell of R.layout.ps_item_grid_image: the thumbnail, the duration or name, the selection mark. */
open class ListMediaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val ivPicture: ImageView = itemView.findViewById(R.id.iv_cover)
    val tvDuration: TextView = itemView.findViewById(R.id.tv_duration)
    val tvSelectView: TextView = itemView.findViewById(R.id.ps_tv_check)
}
