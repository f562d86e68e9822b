/*
 * Parcelable pair of resId and title, both required, with no defaults.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RightsBean(val resId: Int, val title: String) : Parcelable
