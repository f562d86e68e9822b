/*
 * Loads assist categories and one page of items for a category, each by awaiting an async
 * repository call in viewModelScope. If the ViewModel is cleared first, the pending call is
 * cancelled and await throws.
 */
package com.jaltevel.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.AssistClassBean
import com.jaltevel.main.bean.AssistItemBean
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.RepositoryImpl
import kotlinx.coroutines.async

class CreateFragViewModel : BaseViewModel<RepositoryImpl>() {
    suspend fun getAssistClassList(): HttpRes<List<AssistClassBean>>? {
        return viewModelScope.async {
            repository.getAssistClassList()
        }.await()
    }

    /**
     * page and typeId go to the repository unchecked.
     */
    suspend fun getAssistItemList(page: Int, typeId: Int): HttpRes<List<AssistItemBean>>? {
        return viewModelScope.async {
            repository.getAssistItemList(page,typeId)
        }.await()
    }
}
