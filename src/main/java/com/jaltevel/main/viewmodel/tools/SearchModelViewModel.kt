/*
 * Runs a model search for the given text inside viewModelScope and suspends the caller until the
 * response arrives; clearing the ViewModel cancels the wait.
 */
package com.jaltevel.main.viewmodel.tools

import androidx.lifecycle.viewModelScope
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.AssistItemBean
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.RepositoryImpl
import kotlinx.coroutines.async

class SearchModelViewModel : BaseViewModel<RepositoryImpl>() {

    suspend fun searchModel(searchContent: String): HttpRes<List<AssistItemBean>>? {
        return viewModelScope.async {
            repository.searchModel(searchContent)
        }.await()
    }

}
