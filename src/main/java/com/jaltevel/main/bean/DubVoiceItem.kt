/*
 * Parcelable holder for one dub voice entry, carrying numeric ids, display text, an icon URL, a
 * quality label and an audition URL.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * isSelected is the only mutable property, so selection state can change without copying; every
 * other field is a nullable val defaulting to 0 or an empty string.
 */
@Parcelize
data class DubVoiceItem(
    val id: Int? = 0,
    val soundOrder: Int?=0,
    val soundId: Int?=0,
    val soundTypeId: Int?=0,
    val name: String?="",
    val soundTag: String?="",
    val icoUrl: String?="",
    val soundQuality:String?="",
    val auditionUrl: String? ="",
    var isSelected: Boolean = false
):Parcelable
