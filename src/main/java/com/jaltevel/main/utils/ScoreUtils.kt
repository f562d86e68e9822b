/*
 * Both functions read the JSON config list stored as a String under CK_USE_SCORE_NUMBER and return
 * one entry by id: 167 for chat, 166 for AI drawing. Any exception while reading or parsing is
 * logged and results in null.
 */
package com.jaltevel.main.utils

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.bean.ConfigListItem

/**
 * 获取聊天使用积分数量配置
 */

fun getChatUseScoreNum(context: Context): ConfigListItem? {
    return try {
        val data = SPUtil.getValue(context, "CK_USE_SCORE_NUMBER", String::class.java)
        GsonUtils.fromJson<List<ConfigListItem>>(data, GsonUtils.getListType(ConfigListItem::class.java))
            .firstOrNull { it.id == 167 }
    } catch (ex: Exception) {
        LogUtils.d(ex.toString())
        null
    }
}

/**
 * 获取AI绘画使用积分数量配置
 */
fun getAiDrawUseScoreNum(context: Context): ConfigListItem? {
    return try {
        val data = SPUtil.getValue(context, "CK_USE_SCORE_NUMBER", String::class.java)
        GsonUtils.fromJson<List<ConfigListItem>>(data, GsonUtils.getListType(ConfigListItem::class.java))
            .firstOrNull { it.id == 166 }
    } catch (ex: Exception) {
        LogUtils.d(ex.toString())
        null
    }
}
