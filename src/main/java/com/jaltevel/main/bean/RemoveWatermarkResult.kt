/*
 * Parcelable image URL with a mutable selection flag that starts false.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RemoveWatermarkResult(
    val imageUrl: String? = "",
    var isSelected: Boolean = false
) : Parcelable
