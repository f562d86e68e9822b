/*
 * Submits user feedback, optionally with an image. Without an image path the repository call runs
 * at once. Otherwise the image is uploaded through HttpFile, and updateImageAsync turns its
 * callback into a suspend result. The returned URL is then sent with the feedback, while an upload
 * failure makes feedBack return null without calling the repository.
 */
package com.jaltevel.main.viewmodel

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.RepositoryImpl
import com.jaltevel.main.utils.HttpFile
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class FeedBackViewModel : BaseViewModel<RepositoryImpl>() {
    suspend fun feedBack(content: String, imagePath: String? = "", phone: String): HttpRes<Any>? {
        // A null or empty imagePath, the default included, both mean no image, and an empty string
        // is sent in its place.
        if (imagePath.isNullOrEmpty()) {
            // 无图片直接提交
            return repository.feedBack(content, "", phone)
        } else {
            // 先上传图片，待成功回调后再提交反馈
            val (success, imageUrl) = updateImageAsync(imagePath)
            if (success) {
                return repository.feedBack(content, imageUrl, phone)
            } else {
                return null // 图片上传失败
            }
        }

    }

    /**
     * Suspends until updateImage invokes its callback. The Pair carries the success flag together
     * with either the uploaded URL or an error message.
     */
    private suspend fun updateImageAsync(avatarPath: String): Pair<Boolean, String> =
        suspendCoroutine { continuation ->
            updateImage(avatarPath) { success, url ->
                continuation.resume(Pair(success, url))
            }
        }

    private fun updateImage(avatarPath: String, updateState: (Boolean, String) -> Unit) {
        val http = HttpFile()
        http.uploadCallback = (object : HttpFile.UploadCallback {
            override fun onComplete() {
            }

            override fun onSuccess(data: String) {
                try {
                    val jsonObject = JSON.parseObject(data)
                    val ret = jsonObject.getIntValue("code")
                    try {
                        if (ret == 200) {
                            val file = jsonObject.getString("data")
                            updateState(true, file)
                        } else {
                            updateState(false, jsonObject.getString("msg"))
                        }
                    } catch (ee: Exception) {
                        LogUtils.dTag("upload", ee.toString())
                        // Rethrown so that the outer handler reports the fixed failure message to
                        // the caller.
                        throw ee
                    }
                } catch (ex: Exception) {
                    // Covers unparsable replies and rethrown errors alike, and both resume the
                    // waiting coroutine with failure.
                    LogUtils.dTag("upload", ex.toString())
                    updateState(false, "上传图片失败")


                }


            }

            override fun onFailure(msg: String) {
                LogUtils.dTag("upload", "error msg :" + msg)
                updateState(false, "上传图片失败")
            }
        })
        val url = if (AppUtils.isAppDebug()) {
            "https:/" + "/api.service.example/" + "demo-pro" + "/obs/file/upload"
        } else {
            "https:/" + "/api.service.example/" + "demo-pro" + "/obs/file/upload"
        }
        // The suspended coroutine resumes only when HttpFile calls onSuccess or onFailure, since
        // onComplete does nothing.
        http.uploadPic(url, File(avatarPath))
    }
}
