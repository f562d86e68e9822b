/*
 * Sends the text to the repository's aiWriting request and returns its response, suspending in the
 * caller's own coroutine.
 */
package com.jaltevel.main.viewmodel.tools

import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.RepositoryImpl

class AiWritingViewModel : BaseViewModel<RepositoryImpl>() {

    suspend fun aiWriting(
        content: String
    ): HttpRes<String>? {
        return repository.aiWriting(content)
    }

}
