/*
 * Parcelable event giving a tab index, with an optional child tab string that defaults to empty.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MainChangeTabEvent(val tabIndex: Int,val childTabString: String? = ""): Parcelable
