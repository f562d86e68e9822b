/*
 * Constant base addresses, path prefixes and GPT streaming endpoint paths, plus isDebug, which
 * forwards to AppUtils.isAppDebug.
 */
package com.jaltevel.main.utils.net

import com.blankj.utilcode.util.AppUtils

/**
 * @description:对外暴露的url
 */
object URLs {
    const val BASE_URL = "https://api.company.example"//  正式网核心基础服务
    const val DEBUG_URL = "http://company.example:8084"

    const val AGREEMENT_URL = "https://company.example/aizhihui"  //用户协议
    const val PREFIX_URL = "aizhihui-pro"
    const val PREFIX_URL_RELEASE = "aizhihui-pro"

    const val GPT_SSE_URL = "/gpt/createSse" //流式-前缀
    const val GPT_SSE_CHAT_URL = "/gpt/sseChat"//加水印

    fun isDebug(): Boolean {
        return AppUtils.isAppDebug()
    }
}
