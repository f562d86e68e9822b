/*
 * Sends chat and model-create requests through the repository inside viewModelScope and reports
 * the outcomes to callers through callbacks. The two send methods share one sequence: an optional
 * third-party content check, a "started" callback, the request on the IO dispatcher, then one
 * reply message built from the response. A 402 response posts NeedBuyScoreEvent on the default
 * EventBus rather than going to the callback. The remaining methods either suspend on a repository
 * call or return the repository's LiveData unchanged for the caller to observe.
 */
package com.jaltevel.main.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.jaltevel.main.base.BaseViewModel
import com.jaltevel.main.bean.ChatMsg
import com.jaltevel.main.bean.Collect
import com.jaltevel.main.bean.GPTChatBean
import com.jaltevel.main.bean.HomeChatBean
import com.jaltevel.main.bean.HotLabel
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.NeedBuyScoreEvent
import com.jaltevel.main.network.RepositoryImpl
import com.jaltevel.main.utils.net.Resource
import com.google.gson.JsonElement
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class HomeChatViewModel : BaseViewModel<RepositoryImpl>() {


    /**
     * 获取随机ai助手
     */
    fun getRandomAiAssistant(requestSuc: (List<HomeChatBean>?) -> Unit) {
        // The callback gets null when the response or its data is null, and never runs if the
        // ViewModel is cleared first.
        viewModelScope.launch {
            val res = repository.getRandomAssistant()
            requestSuc.invoke(res?.data)
        }
    }

    /**
     * @needCheckContent 标识是否需要审核内容
     */
    fun sendMsg(
        chatNumber: String?,
        chatContent: String?,
        needCheckContent: Boolean = true,
        sendMsgListener: (Int, List<ChatMsg>?) -> Unit
    ) {
        // Listener codes: 1 means content rejected, 2 means the check passed and sending began, 0
        // carries the reply list, 3 means the send failed.
        viewModelScope.launch {
            // Started lazily, so the check only runs when awaited; when no check is wanted, the
            // cancel stops it before it ever starts.
            val checkContent = async(Dispatchers.IO, CoroutineStart.LAZY) {
                repository.thirdCheckContent(chatContent ?: "")
            }
            // 第三方内容审查
            val isChecked = if (!needCheckContent) {
                checkContent.cancel()
                true
            } else {
                val res = checkContent.await()
                res?.data?.isPass
            }

            // A null response or a missing isPass flag counts as a rejection, the same as isPass
            // being false.
            if (isChecked != true) {
                sendMsgListener.invoke(1, null)
                return@launch
            }
            // 第三方审查通过，发送消息
            sendMsgListener.invoke(2, null)
            // Lazy start followed by an immediate await simply moves the send onto the IO
            // dispatcher while this coroutine suspends.
            val res = async(Dispatchers.IO, CoroutineStart.LAZY) {
                // A thrown error becomes null, which the caller gets as code 3.
                try {
                    repository.sendMsg(chatNumber ?: "", chatContent ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }.await()

            if (res != null && res.isSuccess()) {
                // 发送成功：请求发送成功
                val data = res.data
                val msgList = mutableListOf<ChatMsg>()
                // Always one message: a non-empty imageUrl gives type 3 with the URL as content;
                // otherwise type 1 with the text, or an empty string if the content is null.
                ChatMsg().apply {
                    if (data?.imageUrl.isNullOrEmpty()) {
                        // 文本回复
                        content = data?.content.orEmpty()
                        type = 1
                    } else {
                        // 图片
                        content = data?.imageUrl
                        type = 3
                    }
                    msgList.add(this)
                }
                sendMsgListener.invoke(0, msgList)

            }

            // 积分不足
            if (res?.code == 402) {
                // Checked apart from the success branch, so a 402 response also posts this event;
                // any other failure answers code 3.
                EventBus.getDefault().post(NeedBuyScoreEvent())
            } else if (res?.isSuccess() != true) {
                sendMsgListener.invoke(3, null)
            }
        }
    }

    /**
     * @needCheckContent 标识是否需要审核内容
     */
    fun sendModelCreate(
        chatNumber: String?,
        chatContent: String?,
        needCheckContent: Boolean = true,
        sendMsgListener: (Int, List<ChatMsg>?) -> Unit
    ) {
        // Follows the same check-then-send sequence as sendMsg, but calls sendModelCreate on the
        // repository.
        viewModelScope.launch {
            val checkContent = async(Dispatchers.IO, CoroutineStart.LAZY) {
                repository.thirdCheckContent(chatContent ?: "")
            }
            // 第三方内容审查
            val isChecked = if (!needCheckContent) {
                checkContent.cancel()
                true
            } else {
                val res = checkContent.await()
                res?.data?.isPass
            }

            if (isChecked != true) {
                sendMsgListener.invoke(1, null)
                return@launch
            }
            // 第三方审查通过，发送消息
            sendMsgListener.invoke(2, null)
            // A thrown error becomes null here, which skips both the reply and the 402 branch.
            val res = async(Dispatchers.IO, CoroutineStart.LAZY) {
                try {
                    repository.sendModelCreate(chatNumber ?: "", chatContent ?: "")
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }.await()

            if (res != null && res.isSuccess()) {
                // 发送成功：请求发送成功
                val data = res.data
                val msgList = mutableListOf<ChatMsg>()
                ChatMsg().apply {
                    if (data?.imageUrl.isNullOrEmpty()) {
                        // 文本回复
                        content = data?.content.orEmpty()
                        type = 1
                    } else {
                        // 图片
                        content = data?.imageUrl
                        type = 3
                    }
                    msgList.add(this)
                }
                sendMsgListener.invoke(0, msgList)

            }

            // 积分不足
            if (res?.code == 402) {
                EventBus.getDefault().post(NeedBuyScoreEvent())
            }
        }
    }

    /**
     * 请求GPT会话ID
     */
    suspend fun createGPTChat(): GPTChatBean? {
        // The request runs on IO inside viewModelScope, so clearing the ViewModel cancels it and
        // makes the await throw.
        val res = viewModelScope.async(Dispatchers.IO) {
            repository.getGPTChat(1, "")
        }.await()

        // Null when there is no response or no data.
        return res?.data
    }

    /**
     * 收藏
     */
    fun collectInsert(collect: Collect): LiveData<Resource<JsonElement>> {
        // Nothing is sent until the caller observes the returned LiveData, which carries the
        // result.
        return repository.collectInsert(collect)
    }

    /**
     * 关闭GPT会话
     */
    fun closeGPTChat() {
        // The request is fired and forgotten; its result is ignored.
        viewModelScope.launch {
            repository.closeGPTChat()
        }
    }

    fun sysDictDetail(id: Int?): LiveData<Resource<JsonElement>> {
        return repository.sysDictDetail(id)
    }

    /**
     * Runs in the caller's coroutine rather than viewModelScope.
     */
    suspend fun getHotLabel(): HttpRes<List<HotLabel>>? = repository.getHotLabel()

}
