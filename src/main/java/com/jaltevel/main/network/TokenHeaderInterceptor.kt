/*
 * Adds headers to every OkHttp request: version code, platform, device id, channel, brand, model
 * and OAID, plus uid and Authorization when a stored user has a token. The device id and OAID are
 * read from SPUtil preferences first. When they are missing they are fetched from the device and
 * written back, so later requests reuse them. The companion keeps the device id, brand and model
 * in static fields that its setters can replace for all later requests.
 */
package com.jaltevel.main.network

import android.os.Build
import android.text.TextUtils

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.base.App
import com.jaltevel.main.bean.User
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.channel
import com.jaltevel.main.utils.SPUtil
import com.github.gzuliyujiang.oaid.DeviceIdentifier

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 动态配置请求头拦截器
 */
class TokenHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // The saved user is read on every request, so a login or logout takes effect on the next
        // call without rebuilding the client.
        var user: User? = SPUtil.getObject(App.instance, "user") as User?
        var token = if (user == null) "" else user.tokenValue
        try {
            ALog.D(" header user :" + (user != null))
        } catch (e: Exception) {
            ALog.E(e.toString())
        }
        var request = chain.request()
        var newRequest = request.newBuilder()
        newRequest.addHeader("versionCode", "" + AppUtils.getAppVersionCode())

        // Auth headers are added only when the token is non-empty. uid additionally needs a
        // non-empty wxUser userId.
        if (token!!.isNotEmpty()) {
            if (!TextUtils.isEmpty(user?.wxUser?.userId))
                newRequest.addHeader("uid", user?.wxUser?.userId ?: "")
            newRequest.apply {
                // header() replaces any Authorization the caller already set, whereas addHeader
                // would add a second one.
                header("Authorization", token)
                ALog.D(" header token : Authorization : *** url : " + request.url)
            }
        }

        newRequest.addHeader("platform", APP_PLATFORM)
        newRequest.addHeader("deviceId", getDEVICE_ID() ?: "")

        LogUtils.d("channel", channel)
        newRequest.addHeader("channel", channel)
        newRequest.addHeader("mobileBrand", getBRAND() ?: "")
        newRequest.addHeader("mobileModel", getMODEL() ?: "")
        // Cached value first. Only when it is null or blank is it fetched from DeviceIdentifier
        // and cached, with null stored as an empty string.
        var oaid = SPUtil.getObject(App.instance, "CK_OAID") as String?
        if (oaid.isNullOrBlank()) {
            oaid = DeviceIdentifier.getOAID(App.instance)
            SPUtil.setObject(App.instance, "CK_OAID", oaid ?: "")
        }
        newRequest.addHeader("oaid", oaid ?: "")

        // This flag is set on every request, whether or not an OAID was found.
        SPUtil.setObject(App.instance, "CK_UP_OAID", true)

        request = newRequest.build()
        // The logged copy of the headers has Authorization removed, so the token is kept out of
        // the log.
        ALog.I("请求头：" + "|headers:" + GsonUtils.toJson(request.headers.newBuilder().removeAll("Authorization").build()))
        return chain.proceed(request)
    }

    companion object {
        const val APP_PLATFORM = "android"
        private var DEVICE_ID: String? = null

        /**
         * A non-blank stored Android ID always wins, even over a value passed to setDEVICE_ID.
         * DeviceUtils is queried and the result persisted only when both the stored value and the
         * in-memory value are empty.
         */
        fun getDEVICE_ID(): String? {
            val androidId = SPUtil.getObject(App.instance, "CK_ANDROID_ID") as String?
            if (!androidId.isNullOrBlank()) DEVICE_ID = androidId
            if (DEVICE_ID.isNullOrEmpty()) {
                DEVICE_ID = DeviceUtils.getAndroidID()
                SPUtil.setObject(App.instance, "CK_ANDROID_ID", DEVICE_ID ?: "")
            }
            return DEVICE_ID
        }

        /**
         * Defaults to the platform Build value, which is what mobileBrand sends until setBRAND
         * changes it.
         */
        private var BRAND: String? = Build.BRAND

        fun getBRAND(): String? {
            return BRAND
        }

        fun setBRAND(BRAND: String?) {
            TokenHeaderInterceptor.BRAND = BRAND
        }

        private var MODEL: String? = Build.MODEL

        fun getMODEL(): String? {
            return MODEL
        }

        fun setMODEL(MODEL: String?) {
            TokenHeaderInterceptor.MODEL = MODEL
        }

        fun setDEVICE_ID(DEVICE_ID: String?) {
            TokenHeaderInterceptor.DEVICE_ID = DEVICE_ID
        }

    }
}
