package com.jaltevel.main.utils

import java.io.Serializable

/**
 * fps is always 0.0 from getVideoInfo; duration holds whole seconds.
 */
data class VideoInfo(
    val fps:Double,//帧率
    val width:Float,//宽
    val height:Float,//高
    val duration:Int//时长 秒 (s)
):Serializable
