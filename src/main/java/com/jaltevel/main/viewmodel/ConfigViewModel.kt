/*
 * Forwards configuration, switch and coupon lookups straight to the inherited repository. These
 * calls have no async wrapper, so they run in the caller's own coroutine, and cancelling the
 * caller cancels the request too. The nullable response passes through unchanged.
 */
package com.jaltevel.main.viewmodel

import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.AiDrawSwitchBean
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.bean.CouponInfo
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.network.RepositoryImpl

class ConfigViewModel : BaseViewModel<RepositoryImpl>() {

    suspend fun aiDrawSwitch(): HttpRes<List<AiDrawSwitchBean>>? {
        return repository.aiDrawSwitch()
    }

    suspend fun chatNeedCheckContent(): HttpRes<List<AiDrawSwitchBean>>? {
        return repository.chatNeedCheckContent()
    }

    /**
     * type is handed to the repository without any check here.
     */
    suspend fun getConfig(type: String): HttpRes<List<ConfigListItem>>? {
        return repository.getConfigList(type)
    }

    suspend fun getConfigById(id: Int): HttpRes<ConfigListItem>? {
        return repository.getConfigById(id)
    }

    suspend fun getCouponInfo(): HttpRes<CouponInfo>? {
        return repository.getCouponInfo()
    }
}
