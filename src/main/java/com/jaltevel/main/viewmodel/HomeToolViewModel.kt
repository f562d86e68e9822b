/*
 * Fetches four data lists (banners, tools, special tools and create entries) from the inherited
 * repository. Each method runs its request in an async block on viewModelScope and awaits it. The
 * caller suspends until the result arrives, and clearing the ViewModel cancels the request.
 */
package com.jaltevel.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.HomeCreateBean
import com.jaltevel.main.bean.HomeToolBean
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.SpecialToolBean
import com.jaltevel.main.network.RepositoryImpl
import kotlinx.coroutines.async

class HomeToolViewModel:BaseViewModel<RepositoryImpl>() {

    /**
     * A null response from the repository is returned to the caller unchanged.
     */
    suspend fun getBannerList():HttpRes<List<HomeToolBean>>?{
        return viewModelScope.async {
            repository.getHomeToolBannerList()
        }.await()
    }

    suspend fun getToolList():HttpRes<List<HomeToolBean>>?{
        return viewModelScope.async {
            repository.getHomeToolList()
        }.await()
    }

    suspend fun getSpecialToolList():HttpRes<List<SpecialToolBean>>?{
        return viewModelScope.async {
            repository.getSpecialToolList()
        }.await()
    }

    suspend fun getHomeCreateList():HttpRes<List<HomeCreateBean>>?{
        return viewModelScope.async {
            repository.getHomeCreateList()
        }.await()
    }
}
