package com.jaltevel.main.network

import com.jaltevel.main.base.BaseModel
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.RuleResult
import com.jaltevel.main.bean.XHSInfo
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

// Network calls for sign-in, XHS info, configuration lookups and picture or avatar
// generation. Each call wraps its request and returns the response, or null when
// the request fails.
class RepositoryImpl : BaseModel() {

    /**
     * Any failure, from building the service to the request itself, becomes null, so callers
     * cannot tell a network error from a bad response.
     */
    suspend fun signInToday(id: String): HttpRes<Any>? =
        runCatching { getApiService("https://api.service.example").signInToday(id) }.getOrNull()

    suspend fun getSignInRule(): HttpRes<RuleResult>? =
        runCatching { getApiService("https://api.service.example").getSignInRule() }.getOrNull()

    suspend fun xhsInfo(url: String): HttpRes<XHSInfo>? =
        runCatching { getApiService("https://api.service.example").xhsInfo(url) }.getOrNull()

    suspend fun getConfigList(type: String): HttpRes<List<ConfigListItem>>? =
        runCatching { getApiService("https://api.service.example").getConfigList(type) }.getOrNull()

    suspend fun getConfigById(id: Int): HttpRes<ConfigListItem>? =
        runCatching { getApiService("https://api.service.example").getConfigById(id) }.getOrNull()

    suspend fun picStyle(description: RequestBody, body: MultipartBody.Part, style: String): HttpRes<String>? =
        runCatching {
            // The upload calls pass 1500 to getApiService, while the lookups use its default. The
            // style string is sent as a UTF-8 part with no media type.
            getApiService("https://api.service.example", 1500).picStyle(
                description,
                body,
                style.toRequestBody()
            )
        }.getOrNull()

    suspend fun picToColorful(description: RequestBody, body: MultipartBody.Part): HttpRes<String>? =
        runCatching {
            getApiService("https://api.service.example", 1500).picToColorful(description, body)
        }.getOrNull()

    suspend fun generateAvatar(style: String,description: RequestBody, body: MultipartBody.Part): HttpRes<String>? = runCatching {
        // Here style is passed first, ahead of the description and image parts.
        getApiService("https://api.service.example", 1500).generateAvatar(
            style.toRequestBody(), description, body
        )
    }.getOrNull()
}
