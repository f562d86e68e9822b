package com.jaltevel.main.base

import androidx.lifecycle.ViewModel
import com.jaltevel.main.network.RepositoryImpl

/**
 * Every view model talks to the one RepositoryImpl; Kotlin reads it as repository, Java as
 * getRepository().
 */
open class BaseViewModel<T : BaseModel> : ViewModel() {
    @Suppress("UNCHECKED_CAST")
    val repository: T by lazy { RepositoryImpl.get() as T }
}
