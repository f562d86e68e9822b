package com.jaltevel.main.network

import android.os.Bundle
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.base.App
import com.jaltevel.main.base.BaseModel
import com.jaltevel.main.bean.AiClassInfo
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.CouponInfo
import com.jaltevel.main.bean.CreateStoryReq
import com.jaltevel.main.bean.DrawVideoBean
import com.jaltevel.main.bean.DrawVideoTemplateBean
import com.jaltevel.main.bean.HotLabel
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.ImageStyleRecord
import com.jaltevel.main.bean.MusicResult
import com.jaltevel.main.utils.SPUtil
import org.greenrobot.eventbus.EventBus

// Network calls for coupons, music, labels, AI photography and drawn videos,
// each returning null when the request fails, plus the shared handler that
// reacts to error codes 401 and 402.
class RepositoryImpl : BaseModel() {
 // 优惠券信息
    suspend fun getCouponInfo(): HttpRes<CouponInfo>? {
        // Any Throwable, whether a network, parse or other error, becomes null, so every caller
        // must null-check the result.
        return try {
            getApiService("https://api.sample-app.example").getCouponInfo()
        } catch (e: Throwable) {
            null
        }
    }

 // 背景音乐列表
    suspend fun getBackgroundMusic(): HttpRes<MusicResult>? {
        return try {
            getApiService("https://api.sample-app.example").getBackgroundMusic()
        } catch (e: Throwable) {
            null
        }
    }

 // 热门标签
    suspend fun getHotLabel(): HttpRes<List<HotLabel>>? {
        return try {
            getApiService("https://api.sample-app.example").getHotLabel()
        } catch (e: Throwable) {
            null
        }
    }

 // ai摄影-场景列表
    suspend fun getAiClassList(): HttpRes<List<AiClassInfo>>? {
        return try {
            getApiService("https://api.sample-app.example").getAiClassList("ai_class")
        } catch (e: Throwable) {
            null
        }
    }

 // ai摄影记录列表
    suspend fun getAiPhotographyRecordList(): HttpRes<List<ImageStyleRecord>>? {
        return try {
            getApiService("https://api.sample-app.example").getAiPhotographyRecordList()
        } catch (e: Throwable) {
            null
        }
    }

 // ai摄影-结果详情
    suspend fun getAiPhotographyDetail(taskId: String): HttpRes<String>? {
        return try {
            getApiService("https://api.sample-app.example").getAiPhotographyDetail(taskId)
        } catch (e: Throwable) {
            null
        }
    }

 // 模版列表
    suspend fun getDrawTempList(): HttpRes<List<DrawVideoTemplateBean>>? {
        return try {
            getApiService("https://api.sample-app.example").getDrawTempList()
        } catch (e: Throwable) {
            null
        }
    }

 // 创建视频
    suspend fun createDrawVideo(
        id: Int, topic: String, speed: Float,
        volume: Float, voiceType: String
    ): HttpRes<DrawVideoBean>? {
        // The request is built before the try, so only the network call is turned into null.
        val req = CreateStoryReq(id, topic, speed, volume, voiceType)
        return try {
            getApiService("https://api.sample-app.example").createDrawVideo(req)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Runs only on codes 401 and 402; any other code leaves the app untouched.
     */
    private fun commHandleErrorCode(httpRes: HttpRes<*>) {
        if (httpRes.code == 401) {
            App.instance!!.showToastView("请登录")
            // The saved "user" entry is removed before the login screen opens, so no stale session
            // is left behind.
            SPUtil.removeByKey(App.instance, "user")
            // The top activity is closed unless it is HomeActivity, so the home screen stays
            // beneath the login screen.
            if (App.topAct !is HomeActivity) {
                App.removeTopAct()
            }

            Bundle().let {
                it.putString("from", "Net401")
                App.instance!!.startAct(LoginActivity::class.java)
            }
        }
        // A 402 does not log the user out or navigate; it only posts an event carrying 8192 and
        // the server message for a subscriber to handle.
        if (httpRes.code == 402) {
            EventBus.getDefault().post(CastMessage(8192, httpRes.msg))
        }
    }
}
