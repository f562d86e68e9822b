package com.jaltevel.main.network

import com.jaltevel.main.base.BaseModel
import com.jaltevel.main.bean.AiPhotographyReq
import com.jaltevel.main.bean.AudioRecordBean
import com.jaltevel.main.bean.GenerateVideoItem
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.VideoRecordDetail
import com.jaltevel.main.bean.VideoStyleRecord
import com.jaltevel.main.bean.VideoStyleReq

// Suspend calls that load generated video records, video style data, photography results
// and audio records from the remote API, returning null when a call fails.
class RepositoryImpl : BaseModel() {

    /**
     * 获取生成视频记录列表
     */
    suspend fun getGenerateVideoRecordList(): HttpRes<List<GenerateVideoItem>>? {
        // Any exception from getting the service or from the request is swallowed, so null only
        // says the call failed and carries no cause. Every method below follows the same pattern.
        return runCatching {
            getApiService("https://api.service.example").getGenerateVideoRecordList()
        }.getOrNull()
    }

    /**
     * 获取视频记录详情
     * @param taskId 任务ID
     */
    suspend fun getVideoRecordDetail(taskId: String): HttpRes<VideoRecordDetail>? =
        runCatching {
            // taskId is forwarded unchecked; an empty or unknown id is not caught here.
            getApiService("https://api.service.example").getVideoRecordDetail(taskId)
        }.getOrNull()

    /**
     * 视频风格变换
     * @param videoPath 视频url
     * @param styleType 风格类型
     */
    suspend fun videoStyle(videoPath: String, styleType: Int): HttpRes<String>? =
        runCatching {
            // The service is obtained inside runCatching, so a failure while creating it also
            // yields null instead of throwing.
            val apiService = getApiService("https://api.service.example")
            val videoStyleReq = VideoStyleReq(videoPath, styleType)
            apiService.videoStyle(videoStyleReq)
        }.getOrNull()

    /**
     * AI摄影
     * @param imageUrl 图片url
     * @param styleType 风格类型
     * @param tempUrl 模板url
     */
    suspend fun generatePhotography(
        imageUrl: String,
        styleType: String,
        tempUrl: String
    ): HttpRes<String>? {
        return runCatching {
            val apiService = getApiService("https://api.service.example")
            // Arguments are passed by position, so they must stay in the constructor's order:
            // image URL, style type, then template URL.
            val req = AiPhotographyReq(imageUrl, styleType, tempUrl)
            apiService.generatePhotography(req)
        }.getOrNull()
    }

    /**
     * 视频风格变换记录列表
     */
    suspend fun getVideoStyleRecordList(): HttpRes<List<VideoStyleRecord>>? =
        runCatching {
            getApiService("https://api.service.example").getVideoStyleRecordList()
        }.getOrNull()

    /**
     * 获取风格变换任务详情
     * @param taskId 任务ID
     */
    suspend fun getVideoStyleDetail(taskId: String): HttpRes<String>? =
        runCatching {
            getApiService("https://api.service.example").getVideoStyleDetail(taskId)
        }.getOrNull()

    /**
     * 获取音频列表
     */
    suspend fun getAudioRecordList(): HttpRes<List<AudioRecordBean>>? =
        runCatching {
            getApiService("https://api.service.example").getAudioRecordList()
        }.getOrNull()

    /**
     * 获取音频结果
     * @param taskId 任务ID
     */
    suspend fun getAudioResult(taskId: String): HttpRes<String>? =
        runCatching {
            getApiService("https://api.service.example").getAudioResult(taskId)
        }.getOrNull()
}
