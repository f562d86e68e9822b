/*
 * Parcelable chat entry whose fields all have defaults, so it can be built without arguments.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only title is non-null; other fields may still be null.
 */
@Parcelize
data class HomeChatBean(
        val avatar: String? = "",
        val description: String? = "",
        val firstMessage: String? = "",
        val icon: String? = "",
        val id: Int? = 0,
        val systemPrompt: String? = "",
        val tag: String? = "",
        val title: String = ""
) : Parcelable
