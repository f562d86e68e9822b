/*
 * Uploads a local video for sound removal and queries VIP status, each request running in
 * viewModelScope so clearing the ViewModel cancels it.
 */
package com.jaltevel.main.viewmodel.tools

import androidx.lifecycle.viewModelScope
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.RepositoryImpl
import com.jaltevel.main.utils.FileUtil
import kotlinx.coroutines.async

class RemoveSoundViewModel : BaseViewModel<RepositoryImpl>() {

    suspend fun videoRemoveSound(videoPath: String): HttpRes<List<String>>? {
        return viewModelScope.async {
            // Every file is labelled video/mp4; the returned pair is passed to the repository as
            // body then part.
            val (part, body) = FileUtil.getFileUploadRequestParams(videoPath, "video/mp4")
            repository.videoRemoveSound(body, part)
        }.await()
    }

    suspend fun checkVipStatus(): HttpRes<Boolean>? {
        return viewModelScope.async {
            repository.checkVipStatus()
        }.await()
    }

}
