package com.jaltevel.main.nicedialog

import android.util.SparseArray
import android.view.View
import androidx.annotation.IdRes

/**
 * Gives a dialog's convertView typed access to the views of its layout. Each view is looked up
 * once and then served from the cache.
 */
class ViewHolder(private val convertView: View) {
    private val views = SparseArray<View>()

    /**
     * Null when the layout has no view with this id.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes viewId: Int): T? {
        var view: View? = views.get(viewId)
        if (view == null) {
            view = convertView.findViewById(viewId)
            views.put(viewId, view)
        }
        return view as T?
    }

    fun setOnClickListener(@IdRes viewId: Int, listener: View.OnClickListener) {
        getView<View>(viewId)?.setOnClickListener(listener)
    }
}
