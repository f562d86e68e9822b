package com.jaltevel.main.network

import com.jaltevel.main.base.BaseModel
import com.jaltevel.main.bean.AssistClassBean
import com.jaltevel.main.bean.AssistItemBean
import com.jaltevel.main.bean.AssistItemReq
import com.jaltevel.main.bean.DubClassBean
import com.jaltevel.main.bean.DubVoiceItem
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.ImageArticleBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap

/**
 * Every request here builds its service through getApiService and returns null instead of throwing
 * when anything in the call fails. Callers must read null as "request failed", with no error
 * detail.
 */
class RepositoryImpl : BaseModel() {

    /**
     * 智能抠图
     */
    suspend fun smartMattingPic(
        description: RequestBody,
        file: MultipartBody.Part,
        method: String
    ): HttpRes<String>? {
        return try {
            val apiService = getApiService("https://api.media-tools.example")
            // The method string goes out as its own part with no media type, because toRequestBody
            // gets null.
            apiService.smartMattingPic(
                description, file,
                method.toRequestBody(null)
            )
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun getLocalVideoArticle(
        map: HashMap<String, RequestBody?>,
        file: MultipartBody.Part?
    ): HttpRes<List<String>>? {
        return try {
            // This upload and getLocalImageArticle pass a second value to getApiService that the
            // other requests omit.
            val apiService = getApiService("https://api.media-tools.example", 1200)
            apiService.getLocalVideoArticle(map, file)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 获取配音分类
     */
    suspend fun getDubClassList(): HttpRes<List<DubClassBean>>? {
        return try {
            val apiService = getApiService("https://api.media-tools.example")
            apiService.getDubClassList()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 获取配音列表
     */
    suspend fun getDubVoiceList(id: Int?): HttpRes<List<DubVoiceItem>>? {
        return try {
            val apiService = getApiService("https://api.media-tools.example")
            apiService.getDubVoiceList(id)
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun getLocalImageArticle(
        hashMap: HashMap<String, RequestBody>,
        body: MultipartBody.Part?
    ): HttpRes<ImageArticleBean>? {
        return try {
            val apiService = getApiService("https://api.media-tools.example", 1500)
            apiService.getLocalImageArticle(hashMap, body)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 获取助手分类
     */
    suspend fun getAssistClassList(): HttpRes<List<AssistClassBean>>? {
        return try {
            val apiService = getApiService("https://api.media-tools.example")
            apiService.getAssistClassList()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 获取助手列表
     */
    suspend fun getAssistItemList(page: Int, typeId: Int): HttpRes<List<AssistItemBean>>? {
        // The page and type id go into one AssistItemReq, which is the only argument of the
        // service call.
        val assistItemReq = AssistItemReq(pageNumber = page, typeId = typeId)
        return try {
            val apiService = getApiService("https://api.media-tools.example")
            apiService.getAssistItemList(assistItemReq)
        } catch (e: Throwable) {
            null
        }
    }
}
