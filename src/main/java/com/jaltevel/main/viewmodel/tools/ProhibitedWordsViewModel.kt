/*
 * Passes content to the repository's thirdCheckContent request and returns the wrapped
 * ThirdCheckResult, suspending in the caller's coroutine without switching scope.
 */
package com.jaltevel.main.viewmodel.tools

import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.ThirdCheckResult
import com.jaltevel.main.network.RepositoryImpl

class ProhibitedWordsViewModel : BaseViewModel<RepositoryImpl>() {

    suspend fun checkContent(
        content: String
    ): HttpRes<ThirdCheckResult>? {
        return repository.thirdCheckContent(content)
    }

}
