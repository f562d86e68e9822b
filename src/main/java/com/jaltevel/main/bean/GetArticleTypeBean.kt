/*
 * Describes one selectable option as a type code, title, description and integer icon, and is
 * Parcelable so it can be carried in a Bundle or Intent. The companion constants list the four
 * accepted type codes, and type defaults to the first of them.
 */
package com.jaltevel.main.bean

import android.os.Parcelable
import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target
import kotlinx.parcelize.Parcelize

/**
 * icon has no default, so every instance must be given one.
 */
@Parcelize
data class GetArticleTypeBean(
        val type: Int = TYPE_SHORT_VIDEO,   //当前选项
        val title: String? = "",            //选项标题
        val description: String? = "",      //选项描述
        val icon: Int                       //选项图标
) : Parcelable {

    companion object {

        const val TYPE_SHORT_VIDEO = 0   //短视频
        const val TYPE_LOCAL_VIDEO = 1   //本地视频
        const val TYPE_LOCAL_PIC = 2     //本地图片
        const val TYPE_LINK = 3          //贴链接

        /**
         * With SOURCE retention this check exists only for lint and the IDE; nothing enforces it
         * at runtime.
         */
        @IntDef(TYPE_SHORT_VIDEO, TYPE_LOCAL_VIDEO, TYPE_LOCAL_PIC, TYPE_LINK)
        @Retention(AnnotationRetention.SOURCE)
        @Target(AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.CONSTRUCTOR, AnnotationTarget.VALUE_PARAMETER)
        annotation class GetArticleType()
    }
}
