// Stand-in for the media picker's MediaUtils (re-packaged picker library, not served): only what the app calls.
package com.luck.picture.lib2.utils

import android.webkit.MimeTypeMap

/** MIME type helpers. */
object MediaUtils {
    fun hasMimeTypeOfImage(mimeType: String?) = mimeType?.startsWith("image") == true

    fun hasMimeTypeOfVideo(mimeType: String?) = mimeType?.startsWith("video") == true

    fun ofPNG() = "image/png"

    fun ofJPEG() = "image/jpeg"

    fun ofJPG() = "image/jpg"

    fun ofMP4() = "video/mp4"

    /** The MIME type of a file path, from its extension; null when unknown. */
    fun getMimeType(path: String?): String? {
        val extension = path?.substringAfterLast('.', "")?.lowercase()
        if (extension.isNullOrEmpty()) return null
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    }
}
