/*
 * Suspend call that fetches ad configuration from the repository, so invoke it from a coroutine.
 */
package com.jaltevel.main.viewmodel

import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.network.RepositoryImpl

class AdvViewModel : BaseViewModel<RepositoryImpl>() {
    suspend fun getAdConfigInfo() = repository.getAdConfigInfo()
}
