/*
 * Helpers that pick the folder downloads are saved into and ask the media scanner to index a saved
 * file.
 */
package com.jaltevel.main.utils.download

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import java.io.File

fun getGalleryDir(context: Context): String {
    // Uses DCIM when external storage is mounted, else the app's own external pictures folder;
    // either way a Camera subfolder is created if missing.
    val rootDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath
    } else {
        context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath
    }

    val galleryDir = "$rootDir/Camera"
    val galleryDirFile = File(galleryDir)
    if (!galleryDirFile.exists()) {
        galleryDirFile.mkdirs()
    }

    return galleryDirFile.absolutePath
}

fun String.insertToGallery(context: Context) {
    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(File(this))))
    MediaScannerConnection.scanFile(context, arrayOf(this), null) { _, _ ->

    }
}

/**
 * Without this name the JVM would see two insertToGallery(String, Context) methods, because the
 * extension's receiver becomes its first parameter.
 */
@JvmName("insertPathToGallery")
fun insertToGallery(path: String, context: Context) = path.insertToGallery(context)
