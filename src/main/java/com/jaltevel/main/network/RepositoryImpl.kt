/*
 * Wraps one service interface in a single shared repository that screens and view models call for
 * every remote request. The methods use two calling styles. Live-data methods create a fresh
 * holder, hand it with the service call to observeGo from BaseModel, and return whatever observeGo
 * returns. Suspend methods ask getApiService for a service on a given host, sometimes with a
 * second numeric argument, then catch the failure of that call and return null in its place, so
 * every caller has to null-check. The only state the class holds is its singleton instance;
 * commHandleErrorCode reads login-related state from App and SPUtil.
 */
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
import com.jaltevel.main.bean.AudioAndVideoReq
import com.jaltevel.main.bean.GPTMsgRes
import com.jaltevel.main.bean.HomeChatBean
import com.jaltevel.main.bean.HomeToolBean
import com.jaltevel.main.bean.SendMsgReq
import com.jaltevel.main.bean.SpecialToolBean
import com.jaltevel.main.bean.AliCouponOrderReq
import com.jaltevel.main.bean.AliOrderReq
import com.jaltevel.main.bean.AliOrderResultBean
import com.jaltevel.main.bean.CouponOrderReq
import com.jaltevel.main.bean.ScorePackageBean
import com.jaltevel.main.bean.UpdateUserInfoReq
import com.jaltevel.main.bean.VipPackageBean
import com.jaltevel.main.bean.WxOrderResultBean
import com.jaltevel.main.bean.AssistClassBean
import com.jaltevel.main.bean.AssistItemBean
import com.jaltevel.main.bean.AssistItemReq
import com.jaltevel.main.bean.DubClassBean
import com.jaltevel.main.bean.DubVoiceItem
import com.jaltevel.main.bean.ImageArticleBean
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.HashMap
import com.jaltevel.main.bean.AiDrawSwitchBean
import com.jaltevel.main.bean.AudioReq
import com.jaltevel.main.bean.User
import com.jaltevel.main.bean.WatermarkResult
import com.jaltevel.main.utils.channel
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.bean.RuleResult
import com.jaltevel.main.bean.XHSInfo
import com.jaltevel.main.bean.CreateVideoItemBean
import com.jaltevel.main.bean.FeedBackReq
import com.jaltevel.main.bean.HomeCreateBean
import com.jaltevel.main.bean.HotSampleBean
import com.jaltevel.main.bean.AiPhotographyReq
import com.jaltevel.main.bean.AudioRecordBean
import com.jaltevel.main.bean.GenerateVideoItem
import com.jaltevel.main.bean.VideoRecordDetail
import com.jaltevel.main.bean.VideoStyleRecord
import com.jaltevel.main.bean.VideoStyleReq
import android.os.Bundle
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.base.App
import com.jaltevel.main.bean.AiClassInfo
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.CouponInfo
import com.jaltevel.main.bean.CreateStoryReq
import com.jaltevel.main.bean.DrawVideoBean
import com.jaltevel.main.bean.DrawVideoTemplateBean
import com.jaltevel.main.bean.HotLabel
import com.jaltevel.main.bean.ImageStyleRecord
import com.jaltevel.main.bean.MusicResult
import com.jaltevel.main.utils.SPUtil
import org.greenrobot.eventbus.EventBus

// Network request methods for listing types, account and user actions, image and chat
// generation, collections, and content checks. Each method builds a live data holder or
// returns a result directly from the API service.
class RepositoryImpl private constructor() : BaseModel() {

    /**
     * Holds the single shared repository; because the constructor is private, get() is the only
     * way other code can reach an instance.
     */
    companion object {
       /**
        * The live-data requests and the first three suspend requests below are sent through a
        * service built for this one base address; the later groups name their own.
        */
       private const val baseUrl = "https://api.service.example"

       /**
        * by lazy is synchronized by default, so the first get() from any thread creates the
        * instance once and every later call returns that same object.
        */
       private val mRepository: RepositoryImpl by lazy {
            RepositoryImpl()
        }
        fun get(): RepositoryImpl {
            return mRepository
        }
    }

    /**
     * Every live-data method below follows this pattern. A new holder is made on each call, so two
     * callers never share one, and it is passed with the service call to observeGo, whose return
     * value goes straight back to the caller.
     */
    fun getTypeList(): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getTypeList(), mResult)
    }

    fun getAssistantType(): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getAssistantType(), mResult)
    }

    fun getCostType(type: Int?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        // The !! runs before observeGo is reached, so a null type throws NullPointerException to
        // the caller and no request is made. Every live-data method here that takes a nullable
        // argument behaves the same way, from wxLogin through sysDictDetailList.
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

    /**
     * Unlike the live-data methods, the !! on prompt sits inside try. With prompt = null the
     * NullPointerException is caught and printed, and the method returns null instead of throwing.
     * Only Exception is caught, so an Error still propagates.
     */
    suspend fun getGPTChat(assistantId: Int, prompt: String?): HttpRes<GPTChatBean>? {
        try {
            return getApiService(baseUrl=baseUrl).getGPTChat(
                GPTChatReq(
                    assistantId = assistantId,
                    prompt = prompt!!
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reached only after a caught Exception; a successful call has already returned from
        // inside try.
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
        // The version query always sends the fixed argument "1", and callers cannot choose another
        // value.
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

    /**
     * Takes the same AiDrawReq type as textToImage but calls a different service method, so one
     * request object can be built for either endpoint.
     */
    fun imageToImage(aiDrawReq: AiDrawReq?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).imageToImage(aiDrawReq!!), mResult)
    }

    fun getPageList(query: CreateQuery?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).getPageList(query!!), mResult)
    }

    /**
     * The id is unwrapped with !! and sent as a non-null Int; getShareImg and sysDictDetail unwrap
     * their ids the same way.
     */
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

    /**
     * Sends the same AiDrawTwoReq type as generateImage but calls the reckon service method, so a
     * request the caller has built can go to both endpoints.
     */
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

    /**
     * Looks up by a String type, while sysDictDetail above looks up a single entry by Int id.
     */
    fun sysDictDetailList(type: String?): MutableLiveData<Resource<JsonElement>> {
        val mResult = MutableLiveData<Resource<JsonElement>>()
        return observeGo(getApiService(baseUrl).sysDictDetailList(type!!), mResult)
    }

    /**
     * content is forwarded unchanged, null included, because this method has no !!. Unlike
     * thirdCheckContent, nothing is printed when the call fails.
     */
    suspend fun wxCheckContent(content: String?): HttpRes<Boolean>? {
        try {
            return getApiService(baseUrl).wxCheckContent(content)
        } catch (e:Exception){
            // a failed check is reported as a null result
        }
        return null
    }

    /**
     * Same shape as wxCheckContent, except the result type is ThirdCheckResult and the stack trace
     * is printed before null is returned.
     */
    suspend fun thirdCheckContent(content: String?): HttpRes<ThirdCheckResult>? {
        try {
            return getApiService(baseUrl).thirdCheckContent(content)
        } catch (e:Exception){
            e.printStackTrace()
        }
        return null
    }


    // Suspend network calls for chat messages, assistants, tool lists and short video articles;
    // each returns null when the request fails.
    /************************************接口数据模块**********************/


    suspend fun sendMsg(chatNumber: String, chatContent: String): HttpRes<GPTMsgRes>? {
        // try is used as an expression. Its value is the result of apiService.sendMsg(req) on
        // success, or null from the catch branch after the trace is printed.
        return try {
            // This group asks getApiService for a service on a different host than baseUrl, naming
            // ApiService explicitly as the type argument.
            val apiService =
                getApiService<ApiService>("https://api.app.example")

            // chatContent fills both the third and fourth constructor slots, and the second slot
            // is the fixed string "WENXIN".
            val req = SendMsgReq(chatNumber, "WENXIN", chatContent, chatContent)
            apiService.sendMsg(req)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Builds exactly the same SendMsgReq as sendMsg and differs only in the service method it
     * calls, so a change to the request shape has to be made in both methods.
     */
    suspend fun sendModelCreate(chatNumber: String, chatContent: String): HttpRes<GPTMsgRes>? {
        return try {
            val apiService =
                getApiService<ApiService>("https://api.app.example")

            val req = SendMsgReq(chatNumber, "WENXIN", chatContent, chatContent)
            apiService.sendModelCreate(req)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }




    /**
     * Takes no arguments; any Exception is printed and turned into null.
     */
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

    /**
     * Catches Throwable rather than Exception, so Errors end as null too, and nothing is logged;
     * the remaining methods in this group do the same.
     */
    suspend fun getHomeToolBannerList(): HttpRes<List<HomeToolBean>>? {
        return try {
            val apiService =
                getApiService<ApiService>("https://api.app.example")
            // The fixed key "banner" is sent here, while getHomeToolList calls a separate service
            // method with "tools".
            apiService.getHomeToolBannerList("banner")
        } catch (e: Throwable) {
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


    /**
     * Only type and url are taken from requestBean and sent as two separate arguments; the bean
     * itself is not sent.
     */
    suspend fun getShortVideoArticle(requestBean: AudioAndVideoReq): HttpRes<List<String>>? {

        return try {
            // Of this group, only this service is built with _s = 1500; the others use
            // getApiService's default for that parameter.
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

    // Remote calls return null when the request fails.
    suspend fun updateUserInfo(nickname: String, avatarPath: String?): HttpRes<String>? {
        // A null avatarPath is sent as an empty string; phone, userCity, userGender and
        // userProvince are always sent empty.
        val updateUserInfoReq = UpdateUserInfoReq(
            userHead = avatarPath ?: "",
            userName = nickname,
            phone = "",
            userCity = "",
            userGender = "",
            userProvince = ""
        )
        // getOrNull discards the caught failure, so a caller that receives null cannot learn its
        // cause.
        return runCatching {
            getApiService("https://api.app.example").updateUserInfo(updateUserInfoReq)
        }.getOrNull()
    }

    /**
     * Sends appType as the string "2", while getScorePackageInfo sends "1". Apart from that value,
     * the two methods differ only in the endpoint they call and their result type.
     */
    suspend fun getVipPackageInfo(): HttpRes<List<VipPackageBean>>? {
        return runCatching {
            getApiService("https://api.app.example").getVipPackageInfo(
                appType = "2"
            )
        }.getOrNull()
    }

    suspend fun getScorePackageInfo(): HttpRes<List<ScorePackageBean>>? {
        return runCatching {
            getApiService("https://api.app.example").getScorePackageInfo(
                appType = "1"
            )
        }.getOrNull()
    }

    /**
     * couponId picks the request type, and both null and 0 mean no coupon. For example, couponId =
     * 0 sends AliOrderReq(appType 1, costType, costTypeId), while couponId = 7 sends
     * AliCouponOrderReq carrying 7. Both requests go to the same createAliOrder service method.
     */
    suspend fun createAliOrder(
        costType: Int,
        costTypeId: Int,
        couponId: Int? = null
    ): HttpRes<AliOrderResultBean>? {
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

    /**
     * Follows the same coupon rule as createAliOrder: couponId null or 0 sends a plain OrderReq,
     * and any other value sends CouponOrderReq with that id. appType is 1 on both paths.
     */
    suspend fun createWxOrder(
        costType: Int,
        costTypeId: Int,
        couponId: Int? = null
    ): HttpRes<WxOrderResultBean>? {
        if (couponId == null || couponId == 0) {
            // OrderReq is built with a no-argument constructor and then filled through setters,
            // unlike the coupon request in the else branch, which gets its values through
            // constructor arguments.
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

    /**
     * The code is passed by name, and the payload is typed Any, so callers must inspect or cast
     * the result themselves.
     */
    suspend fun codeToScore(code: String): HttpRes<Any>? {
        return runCatching {
            getApiService("https://api.app.example").codeToScore(code = code)
        }.getOrNull()
    }

    /**
     * 智能抠图
     */
    suspend fun smartMattingPic(
        description: RequestBody,
        file: MultipartBody.Part,
        method: String
    ): HttpRes<String>? {
        return try {
            // Requests in this group go to the media-tools host. getLocalVideoArticle and
            // getLocalImageArticle pass 1200 and 1500 as getApiService's second argument; the
            // other methods here use its default.
            val apiService = getApiService("https://api.media-tools.example")
            // method becomes a RequestBody with a null media type, so that part is sent without
            // its own content type.
            apiService.smartMattingPic(
                description, file,
                method.toRequestBody(null)
            )
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun getLocalVideoArticle(
        map: HashMap<String, RequestBody>,
        file: MultipartBody.Part?
    ): HttpRes<List<String>>? {
        return try {
            // The file part may be null and is passed on unchanged, together with the map of named
            // parts.
            val apiService = getApiService("https://api.media-tools.example", 1200)
            apiService.getLocalVideoArticle(map, file)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 获取配音分类
     */
    suspend fun getDubClassList(): HttpRes<List<DubClassBean>>? {
        return try {
            val apiService = getApiService("https://api.media-tools.example")
            apiService.getDubClassList()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 获取配音列表
     */
    suspend fun getDubVoiceList(id: Int?): HttpRes<List<DubVoiceItem>>? {
        return try {
            val apiService = getApiService("https://api.media-tools.example")
            // id may be null and is forwarded as is; there is no !! here.
            apiService.getDubVoiceList(id)
        } catch (e: Throwable) {
            null
        }
    }

    suspend fun getLocalImageArticle(
        hashMap: HashMap<String, RequestBody>,
        body: MultipartBody.Part?
    ): HttpRes<ImageArticleBean>? {
        return try {
            val apiService = getApiService("https://api.media-tools.example", 1500)
            apiService.getLocalImageArticle(hashMap, body)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 获取助手分类
     */
    suspend fun getAssistClassList(): HttpRes<List<AssistClassBean>>? {
        return try {
            val apiService = getApiService("https://api.media-tools.example")
            apiService.getAssistClassList()
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * 获取助手列表
     */
    suspend fun getAssistItemList(page: Int, typeId: Int): HttpRes<List<AssistItemBean>>? {
        // page is sent as pageNumber, together with typeId, inside one AssistItemReq body. The
        // request is built before try, so only the network call is guarded.
        val assistItemReq = AssistItemReq(pageNumber = page, typeId = typeId)
        return try {
            val apiService = getApiService("https://api.media-tools.example")
            apiService.getAssistItemList(assistItemReq)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * The signature order differs from AudioReq's: the request is built as (speed, content,
     * volume, voiceType). Reordering either side changes what the server receives without any
     * compile error for the two Float values.
     */
    suspend fun createDubUrl(
        voiceType: String,
        content: String,
        speed: Float,
        volume: Float
    ): HttpRes<String>? {
        return runCatching {
            val audioReq =  AudioReq(speed, content, volume, voiceType)
            // This is the same host as the baseUrl constant, but it is written out literally here
            // and in the calls that follow.
            getApiService("https://api.service.example")
                .createDubUrl(audioReq)
        }.getOrNull()
    }

    suspend fun searchModel(searchContent:String): HttpRes<List<AssistItemBean>>? {
        return runCatching {
            getApiService("https://api.service.example")
                .searchModel(searchContent)
        }.getOrNull()
    }

    suspend fun videoParse(url:String): HttpRes<WatermarkResult>? {
        return runCatching {
            getApiService("https://api.service.example")
                .videoParse(url)
        }.getOrNull()
    }

    suspend fun imageCut(url:String): HttpRes<WatermarkResult>? {
        return runCatching {
            getApiService("https://api.service.example")
                .imageCut(url)
        }.getOrNull()
    }

    /**
     * Account login reuses WXReq with appType set to 2. this.password is needed because a bare
     * password inside apply resolves to the function parameter, not the WXReq property.
     */
    suspend fun accountLogin(account:String,password:String): HttpRes<User>? {
        return runCatching {
            val wxReq = WXReq().apply {
                appType = 2
                userName = account
                this.password = password
            }
            getApiService("https://api.service.example")
                .accountLogin(wxReq)
        }.getOrNull()
    }

    /**
     * Queries the switch endpoint with the key "gnkg"; chatNeedCheckContent below calls the same
     * service method with "shkg" on a different host.
     */
    suspend fun aiDrawSwitch(): HttpRes<List<AiDrawSwitchBean>>? {
        return runCatching {
            getApiService("https://api.service.example")
                .aiDrawSwitch("gnkg")
        }.getOrNull()
    }

    // 视频去声音
    suspend fun videoRemoveSound(
        description: RequestBody,
        body: MultipartBody.Part
    ): HttpRes<List<String>>? {
        return runCatching {
            // 1500 is passed as getApiService's second argument, as in the other multipart uploads
            // below.
            getApiService("https://api.service.example",1500)
                .videoRemoveSound(description,body)
        }.getOrNull()
    }

    // 图片修复
    suspend fun repairImage(
        description: RequestBody,
        body: MultipartBody.Part
    ): HttpRes<String>? {
        return runCatching {
            getApiService("https://api.service.example",1500)
                .repairImage(description,body)
        }.getOrNull()
    }

    /**
     * There is no declared return type, so it is inferred as the nullable result of
     * apiService.animeAvatar. Changing that service method's return type changes this signature
     * too.
     */
    suspend fun animeAvatar(
        description: RequestBody,
        body: MultipartBody.Part,
        type: String,
        style: String,
    ) = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example", 1500)
        // Five parts are sent in this order: description, body, type, the fixed value "1" and
        // style. The three strings are turned into request bodies with no media type.
        apiService.animeAvatar(
            description,
            body,
            type.toRequestBody(),
            "1".toRequestBody(),
            style.toRequestBody(),
        )
    }.getOrNull()

    /**
     * content goes out as a plain String argument, not as a RequestBody.
     */
    suspend fun aiWriting(
        content: String,
    ) = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        apiService.aiWriting(
            content,
        )
    }.getOrNull()

    /**
     * 通过开关接口查询 "shkg" 开关，判断聊天内容是否需要审核
     */
    suspend fun chatNeedCheckContent() = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        apiService.aiDrawSwitch("shkg")
    }.getOrNull()

    suspend fun getAdConfigInfo() = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        // channel is the top-level value imported from com.jaltevel.main.utils; it is read at call
        // time and sent as the only argument.
        apiService.getAdConfigInfo(channel)
    }.getOrNull()

    suspend fun getSignInInfo() = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        apiService.getSignInInfo()
    }.getOrNull()

    suspend fun getUserTask() = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        apiService.getUserTask()
    }.getOrNull()

    suspend fun getUserTaskStatus() = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        apiService.getUserTaskStatus()
    }.getOrNull()

    /**
     * taskId goes straight to finishTask. A failed call returns null, and the caller cannot tell
     * which failure happened.
     */
    suspend fun finishTask(taskId: Int) = kotlin.runCatching {
        val apiService = getApiService("https://api.app.example")
        apiService.finishTask(taskId)
    }.getOrNull()

    // Network calls for sign-in, XHS info, configuration lookups and picture or avatar
    // generation. Each call wraps its request and returns the response, or null when
    // the request fails.
    suspend fun signInToday(id: String): HttpRes<Any>? =
        runCatching { getApiService("https://api.service.example").signInToday(id) }.getOrNull()

    suspend fun getSignInRule(): HttpRes<RuleResult>? =
        runCatching { getApiService("https://api.service.example").getSignInRule() }.getOrNull()

    suspend fun xhsInfo(url: String): HttpRes<XHSInfo>? =
        runCatching { getApiService("https://api.service.example").xhsInfo(url) }.getOrNull()

    /**
     * type is passed unchanged and returns a list; getConfigById fetches a single ConfigListItem
     * by numeric id instead.
     */
    suspend fun getConfigList(type: String): HttpRes<List<ConfigListItem>>? =
        runCatching { getApiService("https://api.service.example").getConfigList(type) }.getOrNull()

    suspend fun getConfigById(id: Int): HttpRes<ConfigListItem>? =
        runCatching { getApiService("https://api.service.example").getConfigById(id) }.getOrNull()

    /**
     * style is converted to a RequestBody and sent after the description and file parts.
     */
    suspend fun picStyle(description: RequestBody, body: MultipartBody.Part, style: String): HttpRes<String>? =
        runCatching {
            getApiService("https://api.service.example", 1500).picStyle(
                description,
                body,
                style.toRequestBody()
            )
        }.getOrNull()

    suspend fun picToColorful(description: RequestBody, body: MultipartBody.Part): HttpRes<String>? =
        runCatching {
            getApiService("https://api.service.example", 1500).picToColorful(description, body)
        }.getOrNull()

    /**
     * style comes first here, before description and body, unlike picStyle where it is the last
     * part.
     */
    suspend fun generateAvatar(style: String,description: RequestBody, body: MultipartBody.Part): HttpRes<String>? = runCatching {
        getApiService("https://api.service.example", 1500).generateAvatar(
            style.toRequestBody(), description, body
        )
    }.getOrNull()

    // Suspend network calls for home content, samples, feedback, VIP status and video
    // generation. Each call returns its response, or null when the request fails.
    suspend fun getHomeCreateList(): HttpRes<List<HomeCreateBean>>? = runCatching {
        // This group targets its own host, written literally in every call.
        getApiService("https://api.videoapp.example").getHomeCreateList()
    }.getOrNull()

    /**
     * title may be null and is forwarded unchanged. Note that the service method called is
     * getHotSampleList.
     */
    suspend fun getSampleList(hotId: Int, title: String?): HttpRes<List<HotSampleBean>>? = runCatching {
        getApiService("https://api.videoapp.example").getHotSampleList(hotId, title)
    }.getOrNull()

    suspend fun feedBack(content: String?,
                         image: String?,
                         phone: String?): HttpRes<Any>? {
        // The request is built before runCatching, with each nullable field passed through as
        // given.
        val req = FeedBackReq(content, image, phone)
        return runCatching {
            getApiService("https://api.videoapp.example").feedBack(req)
        }.getOrNull()
    }

    suspend fun checkVipStatus(): HttpRes<Boolean>? = runCatching {
        getApiService("https://api.videoapp.example").checkVipStatus()
    }.getOrNull()

    suspend fun getVideoList(): HttpRes<List<CreateVideoItemBean>>? = runCatching {
        getApiService("https://api.videoapp.example").getVideoList()
    }.getOrNull()

    /**
     * Picks one of three service overloads. With url = "v1", text and url are sent and file is
     * ignored even if given. With url null or "" and a file, text and file are sent. With url ""
     * and no file, only text is sent.
     */
    suspend fun generateVideo(text: String,
                              file: MultipartBody.Part? = null,
                              url: String? = null): HttpRes<Any>? = runCatching {
        val textPart = text.toRequestBody()
        // isNullOrEmpty treats "" like null, so an empty url falls through to the file or
        // text-only branch.
        if (url.isNullOrEmpty()) {
            if (file != null) {
                getApiService("https://api.videoapp.example").generateVideo(textPart, file)
            } else {
                getApiService("https://api.videoapp.example").generateVideo(textPart)
            }
        } else {
            // url is smart-cast to a non-null String here because isNullOrEmpty declares a
            // contract that implies url is not null when it returns false.
            getApiService("https://api.videoapp.example").generateVideo(textPart, url.toRequestBody())
        }
    }.getOrNull()

    // Suspend calls that load generated video records, video style data, photography results
    // and audio records from the remote API, returning null when a call fails.
    /**
     * 获取生成视频记录列表
     */
    suspend fun getGenerateVideoRecordList(): HttpRes<List<GenerateVideoItem>>? {
        return runCatching {
            getApiService("https://api.service.example").getGenerateVideoRecordList()
        }.getOrNull()
    }

    /**
     * 获取视频记录详情
     * @param taskId 任务ID
     */
    suspend fun getVideoRecordDetail(taskId: String): HttpRes<VideoRecordDetail>? =
        runCatching {
            getApiService("https://api.service.example").getVideoRecordDetail(taskId)
        }.getOrNull()

    /**
     * 视频风格变换
     * @param videoPath 视频url
     * @param styleType 风格类型
     */
    suspend fun videoStyle(videoPath: String, styleType: Int): HttpRes<String>? =
        runCatching {
            val apiService = getApiService("https://api.service.example")
            // videoPath and styleType are packed together into one VideoStyleReq body.
            val videoStyleReq = VideoStyleReq(videoPath, styleType)
            apiService.videoStyle(videoStyleReq)
        }.getOrNull()

    /**
     * AI摄影
     * @param imageUrl 图片url
     * @param styleType 风格类型
     * @param tempUrl 模板url
     */
    suspend fun generatePhotography(
        imageUrl: String,
        styleType: String,
        tempUrl: String
    ): HttpRes<String>? {
        return runCatching {
            val apiService = getApiService("https://api.service.example")
            // The three strings go into AiPhotographyReq by position, in the order imageUrl,
            // styleType, tempUrl, so a mix-up between them is not caught by the compiler.
            val req = AiPhotographyReq(imageUrl, styleType, tempUrl)
            apiService.generatePhotography(req)
        }.getOrNull()
    }

    /**
     * 视频风格变换记录列表
     */
    suspend fun getVideoStyleRecordList(): HttpRes<List<VideoStyleRecord>>? =
        runCatching {
            getApiService("https://api.service.example").getVideoStyleRecordList()
        }.getOrNull()

    /**
     * 获取风格变换任务详情
     * @param taskId 任务ID
     */
    suspend fun getVideoStyleDetail(taskId: String): HttpRes<String>? =
        runCatching {
            // The detail comes back as a String rather than a typed bean; getAudioResult and
            // getAiPhotographyDetail have the same shape.
            getApiService("https://api.service.example").getVideoStyleDetail(taskId)
        }.getOrNull()

    /**
     * 获取音频列表
     */
    suspend fun getAudioRecordList(): HttpRes<List<AudioRecordBean>>? =
        runCatching {
            getApiService("https://api.service.example").getAudioRecordList()
        }.getOrNull()

    /**
     * 获取音频结果
     * @param taskId 任务ID
     */
    suspend fun getAudioResult(taskId: String): HttpRes<String>? =
        runCatching {
            getApiService("https://api.service.example").getAudioResult(taskId)
        }.getOrNull()

    // Network calls for coupons, music, labels, AI photography and drawn videos,
    // each returning null when the request fails, plus the shared handler that
    // reacts to error codes 401 and 402.
 // 优惠券信息
    suspend fun getCouponInfo(): HttpRes<CouponInfo>? {
        return try {
            // This group uses try/catch on Throwable instead of runCatching, with the same effect:
            // any failure becomes null, and nothing is logged.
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
            // The scene list is selected with the fixed key "ai_class".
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
        // id, topic, speed, volume and voiceType go into CreateStoryReq in that order. The request
        // is built before try, so only the network call is guarded.
        val req = CreateStoryReq(id, topic, speed, volume, voiceType)
        return try {
            getApiService("https://api.sample-app.example").createDrawVideo(req)
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Reacts to only two codes and ignores all others. The two ifs are independent, but since code
     * cannot equal both values, at most one branch runs per response.
     */
    private fun commHandleErrorCode(httpRes: HttpRes<*>) {
        if (httpRes.code == 401) {
            // The !! on App.instance throws if the application instance is not set.
            App.instance!!.showToastView("请登录")
            // The stored "user" entry is removed before the login screen is started.
            SPUtil.removeByKey(App.instance, "user")
            // removeTopAct is called only when the top activity is not a HomeActivity.
            if (App.topAct !is HomeActivity) {
                App.removeTopAct()
            }

            // The login screen is opened with from = "Net401" in its Bundle, which marks this
            // handler as the source.
            Bundle().let {
                it.putString("from", "Net401")
                App.instance!!.startAct(LoginActivity::class.java, it)
            }
        }
        if (httpRes.code == 402) {
            // Code 402 only posts a CastMessage with 8192 and the response's msg on the default
            // EventBus; unlike 401, it leaves the stored user and the activity stack untouched.
            EventBus.getDefault().post(CastMessage(8192, httpRes.msg))
        }
    }
}
