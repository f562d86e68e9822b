/*
 * Exposes the VIP and score package listings and order creation for two payment channels, each as
 * a suspend call that forwards to the inherited repository. Every method starts the request with
 * async in viewModelScope and awaits it, so the request belongs to this ViewModel's lifetime
 * rather than only to the caller's. The repository's nullable response is returned unchanged.
 */
package com.jaltevel.main.viewmodel

import androidx.lifecycle.viewModelScope
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.AliOrderResultBean
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.ScorePackageBean
import com.jaltevel.main.bean.VipPackageBean
import com.jaltevel.main.bean.WxOrderResultBean
import com.jaltevel.main.network.RepositoryImpl
import kotlinx.coroutines.async

class BuyVipScoreViewModel : BaseViewModel<RepositoryImpl>() {
    suspend fun getVipPackageInfo(): HttpRes<List<VipPackageBean>>? {
        return viewModelScope.async {
            repository.getVipPackageInfo()
        }.await()
    }

    suspend fun getScorePackageInfo(): HttpRes<List<ScorePackageBean>>? {
        return viewModelScope.async {
            repository.getScorePackageInfo()
        }.await()
    }



    /**
     * couponId defaults to null, so callers without a coupon can omit it; it is passed to the
     * repository as given.
     */
    suspend fun createAliOrder(costType: Int, costTypeId: Int,couponId:Int? =null): HttpRes<AliOrderResultBean>? {
        return viewModelScope.async {
            repository.createAliOrder(costType,costTypeId,couponId)
        }.await()
    }

    suspend fun createWxOrder(costType: Int, costTypeId: Int,couponId:Int?=null): HttpRes<WxOrderResultBean>? {
        return viewModelScope.async {
            repository.createWxOrder(costType,costTypeId,couponId)
        }.await()
    }

}
