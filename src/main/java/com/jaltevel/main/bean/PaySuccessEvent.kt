/*
 * Parcelable event that holds the payWay and result strings, both non-null.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class PaySuccessEvent(val payWay: String, val result: String): Parcelable
