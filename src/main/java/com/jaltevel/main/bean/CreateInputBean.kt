/*
 * Describes one text-input field's settings and its typed text, parcelable so it can be passed in
 * Android Bundles.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import android.text.InputType
import kotlinx.parcelize.Parcelize

/**
 * Only content is var, so it alone changes after creation.
 */
@Parcelize
data class CreateInputBean(
    //标题
    val title: String? = "",
    //标题辅助描述,可不填
    val desc: String? = "",
    val hint: String? = "",
    val longContent: Boolean = false,
    val maxLength: Int? = 0,
    val mustInput: Boolean = true,
    val inputType: Int = InputType.TYPE_TEXT_FLAG_MULTI_LINE,
    //已输入的内容
    var content: String = "",
) : Parcelable
