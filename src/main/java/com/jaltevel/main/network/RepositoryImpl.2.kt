package com.jaltevel.main.network

import com.jaltevel.main.base.BaseModel
import com.jaltevel.main.bean.AudioAndVideoReq
import com.jaltevel.main.bean.GPTMsgRes
import com.jaltevel.main.bean.HomeChatBean
import com.jaltevel.main.bean.HomeToolBean
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.SendMsgReq
import com.jaltevel.main.bean.SpecialToolBean

// Suspend network calls for chat messages, assistants, tool lists and short video articles;
// each returns null when the request fails.
class RepositoryImpl : BaseModel() {
    /************************************接口数据模块**********************/


    suspend fun sendMsg(chatNumber: String, chatContent: String): HttpRes<GPTMsgRes>? {
        return try {
            val apiService =
                getApiService<ApiService>("https://api.app.example")

            // chatContent fills two fields of the request, so both always carry the same text, and
            // the model field is fixed at "WENXIN" for every message.
            val req = SendMsgReq(chatNumber, "WENXIN", chatContent, chatContent)
            apiService.sendMsg(req)
        } catch (e: Exception) {
            // The exception is only printed and never passed on, so callers see null and cannot
            // tell which failure occurred.
            e.printStackTrace()
            null
        }
    }


    suspend fun sendModelCreate(chatNumber: String, chatContent: String): HttpRes<GPTMsgRes>? {
        return try {
            val apiService =
                getApiService<ApiService>("https://api.app.example")

            // The request is built exactly as in sendMsg; only the endpoint differs.
            val req = SendMsgReq(chatNumber, "WENXIN", chatContent, chatContent)
            apiService.sendModelCreate(req)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }




    suspend fun closeGPTChat(): HttpRes<String>? {
        return try {
            val apiService =
                getApiService<ApiService>("https://api.app.example")
            apiService.closeGPTChat()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    suspend fun getRandomAssistant(): HttpRes<List<HomeChatBean>>? {
        return try {
            val apiService =
                getApiService<ApiService>("https://api.app.example")
            apiService.getRandomAssistant()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getHomeToolBannerList(): HttpRes<List<HomeToolBean>>? {
        return try {
            val apiService =
                getApiService<ApiService>("https://api.app.example")
            apiService.getHomeToolBannerList("banner")
        } catch (e: Throwable) {
            // Catching Throwable here turns Errors into null as well, and nothing is printed,
            // unlike the message calls above.
            null
        }
    }

    suspend fun getHomeToolList(): HttpRes<List<HomeToolBean>>? {
        return try {
            val apiService =
                getApiService<ApiService>("https://api.app.example")
            apiService.getHomeToolList("tools")
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun getSpecialToolList(): HttpRes<List<SpecialToolBean>>? {
        return try {
            val apiService =
                getApiService<ApiService>("https://api.app.example")
            apiService.getSpecialToolList()
        } catch (e: Throwable) {
            null
        }
    }


    suspend fun getShortVideoArticle(requestBean: AudioAndVideoReq): HttpRes<List<String>>? {

        return try {
            // Only this service is built with _s = 1500; every other call uses getApiService's
            // default for that parameter.
            val apiService =
                getApiService<ApiService>("https://api.app.example", _s = 1500)
            apiService.getShortVideoArticle(
                requestBean.type,
                requestBean.url
            )
        } catch (e: Throwable) {
            null
        }
    }



}
