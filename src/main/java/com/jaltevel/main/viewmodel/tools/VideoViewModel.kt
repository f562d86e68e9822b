/*
 * Passes requests for video lists, style configs, generation records, background music and drawing
 * templates straight to the repository. generateVideo can attach a local file as a multipart part
 * before calling the repository. videoStyle first uploads the video through the callback-based
 * HttpFile client, which suspendCoroutine turns into a suspend call. It calls the repository with
 * the uploaded result only when the upload response code is 200, and otherwise returns null.
 */
package com.jaltevel.main.viewmodel.tools

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.RepositoryImpl
import com.jaltevel.main.utils.FileUtil
import com.jaltevel.main.utils.HttpFile
import com.luck.picture.lib2.utils.MediaUtils
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import okhttp3.MultipartBody

class VideoViewModel : BaseViewModel<RepositoryImpl>() {
    /**
     * 爆款视频
     */
    suspend fun getVideoList() = repository.getVideoList()

    /**
     * 视频风格列表
     */
    suspend fun getVideoStyleList() = repository.getConfigList("spfgh")

    /**
     * 生成视频风格列表
     */
    suspend fun getGenerateVideoStyle() = repository.getConfigList("textVideoStyle")

    /**
     * 文案生成视频
     */
    suspend fun generateVideo(text: String, file: String? = "", url: String = "") = run {
        var fileBody: MultipartBody.Part? = null
        // A null or empty path means text-only generation: fileBody stays null and the repository
        // gets no file part.
        if (!file.isNullOrEmpty()) {
            // When MediaUtils cannot work out a MIME type from the path, the PNG type from
            // MediaUtils.ofPNG() is used instead.
            val type = MediaUtils.getMimeType(file)
            val data = FileUtil.getFileUploadRequestParams(
                file, type ?: MediaUtils.ofPNG()
            )
            fileBody = data.first
            val body = data.second
        }
        repository.generateVideo(text = text, file = fileBody, url = url)
    }


    /**
     * 文生视频列表
     */
    suspend fun getGenerateVideoRecordList() = repository.getGenerateVideoRecordList()

    /**
     * 获取视频详情
     */
    suspend fun getVideoRecordDetail(taskId: String) = repository.getVideoRecordDetail(taskId)


    /**
     * 转动漫
     */
    suspend fun videoStyle(videoPath: String, styleType: Int): HttpRes<String>? {
        // The pair holds a success flag and either the server's data string, which is passed on as
        // the video reference, or an error message.
        val data = updateVideoAsync(videoPath)
        // On upload failure the message in the second element is dropped and the caller gets null.
        if (!data.first) {
            return null
        }
        return repository.videoStyle(data.second,styleType)
    }

    /**
     * Suspends until updateVideo reports back. onSuccess and onFailure each call updateState once,
     * while onComplete does nothing and so never resumes the coroutine.
     */
    private suspend fun updateVideoAsync(avatarPath: String) = suspendCoroutine { con ->
        updateVideo(avatarPath) { success, url ->
            con.resume(Pair(success, url))
        }
    }

    private fun updateVideo(avatarPath: String, updateState: (Boolean, String) -> Unit) {
        val http = HttpFile()
        http.uploadCallback = object : HttpFile.UploadCallback {
            override fun onSuccess(data: String) {
                try {
                    val json = JSON.parseObject(data)
                    val code = json.getIntValue("code")
                    // Only a body whose code field is 200 counts as success, and its data field
                    // becomes the result. Any other code returns the msg field as the message.
                    if (code == 200) {
                        updateState(true, json.getString("data"))
                    } else {
                        updateState(false, json.getString("msg"))
                    }
                } catch (e: Exception) {
                    // A response that cannot be parsed is logged and reported with a fixed
                    // upload-failure message.
                    LogUtils.dTag("upload", e.toString())
                    updateState(false, "上传视频失败")
                }
            }

            override fun onFailure(msg: String) {
                LogUtils.dTag("upload", "error msg :$msg")
                updateState(false, "上传视频失败")
            }

            override fun onComplete() {

            }

        }
        val url = if (AppUtils.isAppDebug()) "https://api.vendor.example/" else "https://api.vendor.example/"
        // The video is posted to the style-upload path appended to the base URL, and the result
        // arrives through the uploadCallback set above.
        http.uploadVideo("${url}aizhihui-pro/file/upload/videoToStyle", File(avatarPath))
    }

    /**
     * 动漫视频列表
     */
    suspend fun getVideoStyleRecordList() = repository.getVideoStyleRecordList()

    /**
     * 获取动漫视频详情
     */
    suspend fun getVideoStyleDetail(taskId: String) = repository.getVideoStyleDetail(taskId)

    /**
     * 获取背景音乐
     */
    suspend fun getBackgroundMusic() = repository.getBackgroundMusic()

    /**
     * 绘画类型列表
     */
    suspend fun getAiClassList() = repository.getAiClassList()

    /**
     * 绘画视频模板列表
     */
    suspend fun getDrawTempList() = repository.getDrawTempList()

    /**
     * 绘画视频生成
     */
    suspend fun createDrawVideo(id:Int,topic:String,speed:Float,volume:Float,voiceType:String) = repository.createDrawVideo(id,topic,speed,volume,voiceType)

}
