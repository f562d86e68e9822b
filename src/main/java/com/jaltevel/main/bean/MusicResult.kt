/*
 * Parcelable wrapper for a music list; data stays null when absent.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MusicResult(
    val data: List<BackgroundMusicClass>? = null
): Parcelable
