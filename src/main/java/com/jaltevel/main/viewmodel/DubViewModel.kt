/*
 * Thin wrapper that exposes the repository's dubbing calls as suspend functions: creating a dub,
 * listing audio records and fetching a task's audio result.
 */
package com.jaltevel.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.AudioRecordBean
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.RepositoryImpl
import kotlinx.coroutines.async

class DubViewModel : BaseViewModel<RepositoryImpl>() {
    suspend fun createDub(voiceType: String, content: String, speed: Float,volume: Float): HttpRes<String>? {
        // Runs the call as a child of viewModelScope, so clearing the view model cancels it, and
        // await rethrows any failure.
        return viewModelScope.async {
            repository.createDubUrl(voiceType, content, speed,volume)
        }.await()
    }

    suspend fun getAudioRecordList(): HttpRes<List<AudioRecordBean>>? {
        return repository.getAudioRecordList()
    }

    suspend fun getAudioResult(taskId: String): HttpRes<String>? {
        return repository.getAudioResult(taskId)
    }
}
