// Stand-in for the media picker's image engine (re-packaged picker library, not served): only what the picker calls.
package com.luck.picture.lib2.engine

import android.content.Context
import android.widget.ImageView

/** Draws a media thumbnail in the picker's grid; the app passes its own through setImageEngine. */
interface ImageEngine {
    fun loadGridImage(context: Context, url: String, imageView: ImageView)
}
