// Stand-in for the media picker's base grid adapter (re-packaged picker library, not served): only what the app and the picker use.
package com.luck.picture.lib2.adapter.base

import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib2.adapter.ListMediaViewHolder
import com.luck.picture.lib2.config.SelectorConfig
import com.luck.picture.lib2.entity.LocalMedia

/** The grid of listed media; SelectorMainFragment gives it the session config and the selection handler. */
abstract class BaseMediaListAdapter : RecyclerView.Adapter<ListMediaViewHolder>() {
    val data = ArrayList<LocalMedia>()

    /** This picker has no camera cell, so grid positions are data indexes. */
    val isDisplayCamera = false

    lateinit var config: SelectorConfig
    var onItemSelect: ((LocalMedia) -> Unit)? = null

    override fun getItemCount() = data.size
}
