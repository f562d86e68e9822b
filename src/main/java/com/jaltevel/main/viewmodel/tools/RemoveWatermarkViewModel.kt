/*
 * Parses links through videoParse and imageCut, which run in viewModelScope and end when the
 * ViewModel is cleared, and fetches XHSInfo.
 */
package com.jaltevel.main.viewmodel.tools

import androidx.lifecycle.viewModelScope
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.WatermarkResult
import com.jaltevel.main.bean.XHSInfo
import com.jaltevel.main.network.RepositoryImpl
import kotlinx.coroutines.async

class RemoveWatermarkViewModel : BaseViewModel<RepositoryImpl>() {

    suspend fun videoParse(url: String): HttpRes<WatermarkResult>? {
        return viewModelScope.async {
            repository.videoParse(url)
        }.await()
    }

    suspend fun imageCut(url: String): HttpRes<WatermarkResult>? {
        return viewModelScope.async {
            repository.imageCut(url)
        }.await()
    }

    /**
     * Runs in the caller's coroutine instead, so only the caller's cancellation stops it.
     */
    suspend fun xhsInfo(url: String): HttpRes<XHSInfo>? {
        return repository.xhsInfo(url)
    }

}
