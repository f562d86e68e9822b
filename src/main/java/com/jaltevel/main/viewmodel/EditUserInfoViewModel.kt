/*
 * Updates the user's profile. Nickname and avatar path go to the repository through a suspend
 * call. An avatar file is uploaded separately through HttpFile, whose callback parses the JSON
 * reply. The result reaches the caller only through updateState: success with the returned data
 * string, or failure with a message.
 */
package com.jaltevel.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.RepositoryImpl
import com.jaltevel.main.utils.HttpFile
import kotlinx.coroutines.async
import java.io.File

class EditUserInfoViewModel : BaseViewModel<RepositoryImpl>() {
    suspend fun updateUserInfo(nickname: String, avatarPath: String?): HttpRes<String>? {
        // Executed in viewModelScope, so it is cancelled when the view model is cleared.
        return viewModelScope.async {
            repository.updateUserInfo(nickname=nickname, avatarPath=avatarPath)
        }.await()
    }

    fun updateImageView(avatarPath: String, updateState: (Boolean, String) -> Unit) {
        val http = HttpFile()
        http.uploadCallback = (object : HttpFile.UploadCallback {
            override fun onComplete() {

            }

            override fun onSuccess(data: String) {
                try {
                    val jsonObject = JSON.parseObject(data)
                    // getIntValue yields 0 when code is absent, which falls into the failure
                    // branch with the server's msg.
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
                    }
                } catch (ex: Exception) {
                    // Reached when the reply cannot be parsed, for example when it is not JSON,
                    // and reports a fixed failure message.
                    LogUtils.dTag("upload", ex.toString())
                    updateState(false, "上传图片失败")


                }


            }

            override fun onFailure(msg: String) {
                LogUtils.dTag("upload", "error msg :" + msg)
                // On a transport failure the server message is only logged, and the caller
                // receives the fixed failure text.
                updateState(false, "上传图片失败")
            }


        })
        val url = if (AppUtils.isAppDebug()) {
            "https:/" + "/api.service.example/" + "demo-pro" + "/obs/file/upload"
        } else {
            "https:/" + "/api.service.example/" + "demo-pro" + "/obs/file/upload"
        }
        // The File is built from the given path, and the outcome arrives later through the
        // uploadCallback set above.
        http.uploadPic(url, File(avatarPath))
    }
}
