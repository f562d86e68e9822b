package com.jaltevel.main.network

import com.jaltevel.main.base.BaseModel
import com.jaltevel.main.bean.AiDrawSwitchBean
import com.jaltevel.main.bean.AssistItemBean
import com.jaltevel.main.bean.AudioReq
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.User
import com.jaltevel.main.bean.WXReq
import com.jaltevel.main.bean.WatermarkResult
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every call returns null when the request throws, so callers must treat null as failure and a
 * non-null HttpRes as a server reply.
 */
object RepositoryImpl : BaseModel() {

    suspend fun createDubUrl(
        voiceType: String,
        content: String,
        speed: Float,
        volume: Float
    ): HttpRes<String>? {
        // runCatching catches any Throwable, so a cancelled coroutine also ends here as null
        // instead of rethrowing.
        return runCatching {
            val audioReq =  AudioReq(speed, content, volume, voiceType)
            getApiService("https://api.service.example")
                .createDubUrl(audioReq)
        }.getOrNull()
    }

    suspend fun searchModel(searchContent:String): HttpRes<List<AssistItemBean>>? {
        return runCatching {
            getApiService("https://api.service.example")
                .searchModel(searchContent)
        }.getOrNull()
    }

    suspend fun videoParse(url:String): HttpRes<WatermarkResult>? {
        return runCatching {
            getApiService("https://api.service.example")
                .videoParse(url)
        }.getOrNull()
    }

    suspend fun imageCut(url:String): HttpRes<WatermarkResult>? {
        return runCatching {
            getApiService("https://api.service.example")
                .imageCut(url)
        }.getOrNull()
    }

    suspend fun accountLogin(account:String,password:String): HttpRes<User>? {
        return runCatching {
            val wxReq = WXReq().apply {
                appType = 2
                userName = account
                // The prefix is needed because the parameter shadows the property; a bare
                // assignment would set the parameter to itself.
                this.password = password
            }
            getApiService("https://api.service.example")
                .accountLogin(wxReq)
        }.getOrNull()
    }

    suspend fun aiDrawSwitch(): HttpRes<List<AiDrawSwitchBean>>? {
        return runCatching {
            getApiService("https://api.service.example")
                .aiDrawSwitch("gnkg")
        }.getOrNull()
    }

    // 视频去声音
    suspend fun videoRemoveSound(
        description: RequestBody,
        body: MultipartBody.Part
    ): HttpRes<List<String>>? {
        return runCatching {
            // Both multipart uploads pass 1500 to getApiService, unlike the other calls, which use
            // the one-argument form.
            getApiService("https://api.service.example",1500)
                .videoRemoveSound(description,body)
        }.getOrNull()
    }

    // 图片修复
    suspend fun repairImage(
        description: RequestBody,
        body: MultipartBody.Part
    ): HttpRes<String>? {
        return runCatching {
            getApiService("https://api.service.example",1500)
                .repairImage(description,body)
        }.getOrNull()
    }

}
