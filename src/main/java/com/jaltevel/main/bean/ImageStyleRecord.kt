/*
 * Parcelable record of one style task and its result; every field is nullable with a default, so
 * partial data still constructs.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ImageStyleRecord(
    val createTime: String? ="",
    val id: Int?=0,
    val isDel: Int?=0,
    val resultUrl: String?="",
    val taskId: String?="",
    val taskStatus: String?="",
    val userId: Int?=0,
    var style: String?="",//style类型
    var localPath: String?="",//本地保存路径
): Parcelable
