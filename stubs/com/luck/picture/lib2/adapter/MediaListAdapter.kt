// Stand-in for the media picker's grid adapter (re-packaged picker library, not served): only what the app and the picker use.
package com.luck.picture.lib2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.luck.picture.lib2.R
import com.luck.picture.lib2.adapter.base.BaseMediaListAdapter
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia

/** Shows each medium's thumbnail (through the image engine), its length or name, and its place in the selection. */
open class MediaListAdapter : BaseMediaListAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ListMediaViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.ps_item_grid_image, parent, false)
    )

    override fun onBindViewHolder(holder: ListMediaViewHolder, position: Int) {
        bindData(holder, data[position], position)
    }

    open fun bindData(holder: ListMediaViewHolder, media: LocalMedia, position: Int) {
        if (config.mediaType == MediaType.AUDIO) {
            holder.ivPicture.setImageDrawable(null)
            holder.tvDuration.text = "${media.displayName} ${formatDuration(media.duration)}"
        } else {
            config.imageEngine?.loadGridImage(holder.itemView.context, media.path.orEmpty(), holder.ivPicture)
            holder.tvDuration.text = if (config.mediaType == MediaType.VIDEO) formatDuration(media.duration) else ""
        }
        val index = config.selectResult.indexOf(media)
        holder.tvSelectView.isSelected = index >= 0
        holder.tvSelectView.text = if (index >= 0) (index + 1).toString() else ""
        holder.itemView.setOnClickListener { onItemSelect?.invoke(media) }
    }

    private fun formatDuration(ms: Long): String {
        val seconds = ms / 1000
        return "%d:%02d".format(seconds / 60, seconds % 60)
    }
}
