package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * @ClassName GenerateVideoItem
 */
@Parcelize
data class GenerateVideoItem(
        val coverUrl: String? = "",
        val createTime: String? = "",
        val id: Int? = 0,
        val taskId: String? = "",
        val taskStatus: String? = "",
        val text: String? = "",
        val type: Int? = 0,
        val url: String? = "",
        val userId: Int? = 0
) : Parcelable
