// Stand-in for the media picker's PictureSelector (re-packaged picker library, not served): only what the app calls.
package com.luck.picture.lib2.model

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.luck.picture.lib2.PictureSelectorActivity
import com.luck.picture.lib2.config.MediaType

/** Entry of the picker: create(host).openGallery(type) ... .forResult(listener). */
class PictureSelector private constructor(private val context: Context) {

    fun openGallery(mediaType: MediaType): SelectionMainModel = SelectionMainModel(this, mediaType)

    internal fun startPicker() {
        context.startActivity(Intent(context, PictureSelectorActivity::class.java))
    }

    companion object {
        fun create(context: Context): PictureSelector = PictureSelector(context)

        fun create(fragment: Fragment): PictureSelector = PictureSelector(fragment.requireActivity())
    }
}
