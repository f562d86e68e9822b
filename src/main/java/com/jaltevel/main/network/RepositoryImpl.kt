package com.jaltevel.main.network

import androidx.lifecycle.MutableLiveData
import com.jaltevel.main.base.BaseModel
import com.jaltevel.main.bean.AiDrawReq
import com.jaltevel.main.bean.AiDrawTwoReq
import com.jaltevel.main.bean.BaseQuery
import com.jaltevel.main.bean.ChatMsg
import com.jaltevel.main.bean.Collect
import com.jaltevel.main.bean.CreateQuery
import com.jaltevel.main.bean.GPTChatBean
import com.jaltevel.main.bean.GPTChatReq
import com.jaltevel.main.bean.GptPicReq
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.OrderReq
import com.jaltevel.main.bean.SameReq
import com.jaltevel.main.bean.ThirdCheckResult
import com.jaltevel.main.bean.WXReq
import com.jaltevel.main.utils.net.Resource
import com.google.gson.JsonElement

// Network request methods for listing types, account and user actions, image and chat
// generation, collections, and content checks. Each method builds a live data holder or
// returns a result directly from the API service.
class RepositoryImpl private constructor() : BaseModel() {

    companion object {
       /**
        * Every request in this class, suspend or live-data based, is sent through a service built
        * for this one base address.
        */
       private const val baseUrl = "https://api.service.example"

       /**
        * By default, lazy initialization is synchronized, so concurrent first calls to get() still
        * share a single instance. With the private constructor, get() is the only way to obtain
        * one.
        */
       private val mRepository: RepositoryImpl by lazy {
            RepositoryImpl()
        }
        fun get(): RepositoryImpl {
            return mRepository
        }
    }

    fun getTypeList(): MutableLiveData<Resource<JsonElement>> {
        // A new holder is made on every call and is never stored here. Observers of one call's
        // holder do not receive results from later calls.
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getTypeList(), mResult)
    }

    fun getAssistantType(): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getAssistantType(), mResult)
    }

    fun getCostType(type: Int?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        // The null check runs while the argument list is evaluated, before the request is handed
        // to observeGo. A null type throws NullPointerException straight to the caller and never
        // reaches the returned live data. The same holds for every nullable parameter unwrapped
        // with !! in this class.
        return observeGo(getApiService(baseUrl).getCostType(type!!), mResult)
    }

    fun wxLogin(user: WXReq?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).wxLogin(user!!), mResult)
    }

    fun getUserInfo(): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getUserInfo(), mResult)
    }

    fun getCollectList(): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getCollectList(), mResult)
    }

    fun wxOrderPay(order: OrderReq?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).wxOrderPay(order!!), mResult)
    }

    fun getUseNum(): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getUseNum(), mResult)
    }

    fun getChat(chatMsg: ChatMsg?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getChat(chatMsg!!), mResult)
    }

    suspend fun getGPTChat(assistantId: Int, prompt: String?): HttpRes<GPTChatBean>? {
        try {
            // A null prompt throws inside the try block, so it is caught and reported as a null
            // result like any request failure. Callers cannot tell a missing prompt from a network
            // error.
            return getApiService(baseUrl=baseUrl).getGPTChat(
                GPTChatReq(
                    assistantId = assistantId,
                    prompt = prompt!!
                )
            )
        } catch (e: Exception) {
            // Every failure ends here, including CancellationException, since it is an Exception.
            // A cancelled caller therefore gets null back instead of the cancellation being
            // rethrown.
            e.printStackTrace()
        }
        return null
    }

    fun collectInsert(collect: Collect?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).collectInsert(collect!!), mResult)
    }

    fun resolution(type: String?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).resolution(type!!), mResult)
    }

    fun getImages(picReq: GptPicReq?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getImages(picReq!!), mResult)
    }

    fun loginOut(): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).loginOut(), mResult)
    }

    fun userLogoff(): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).userLogoff(), mResult)
    }

    fun version(): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        // The argument is fixed, so every caller sends the same value and none can request
        // another.
        return observeGo(getApiService(baseUrl).version("1"), mResult)
    }

    fun getStyleList(type: Int?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getStyleList(type!!), mResult)
    }

    fun textToImage(aiDrawReq: AiDrawReq?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).textToImage(aiDrawReq!!), mResult)
    }

    fun imageToImage(aiDrawReq: AiDrawReq?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).imageToImage(aiDrawReq!!), mResult)
    }

    fun getPageList(query: CreateQuery?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getPageList(query!!), mResult)
    }

    fun myCreateRemove(id: Int?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).myCreateRemove(id!!), mResult)
    }

    fun getShareImg(id: Int?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getShareImg(id!!), mResult)
    }

    fun advGrant(): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).advGrant(), mResult)
    }

    fun sysDictDetail(id: Int?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).sysDictDetail(id!!), mResult)
    }

    fun sameTypeList(): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).sameTypeList(), mResult)
    }

    fun samePageList(query: SameReq?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).samePageList(query!!), mResult)
    }

    fun likeSame(id: String?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).likeSame(id!!), mResult)
    }

    fun getSpellLabel(): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getSpellLabel(), mResult)
    }

    fun getModelList(): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getModelList(), mResult)
    }

    fun reckon(aiDrawTwoReq: AiDrawTwoReq?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).reckon(aiDrawTwoReq!!), mResult)
    }

    fun generateImage(aiDrawTwoReq: AiDrawTwoReq?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).generateImage(aiDrawTwoReq!!), mResult)
    }

    fun getImageData(id: String?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getImageData(id!!), mResult)
    }

    fun myLikeList(query: BaseQuery?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).myLikeList(query!!), mResult)
    }

    fun sysDictDetailList(type: String?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).sysDictDetailList(type!!), mResult)
    }

    /**
     * Any exception, including cancellation of the calling coroutine, ends as null with nothing
     * printed. A null result is not a passed check, so callers must handle it on its own.
     */
    suspend fun wxCheckContent(content: String?): HttpRes<Boolean>? {
        try {
            // The content is passed through without a null check, unlike the other parameters in
            // this class. A null value is left to the API service to handle.
            return getApiService(baseUrl).wxCheckContent(content)
        } catch (e:Exception){
            // a failed check is reported as a null result
        }
        return null
    }

    /**
     * This works like wxCheckContent except that the stack trace is printed. Null means the check
     * did not complete, not that the content passed.
     */
    suspend fun thirdCheckContent(content: String?): HttpRes<ThirdCheckResult>? {
        try {
            return getApiService(baseUrl).thirdCheckContent(content)
        } catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }

}
