/*
 * Parcelable event that carries a single Float volume value.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class DubVolumeChangeEvent(val volume: Float):Parcelable
