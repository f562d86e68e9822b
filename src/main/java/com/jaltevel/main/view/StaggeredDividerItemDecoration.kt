package com.jaltevel.main.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts spacingDp between the cells of a grid: half of it on every side of each cell, so a two-column
 * list loses 2 × spacingDp of its width in total (e.g. 20dp for 10).
 */
class StaggeredDividerItemDecoration(context: Context?, spacingDp: Int) : RecyclerView.ItemDecoration() {

    private val half = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, spacingDp / 2f,
        (context?.resources ?: Resources.getSystem()).displayMetrics
    ).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(half, half, half, half)
    }
}
