/*
 * Parcelable connection state code plus message; defaults to state 1.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SSEConnectState(
    @SSEState
    val connectState: Int = 1,
    val msg: String = ""
) : Parcelable
