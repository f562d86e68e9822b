/*
 * Sends a code through the repository's codeToScore call and returns the untyped response.
 */
package com.jaltevel.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.RepositoryImpl
import kotlinx.coroutines.async

class MineFragViewModel:BaseViewModel<RepositoryImpl>() {

    /**
     * Because of async on viewModelScope, clearing the ViewModel cancels the request even if the
     * caller is still waiting.
     */
    suspend fun codeToScore(code:String):HttpRes<Any>?{
        return viewModelScope.async {
            repository.codeToScore(code)
        }.await()
    }
}
