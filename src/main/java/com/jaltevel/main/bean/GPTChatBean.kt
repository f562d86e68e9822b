/*
 * Parcelable record of a chat, holding ids, titles, the prompt, creation details and user fields,
 * all as strings.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is a nullable String val that defaults to empty, so instances cannot change after
 * construction and a no-argument constructor exists.
 */
@Parcelize
data class GPTChatBean(
    val assistantId: String?="",
    val assistantTitle: String?="",
    val chatNumber: String?="",
    val createTime: String?="",
    val createUser: String?="",
    val id: String?="",
    val prompt: String?="",
    val title: String?="",
    val userId: String?="",
    val userName: String?="",
) : Parcelable
