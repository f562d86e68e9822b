/*
 * Parcelable feedback request of three nullable strings, each defaulting to empty.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FeedBackReq (
    val content: String?="",
    val image: String?="",
    val phone: String?=""
):Parcelable
