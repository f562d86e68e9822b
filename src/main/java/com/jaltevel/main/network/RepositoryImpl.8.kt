package com.jaltevel.main.network

import com.jaltevel.main.base.BaseModel
import com.jaltevel.main.bean.CreateVideoItemBean
import com.jaltevel.main.bean.FeedBackReq
import com.jaltevel.main.bean.HomeCreateBean
import com.jaltevel.main.bean.HotSampleBean
import com.jaltevel.main.bean.HttpRes
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

// Suspend network calls for home content, samples, feedback, VIP status and video
// generation. Each call returns its response, or null when the request fails.
class RepositoryImpl : BaseModel() {

    /**
     * runCatching catches every Throwable, so a cancelled coroutine also returns null here rather
     * than rethrowing.
     */
    suspend fun getHomeCreateList(): HttpRes<List<HomeCreateBean>>? = runCatching {
        getApiService("https://api.videoapp.example").getHomeCreateList()
    }.getOrNull()

    suspend fun getSampleList(hotId: Int, title: String?): HttpRes<List<HotSampleBean>>? = runCatching {
        getApiService("https://api.videoapp.example").getHotSampleList(hotId, title)
    }.getOrNull()

    suspend fun feedBack(content: String?,
                         image: String?,
                         phone: String?): HttpRes<Any>? {
        val req = FeedBackReq(content, image, phone)
        return runCatching {
            getApiService("https://api.videoapp.example").feedBack(req)
        }.getOrNull()
    }

    suspend fun checkVipStatus(): HttpRes<Boolean>? = runCatching {
        getApiService("https://api.videoapp.example").checkVipStatus()
    }.getOrNull()

    suspend fun getVideoList(): HttpRes<List<CreateVideoItemBean>>? = runCatching {
        getApiService("https://api.videoapp.example").getVideoList()
    }.getOrNull()

    suspend fun generateVideo(text: String,
                              file: MultipartBody.Part? = null,
                              url: String? = null): HttpRes<Any>? = runCatching {
        // The text is sent as a UTF-8 body with no media type set.
        val textPart = text.toRequestBody()
        // A non-empty url takes priority and the file is then ignored; an empty url counts as
        // absent, so the file is sent if given, else the text alone.
        if (url.isNullOrEmpty()) {
            if (file != null) {
                getApiService("https://api.videoapp.example").generateVideo(textPart, file)
            } else {
                getApiService("https://api.videoapp.example").generateVideo(textPart)
            }
        } else {
            // The url goes as a plain text part, not a file upload.
            getApiService("https://api.videoapp.example").generateVideo(textPart, url.toRequestBody())
        }
    }.getOrNull()

}
