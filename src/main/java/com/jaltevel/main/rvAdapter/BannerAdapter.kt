/*
 * Turns a list of ConfigListItem entries into pages for the com.youth.banner banner.
 * onCreateHolder inflates item_banner for each page, and onBindView loads the item's listClass
 * into that page's ivBanner image with a corner radius of 10f.
 */
package com.jaltevel.main.rvAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jaltevel.main.R
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.utils.image.loadImageCorner

class BannerAdapter(data: List<ConfigListItem>) :
    com.youth.banner.adapter.BannerAdapter<ConfigListItem, BannerAdapter.ViewHolder>(data) {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast assumes the root of item_banner is a ConstraintLayout; any other root type
         * throws ClassCastException when the holder is created.
         */
        var rootView: ConstraintLayout = view as ConstraintLayout
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(parent?.context)
            .inflate(R.layout.item_banner, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindView(
        holder: ViewHolder?,
        data: ConfigListItem?,
        position: Int,
        size: Int
    ) {
        // A null holder skips the load, while a null data item still calls loadImageCorner,
        // passing a null listClass.
        holder?.rootView?.findViewById<ImageView>(R.id.ivBanner)
            ?.apply { loadImageCorner(data?.listClass, 10f) }
    }

}
