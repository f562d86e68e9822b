package com.jaltevel.main.view.jzvd

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd

/**
 * The app's video player. When the start button or the poster is tapped while no url is set, the
 * listener given to setNoUrlListener runs instead of the player's "no url" toast.
 */
class JzvdStdTikTok : JzvdStd {
    private var noUrlListener: (() -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setNoUrlListener(listener: () -> Unit) {
        noUrlListener = listener
    }

    private fun hasUrl(): Boolean {
        val source = jzDataSource ?: return false
        return source.urlsMap.isNotEmpty() && source.currentUrl != null
    }

    override fun clickStart() {
        val listener = noUrlListener
        if (!hasUrl() && listener != null) listener() else super.clickStart()
    }

    override fun clickPoster() {
        val listener = noUrlListener
        if (!hasUrl() && listener != null) listener() else super.clickPoster()
    }
}
