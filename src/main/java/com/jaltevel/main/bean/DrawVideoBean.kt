/*
 * Parcelable holder of gsgg, image URL and keyword lists plus sound text and URL; every field
 * defaults to null.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DrawVideoBean(
    val gsgg: MutableList<String>? = null,
    val imgUrls: MutableList<String>? = null,
    val keywords: MutableList<String>? = null,
    val soundText: String? = null,
    val soundUrl: String? = null
) : Parcelable
