package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An entry of the AI class dictionary: dictLabel is the title, dictValue the function code,
 * listClass and cssClass the preview and template pictures; children are the entries under a tab.
 */
@Parcelize
data class AiClassInfo(
    val id: Int? = 0,
    val dictLabel: String? = "",
    val dictValue: String? = "",
    val listClass: String? = "",
    val cssClass: String? = "",
    val isMember: Int? = 0,
    val children: List<AiClassInfo>? = null
) : Parcelable
