/*
 * Parcelable request with a story's topic, voice type, speed and volume.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreateStoryReq(
    val id: Int, val topic: String, val speed: Float, val volume: Float, val voiceType: String
) : Parcelable
