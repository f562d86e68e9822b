/*
 * Fetches dub categories and the voices for one category, each through an async repository call in
 * viewModelScope that the caller awaits, returning the repository's nullable response as is.
 */
package com.jaltevel.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.DubClassBean
import com.jaltevel.main.bean.DubVoiceItem
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.RepositoryImpl
import kotlinx.coroutines.async

class DubClassViewModel : BaseViewModel<RepositoryImpl>() {
    suspend fun getDubClassList(): HttpRes<List<DubClassBean>>? {
        return viewModelScope.async {
            repository.getDubClassList()
        }.await()
    }

    /**
     * id may be null and is forwarded without a check.
     */
    suspend fun getDubVoiceList(id: Int?): HttpRes<List<DubVoiceItem>>? {
        return viewModelScope.async {
            repository.getDubVoiceList(id)
        }.await()
    }
}
