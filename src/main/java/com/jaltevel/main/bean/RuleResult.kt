/*
 * Immutable record of a labelled value with its type, sort order, styling classes, status and
 * timestamps.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every property is nullable yet defaulted, so absent fields still construct.
 */
@Parcelize
data class RuleResult(
    val id: Int? = 0,
    val dictSort: Int? = 0,
    val dictLabel: String? = "",
    val dictValue: String? = "",
    val dictType: String? = "",
    val cssClass: String? = "",
    val listClass: String? = "",
    val isDefault: String? = "",
    val status: String? = "",
    val createTime: String? = "",
    val modifyTime: String? = "",
    val valid: Int? = 0,
    val isMember: Int? = 0
) : Parcelable
