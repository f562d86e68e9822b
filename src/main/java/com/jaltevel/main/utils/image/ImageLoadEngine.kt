package com.jaltevel.main.utils.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib2.engine.ImageEngine

/**
 * The image engine handed to the media picker: thumbnails are loaded with Glide, centre-cropped.
 */
class ImageLoadEngine : ImageEngine {

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).centerCrop().into(imageView)
    }
}
