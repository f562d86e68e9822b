package com.jaltevel.main.network

import com.jaltevel.main.base.BaseModel
import com.jaltevel.main.utils.channel
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Every call wraps its request in runCatching and returns null on any thrown exception, so callers
 * cannot tell a network error from a bad response; null always means failure.
 */
class RepositoryImpl: BaseModel() {

    suspend fun animeAvatar(
        description: RequestBody,
        body: MultipartBody.Part,
        type: String,
        style: String,
    ) = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example", 1500)
        // type and style are sent as request bodies with no media type, next to the fixed "1"
        // value.
        apiService.animeAvatar(
            description,
            body,
            type.toRequestBody(),
            "1".toRequestBody(),
            style.toRequestBody(),
        )
    }.getOrNull()

    suspend fun aiWriting(
        content: String,
    ) = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        apiService.aiWriting(
            content,
        )
    }.getOrNull()

    /**
     * 通过开关接口查询 "shkg" 开关，判断聊天内容是否需要审核
     */
    suspend fun chatNeedCheckContent() = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        apiService.aiDrawSwitch("shkg")
    }.getOrNull()

    suspend fun getAdConfigInfo() = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        apiService.getAdConfigInfo(channel)
    }.getOrNull()

    suspend fun getSignInInfo() = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        apiService.getSignInInfo()
    }.getOrNull()

    suspend fun getUserTask() = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        apiService.getUserTask()
    }.getOrNull()

    suspend fun getUserTaskStatus() = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        apiService.getUserTaskStatus()
    }.getOrNull()

    suspend fun finishTask(taskId: Int) = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        apiService.finishTask(taskId)
    }.getOrNull()

}
