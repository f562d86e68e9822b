/*
 * Looks up sample entries for a hot id and keyword through the inherited repository.
 */
package com.jaltevel.main.viewmodel

import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.HotSampleBean
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.RepositoryImpl

class HotCreateViewModel:BaseViewModel<RepositoryImpl>() {

    /**
     * Runs in the caller's coroutine, not in viewModelScope.
     */
    suspend fun getSampleList(hotId:Int,keywords:String):HttpRes<List<HotSampleBean>>?{
        return repository.getSampleList(hotId,keywords)
    }

}
