/*
 * Requests generated copy text from the repository, either from a video link or from a local video
 * or image file sent as a multipart part. Each call runs in viewModelScope and the caller suspends
 * on await, so clearing the view model cancels a pending request.
 */
package com.jaltevel.main.viewmodel.tools

import androidx.lifecycle.viewModelScope
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.AudioAndVideoReq
import com.jaltevel.main.network.RepositoryImpl
import com.jaltevel.main.utils.FileUtil
import kotlinx.coroutines.async
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ShortVideoArticleViewModel : BaseViewModel<RepositoryImpl>() {
    /**
     * 生成视频文案（通过视频链接）
     */
    suspend fun getShortVideoArticle(requestBean: AudioAndVideoReq) = viewModelScope.async{repository.getShortVideoArticle(requestBean)}.await()

    /**
     * 生成视频文案（文件上传）
     */
    suspend fun getLocalVideoArticle(localVideoPath:String) = viewModelScope.async {
        val type = "video/mp4"
        // The first element of the returned pair is the multipart part handed to the repository;
        // the MIME type is fixed, so every local video is labelled video/mp4.
        val data = FileUtil.getFileUploadRequestParams(localVideoPath, type)
        val body = data.first
        val file = data.second
        val requestBody = HashMap<String, RequestBody>()
        // A form field named type carries the literal text video, declared with a JSON media type.
        requestBody["type"] =
            "video".toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        repository.getLocalVideoArticle(requestBody, body)
    }.await()

    /**
     * 生成图文文案（文件上传）
     */
    suspend fun getLocalImageArticle(localImagePath:String) = viewModelScope.async {
        val type = "image/png"
        val data = FileUtil.getFileUploadRequestParams(localImagePath, type)
        val file = data.first
        // The image request sends an empty field map, so only the file part goes out.
        val requestBody = HashMap<String, RequestBody>()
        repository.getLocalImageArticle(requestBody, file)
    }.await()
}
