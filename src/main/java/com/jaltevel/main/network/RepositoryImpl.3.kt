package com.jaltevel.main.network

import com.jaltevel.main.base.BaseModel
import com.jaltevel.main.bean.AliCouponOrderReq
import com.jaltevel.main.bean.AliOrderReq
import com.jaltevel.main.bean.AliOrderResultBean
import com.jaltevel.main.bean.CouponOrderReq
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.OrderReq
import com.jaltevel.main.bean.ScorePackageBean
import com.jaltevel.main.bean.UpdateUserInfoReq
import com.jaltevel.main.bean.VipPackageBean
import com.jaltevel.main.bean.WxOrderResultBean

// Remote calls return null when the request fails.
class RepositoryImpl : BaseModel() {


    suspend fun updateUserInfo(nickname: String, avatarPath: String?): HttpRes<String>? {
        // A null avatarPath is sent as an empty string; sex, shopId, updateField and year are
        // always sent empty.
        val updateUserInfoReq = UpdateUserInfoReq(
            avatarPath = avatarPath ?: "",
            nickname = nickname,
            sex = "",
            shopId = "",
            updateField = "",
            year = ""
        )
        // runCatching catches every Throwable, including CancellationException, so a cancelled
        // call also returns null here instead of propagating.
        return runCatching {
            getApiService("https://api.app.example").updateUserInfo(updateUserInfoReq)
        }.getOrNull()
    }

    suspend fun getVipPackageInfo(): HttpRes<List<VipPackageBean?>?>? {
        return runCatching {
            // Vip packages are requested with appType "2", while score packages and both order
            // types use 1.
            getApiService("https://api.app.example").getVipPackageInfo(
                appType = "2"
            )
        }.getOrNull()
    }

    suspend fun getScorePackageInfo(): HttpRes<List<ScorePackageBean?>?>? {
        return runCatching {
            getApiService("https://api.app.example").getScorePackageInfo(
                appType = "1"
            )
        }.getOrNull()
    }

    suspend fun createAliOrder(
        costType: Int,
        costTypeId: Int,
        couponId: Int? = null
    ): HttpRes<AliOrderResultBean?>? {
        // A couponId of null or 0 both mean no coupon, so the request type without a couponId
        // field is sent.
        if (couponId == null || couponId == 0) {
            val aliOrderReq = AliOrderReq(
                appType = 1,
                costType = costType,
                costTypeId = costTypeId,
            )
            return runCatching {
                getApiService("https://api.app.example").createAliOrder(aliOrderReq)
            }.getOrNull()
        } else {
            val aliOrderParams = AliCouponOrderReq(
                appType = 1,
                costType = costType,
                couponId = couponId,
                costTypeId = costTypeId
            )
            return runCatching {
                getApiService("https://api.app.example").createAliOrder(aliOrderParams)
            }.getOrNull()
        }
    }

    suspend fun createWxOrder(
        costType: Int,
        costTypeId: Int,
        couponId: Int? = null
    ): HttpRes<WxOrderResultBean>? {
        // Same rule as createAliOrder: null or 0 sends a plain order, and any other value sends a
        // coupon order.
        if (couponId == null || couponId == 0) {
            val order = OrderReq()
            order.setAppType(1)
            order.setCostType(costType)
            order.setCostTypeId(costTypeId)
            return runCatching {
                getApiService("https://api.app.example").createWxOrder(order)
            }.getOrNull()
        } else {
            val couponOrderParams = CouponOrderReq(
                appType = 1,
                costType = costType,
                couponId = couponId,
                costTypeId = costTypeId
            )
            return runCatching {
                getApiService("https://api.app.example").createWxOrder(couponOrderParams)
            }.getOrNull()
        }

    }

    suspend fun codeToScore(code: String): HttpRes<Any?>? {
        return runCatching {
            getApiService("https://api.app.example").codeToScore(code = code)
        }.getOrNull()
    }




}
