/*
 * Declares the Retrofit endpoints the app calls on one backend whose paths all begin with
 * aizhihui-pro, covering login, configuration dictionaries, AI image, audio and video jobs, chat,
 * tasks, payments and user profile. Retrofit generates the implementation, and each relative path
 * is resolved against the base URL of whichever Retrofit instance creates the service. Two call
 * styles sit side by side. Suspend functions must run in a coroutine and return a typed HttpRes
 * directly. Observable functions return HttpRes wrapping a raw Gson JsonElement that the
 * subscriber parses itself. Several paths are declared more than once with different parameter or
 * result types, so one request can be consumed in either style or read into different beans.
 */
package com.jaltevel.main.network

import com.jaltevel.main.bean.AdConfigInfoItem
import com.jaltevel.main.bean.AiClassInfo
import com.jaltevel.main.bean.AiDrawReq
import com.jaltevel.main.bean.AiDrawSwitchBean
import com.jaltevel.main.bean.AiDrawTwoReq
import com.jaltevel.main.bean.AiPhotographyReq
import com.jaltevel.main.bean.AliCouponOrderReq
import com.jaltevel.main.bean.AliOrderReq
import com.jaltevel.main.bean.AliOrderResultBean
import com.jaltevel.main.bean.AssistClassBean
import com.jaltevel.main.bean.AssistItemBean
import com.jaltevel.main.bean.AssistItemReq
import com.jaltevel.main.bean.AudioRecordBean
import com.jaltevel.main.bean.AudioReq
import com.jaltevel.main.bean.BaseQuery
import com.jaltevel.main.bean.ChatMsg
import com.jaltevel.main.bean.Collect
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.bean.CouponInfo
import com.jaltevel.main.bean.CouponOrderReq
import com.jaltevel.main.bean.CreateQuery
import com.jaltevel.main.bean.CreateStoryReq
import com.jaltevel.main.bean.CreateVideoItemBean
import com.jaltevel.main.bean.DrawVideoBean
import com.jaltevel.main.bean.DrawVideoTemplateBean
import com.jaltevel.main.bean.DubClassBean
import com.jaltevel.main.bean.DubVoiceItem
import com.jaltevel.main.bean.FeedBackReq
import com.jaltevel.main.bean.GPTChatBean
import com.jaltevel.main.bean.GPTChatReq
import com.jaltevel.main.bean.GPTMsgRes
import com.jaltevel.main.bean.GenerateVideoItem
import com.jaltevel.main.bean.GptPicReq
import com.jaltevel.main.bean.HomeChatBean
import com.jaltevel.main.bean.HomeCreateBean
import com.jaltevel.main.bean.HomeToolBean
import com.jaltevel.main.bean.HotLabel
import com.jaltevel.main.bean.HotSampleBean
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.ImageArticleBean
import com.jaltevel.main.bean.ImageStyleRecord
import com.jaltevel.main.bean.MusicResult
import com.jaltevel.main.bean.OrderReq
import com.jaltevel.main.bean.RuleResult
import com.jaltevel.main.bean.SameReq
import com.jaltevel.main.bean.ScorePackageBean
import com.jaltevel.main.bean.SendMsgReq
import com.jaltevel.main.bean.SignInInfo
import com.jaltevel.main.bean.SpecialToolBean
import com.jaltevel.main.bean.ThirdCheckResult
import com.jaltevel.main.bean.UpdateUserInfoReq
import com.jaltevel.main.bean.User
import com.jaltevel.main.bean.UserTaskBean
import com.jaltevel.main.bean.UserTaskStatusBean
import com.jaltevel.main.bean.VideoRecordDetail
import com.jaltevel.main.bean.VideoStyleRecord
import com.jaltevel.main.bean.VideoStyleReq
import com.jaltevel.main.bean.VipPackageBean
import com.jaltevel.main.bean.WXReq
import com.jaltevel.main.bean.WatermarkResult
import com.jaltevel.main.bean.WxOrderResultBean
import com.jaltevel.main.bean.XHSInfo
import com.google.gson.JsonElement

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every method is abstract and carries its HTTP verb and path in annotations; Retrofit builds
 * requests from these at call time, so renaming a Kotlin method changes nothing on the wire while
 * editing an annotation does.
 */
interface ApiService {

    /**
     * Posts the same JSON login body as wxLogin below; this variant suspends and deserializes the
     * payload straight into User, and for a suspend function returning a body type Retrofit throws
     * HttpException on a non-2xx status instead of returning.
     */
    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/user/wxLogin")
    suspend fun accountLogin(@Body user: WXReq): HttpRes<User>

    /**
     * Observable twin of accountLogin: nothing is sent until the Observable is subscribed, and the
     * payload stays a JsonElement so the caller decides how to read it.
     */
    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/user/wxLogin")
    fun wxLogin(@Body user: WXReq): Observable<HttpRes<JsonElement>>

    /**
     * @Description 广告配置
     */
    @GET("aizhihui-pro/ad/grant")
    fun advGrant(): Observable<HttpRes<JsonElement>>


    /**
     * @Description collectInsert
     */
    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/collect/insert")
    fun collectInsert(@Body collect: Collect): Observable<HttpRes<JsonElement>>

    /**
     * The Int id is substituted into the {id} segment of the path, so id 5 requests
     * aizhihui-pro/sysDictDetail/5.
     */
    @GET("aizhihui-pro/sysDictDetail/{id}")
    fun sysDictDetail(@Path("id") id: Int): Observable<HttpRes<JsonElement>>

    /**
     * Same endpoint as sysDictDetail, but suspending and typed as a single ConfigListItem.
     */
    @GET("aizhihui-pro/sysDictDetail/{id}")
    suspend fun getConfigById(@Path("id") id: Int): HttpRes<ConfigListItem>

    /**
     * This list endpoint, keyed by the type query, also backs the next three methods; the
     * converter reads the same response into ConfigListItem, HomeToolBean or AiDrawSwitchBean
     * depending on which method is called, so the type string passed must fit the bean expected.
     */
    @GET("aizhihui-pro/sysDictDetail/list")
    suspend fun getConfigList(@Query("type") type: String): HttpRes<List<ConfigListItem>>

    @GET("aizhihui-pro/sysDictDetail/list")
    suspend fun getHomeToolList(@Query("type") type: String): HttpRes<List<HomeToolBean>>

    /**
     * Identical request to getHomeToolList; only the type value the caller passes tells the two
     * apart.
     */
    @GET("aizhihui-pro/sysDictDetail/list")
    suspend fun getHomeToolBannerList(@Query("type") type: String): HttpRes<List<HomeToolBean>>

    @GET("aizhihui-pro/sysDictDetail/list")
    suspend fun aiDrawSwitch(@Query("type") type: String): HttpRes<List<AiDrawSwitchBean>>

    @GET("aizhihui-pro/hot/getHotList")
    suspend fun getHomeCreateList(): HttpRes<List<HomeCreateBean>>

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null title sends only hotId.
     */
    @GET("aizhihui-pro/hot/getHotTemplateList")
    suspend fun getHotSampleList(
        @Query("hotId") hotId: Int,
        @Query("title") title: String?
    ): HttpRes<List<HotSampleBean>>

    @GET("aizhihui-pro/hot/getTagList")
    suspend fun getHotLabel(): HttpRes<List<HotLabel>>

    /**
     * @Description 创意列表
     */
    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/same/pageList")
    fun samePageList(@Body query: SameReq): Observable<HttpRes<JsonElement>>

    @POST("aizhihui-pro/bytedance/tts/submit")
    suspend fun createDubUrl(@Body audioReq: AudioReq): HttpRes<String>

    /**
     * @Description 生成音频地址
     */
    @GET("aizhihui-pro/bytedance/tts/url")
    suspend fun getAudioResult(@Query("taskId") taskId: String): HttpRes<String>


    @GET("aizhihui-pro/bytedance/tts/types")
    suspend fun getDubClassList(): HttpRes<List<DubClassBean>>

    /**
     * A null typeId drops the query parameter entirely rather than sending an empty value.
     */
    @GET("aizhihui-pro/bytedance/tts/list")
    suspend fun getDubVoiceList(@Query("typeId") id: Int?): HttpRes<List<DubVoiceItem>>

    @GET("aizhihui-pro/bytedance/task/list")
    suspend fun getAudioRecordList(): HttpRes<List<AudioRecordBean>>

    @POST("aizhihui-pro/zhipu/createStory")
    suspend fun createDrawVideo(@Body createStoryReq: CreateStoryReq): HttpRes<DrawVideoBean>

    @GET("aizhihui-pro/zhipu/listByType")
    suspend fun getDrawTempList(): HttpRes<List<DrawVideoTemplateBean>>

    @GET("aizhihui-pro/zhipu/getBackMusicList")
    suspend fun getBackgroundMusic(): HttpRes<MusicResult>

    @GET("aizhihui-pro/aliyun/getUserTakePhotoTaskList")
    suspend fun getAiPhotographyRecordList(): HttpRes<List<ImageStyleRecord>>

    @POST("aizhihui-pro/aliyun/makePhotoTask")
    suspend fun generatePhotography(@Body aiPhotographyReq: AiPhotographyReq): HttpRes<String>

    /**
     * taskId travels as a query parameter, which Retrofit percent-encodes before sending.
     */
    @GET("aizhihui-pro/aliyun/getMakePhotoResult")
    suspend fun getAiPhotographyDetail(@Query("taskId") taskId:String): HttpRes<String>

    @POST("aizhihui-pro/aliyun/video-synthesis")
    suspend fun videoStyle(@Body videoResultReq: VideoStyleReq): HttpRes<String>

    @GET("aizhihui-pro/aliyun/videoResult")
    suspend fun getVideoStyleDetail(@Query("taskId") taskId: String): HttpRes<String>

    @GET("aizhihui-pro/aliyun/videoResultList")
    suspend fun getVideoStyleRecordList(): HttpRes<List<VideoStyleRecord>>

    @GET("aizhihui-pro/same/sameTypeList")
    fun sameTypeList(): Observable<HttpRes<JsonElement>>

    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/myCreate/getPageList")
    fun getPageList(@Body query: CreateQuery): Observable<HttpRes<JsonElement>>

    /**
     * @Description 点赞
     */
    @GET("aizhihui-pro/same/likeSame")
    fun likeSame(@Query("id") id: String): Observable<HttpRes<JsonElement>>

    /**
     * Unlike most body-carrying POSTs in this interface, no explicit JSON Content-Type header is
     * declared, so the header is whatever the converter sets for BaseQuery.
     */
    @POST("aizhihui-pro/same/myLikeList")
    fun myLikeList(@Body query: BaseQuery): Observable<HttpRes<JsonElement>>

    @GET("aizhihui-pro/ai/aitubo/getModelList")
    fun getModelList(): Observable<HttpRes<JsonElement>>

    /**
     * @Description 生成图片
     */
    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/ai/draw/generateImage")
    fun generateImage(@Body aiDrawTwoReq: AiDrawTwoReq): Observable<HttpRes<JsonElement>>

    /**
     * @Description 图片结果
     */
    @GET("aizhihui-pro/ai/aitubo/getImageData")
    fun getImageData(@Query("id") id: String): Observable<HttpRes<JsonElement>>

    @Multipart
    @POST("aizhihui-pro/tools/animeAvatar")
    suspend fun animeAvatar(
        @Part("description") description: RequestBody,
        @Part file:MultipartBody.Part,
        @Part("type") type: RequestBody,
        @Part("maskId") maskId: RequestBody,
        @Part("style") style: RequestBody): HttpRes<String>

    /**
     * The result is a list of strings rather than the single string the other one-file tool
     * uploads return.
     */
    @Multipart
    @POST("aizhihui-pro/tools/cutVideoOriginalSound")
    suspend fun videoRemoveSound(
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part): HttpRes<List<String>>

    /**
     * Shares the tools/imageCut path with smartMattingPic; this GET passes an existing image by
     * its url query, while the next declaration POSTs the file itself as multipart together with a
     * method part.
     */
    @GET("aizhihui-pro/tools/imageCut")
    suspend fun imageCut(@Query("url") url: String): HttpRes<WatermarkResult>

    @Multipart
    @POST("aizhihui-pro/tools/imageCut")
    suspend fun smartMattingPic(
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("method") method: RequestBody): HttpRes<String>

    /**
     * @Description 视频解析
     */
    @GET("aizhihui-pro/tools/videoParse")
    suspend fun videoParse(@Query("url") url: String): HttpRes<WatermarkResult>

    /**
     * @Description 小红书解析
     */
    @GET("aizhihui-pro/tools/xhsInfo")
    suspend fun xhsInfo(@Query("url") url: String): HttpRes<XHSInfo>

    /**
     * Form-encoded POST to the same path as getLocalVideoArticle; a null url is dropped from the
     * form body, leaving only type.
     */
    @FormUrlEncoded
    @POST("aizhihui-pro/tools/audioAndVideo")
    suspend fun getShortVideoArticle(
        @Field("type") type: String,
        @Field("url") url: String?
    ): HttpRes<List<String>>

    /**
     * Each map entry becomes a multipart part named by its key, and a null file part is skipped,
     * so the request can carry the fields alone.
     */
    @Multipart
    @POST("aizhihui-pro/tools/audioAndVideo")
    suspend fun getLocalVideoArticle(
        @PartMap fieldMap: HashMap<String, RequestBody>,
        @Part file: MultipartBody.Part?
    ): HttpRes<List<String>>

    /**
     * Same nullable-file rule as getLocalVideoArticle, but the result deserializes into
     * ImageArticleBean.
     */
    @Multipart
    @POST("aizhihui-pro/tools/imgOcr")
    suspend fun getLocalImageArticle(
        @PartMap hashMap: HashMap<String, RequestBody>,
        @Part body: MultipartBody.Part?): HttpRes<ImageArticleBean>

    /**
     * The Kotlin parameter data is sent under the query name conversationId, and the suspend call
     * returns once with the whole body read as one HttpRes.
     */
    @GET("aizhihui-pro/gpt/stream")
    suspend fun getGPTResponse(@Query("conversationId") data: String): HttpRes<String>

    @GET("aizhihui-pro/gpt/closeSse")
    suspend fun closeGPTChat(): HttpRes<String>

    /**
     * Sent as a POST with an empty body; only the path identifies the request.
     */
    @POST("aizhihui-pro/zhipu/getSameList")
    suspend fun getVideoList(): HttpRes<List<CreateVideoItemBean>>

    /**
     * Also a bodiless POST, like getVideoList.
     */
    @POST("aizhihui-pro/zhipu/getTaskList")
    suspend fun getGenerateVideoRecordList(): HttpRes<List<GenerateVideoItem>>

    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/gpt")
    suspend fun getGPTChat(@Body req: GPTChatReq): HttpRes<GPTChatBean>

    @GET("aizhihui-pro/userTask/getAppTaskList")
    suspend fun getUserTask(): HttpRes<List<UserTaskBean>>

    @GET("aizhihui-pro/userTask/getTaskFinish")
    suspend fun getUserTaskStatus(): HttpRes<UserTaskStatusBean>

    /**
     * The payload is typed Any, so callers get no typed result beyond the HttpRes wrapper.
     */
    @GET("aizhihui-pro/userTask/receiveIntegral")
    suspend fun finishTask(@Query("taskId") taskId: Int): HttpRes<Any>

    @GET("aizhihui-pro/userTask/sign")
    suspend fun signInToday(@Query("signTemplateId") id: String): HttpRes<Any>

    /**
     * The dictionary id is fixed in the path here instead of being passed like sysDictDetail's
     * {id}, and the response is typed as RuleResult.
     */
    @GET("aizhihui-pro/sysDictDetail/219")
    suspend fun getSignInRule(): HttpRes<RuleResult>

    @GET("aizhihui-pro/userTask/getUserWeekSign")
    suspend fun getSignInInfo(): HttpRes<List<SignInInfo>>

    /**
     * getCostType and getVipPackageInfo hit this same endpoint; the type query is sent as text
     * either way, so Int 2 and String "2" produce the same request.
     */
    @GET("aizhihui-pro/costType/getCostType")
    suspend fun getScorePackageInfo(@Query("type") appType: String): HttpRes<List<ScorePackageBean>>

    @GET("aizhihui-pro/costType/getCostType")
    fun getCostType(@Query("type") type: Int): Observable<HttpRes<JsonElement>>

    @GET("aizhihui-pro/costType/getCostType")
    suspend fun getVipPackageInfo(@Query("type") appType: String): HttpRes<List<VipPackageBean>>

    @GET("aizhihui-pro/coupon/sendCoupon")
    suspend fun getCouponInfo(): HttpRes<CouponInfo>

    @GET("aizhihui-pro/myCreate/remove")
    fun myCreateRemove(@Query("id") id: Int): Observable<HttpRes<JsonElement>>

    /**
     * Two overloads post to the same pay endpoint; the Kotlin type of the argument picks the
     * overload and so which class is serialized as the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/wxOrder/app/pay")
    suspend fun createWxOrder(@Body orderReq: CouponOrderReq): HttpRes<WxOrderResultBean>

    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/wxOrder/app/pay")
    suspend fun createWxOrder(@Body orderReq: OrderReq): HttpRes<WxOrderResultBean>

    /**
     * Same request as the OrderReq overload of createWxOrder, returned as an Observable of raw
     * JSON.
     */
    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/wxOrder/app/pay")
    fun wxOrderPay(@Body order: OrderReq): Observable<HttpRes<JsonElement>>

    /**
     * As with createWxOrder, AliOrderReq and AliCouponOrderReq share one path and the argument
     * type selects the overload.
     */
    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/ali/pay")
    suspend fun createAliOrder(@Body aliOrderReq: AliOrderReq): HttpRes<AliOrderResultBean>

    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/ali/pay")
    suspend fun createAliOrder(@Body aliOrderReq: AliCouponOrderReq): HttpRes<AliOrderResultBean>

    //User
    /**
     * @Description 获取信息
     */
    @POST("aizhihui-pro/user/getUserInfo")
    fun getUserInfo(): Observable<HttpRes<JsonElement>>

    /**
     * Parameterless GET; as with every Observable method here, the request goes out only when
     * subscribed.
     */
    @GET("aizhihui-pro/invite/getUseNum")
    fun getUseNum(): Observable<HttpRes<JsonElement>>

    @GET("aizhihui-pro/myCreate/getShareImg")
    fun getShareImg(@Query("id") id: Int): Observable<HttpRes<JsonElement>>

    /**
     * @Description 意见反馈
     */
    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/feedback/add")
    suspend fun feedBack(@Body feedBackReq: FeedBackReq): HttpRes<Any>

    /**
     * The request is built when the Observable is subscribed, so a call whose result is never
     * subscribed sends nothing.
     */
    @GET("aizhihui-pro/user/loginout")
    fun loginOut(): Observable<HttpRes<JsonElement>>

    @GET("aizhihui-pro/user/userLogoff")
    fun userLogoff(): Observable<HttpRes<JsonElement>>

    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/user/updateInfo")
    suspend fun updateUserInfo(@Body updateUserReq: UpdateUserInfoReq): HttpRes<String>

    @GET("aizhihui-pro/version/getById")
    fun version(@Query("id") id: String): Observable<HttpRes<JsonElement>>

    @GET("aizhihui-pro/resolution")
    fun resolution(@Query("type") type: String): Observable<HttpRes<JsonElement>>

    /**
     * Same assistant home endpoint as getSpecialToolList; this one leaves the JSON raw for Rx
     * subscribers, the other maps it to SpecialToolBean.
     */
    @GET("aizhihui-pro/gpt/assistant/home")
    fun getAssistantType(): Observable<HttpRes<JsonElement>>

    @GET("aizhihui-pro/gpt/assistant/home")
    suspend fun getSpecialToolList(): HttpRes<List<SpecialToolBean>>

    @GET("aizhihui-pro/gpt/assistant/random")
    suspend fun getRandomAssistant(): HttpRes<List<HomeChatBean>>

    @GET("aizhihui-pro/gpt/assistant/type")
    suspend fun getAssistClassList():HttpRes<List<AssistClassBean>>

    /**
     * searchContent is sent under the query name keyword.
     */
    @GET("aizhihui-pro/gpt/assistant/page")
    suspend fun searchModel(@Query("keyword") searchContent: String): HttpRes<List<AssistItemBean>>

    @GET("aizhihui-pro/sysDictDetail/aiClassList")
    suspend fun getAiClassList(@Query("type") type: String): HttpRes<List<AiClassInfo>>

    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/gpt/assistant")
    suspend fun getAssistItemList(@Body assistItemReq: AssistItemReq): HttpRes<List<AssistItemBean>>

    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/gpt/getChat")
    fun getChat(@Body msg: ChatMsg): Observable<HttpRes<JsonElement>>

    /**
     * Takes the same AiDrawReq class as imageToImage; only the path decides which operation runs.
     */
    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/ai/tencent/textToImage")
    fun textToImage(@Body aiDrawReq: AiDrawReq): Observable<HttpRes<JsonElement>>

    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/ai/tencent/imageToImage")
    fun imageToImage(@Body aiDrawReq: AiDrawReq): Observable<HttpRes<JsonElement>>

    /**
     * @Description 获取图片列表
     */
    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/gpt/getImages")
    fun getImages(@Body picReq: GptPicReq): Observable<HttpRes<JsonElement>>

    /**
     * @Description 对话收藏列表
     */
    @POST("aizhihui-pro/collect/getCollectList")
    fun getCollectList(): Observable<HttpRes<JsonElement>>

    /**
     * Takes the same AiDrawTwoReq as generateImage, so one request object can be sent here and
     * then to generateImage unchanged.
     */
    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/ai/draw/reckon")
    fun reckon(@Body aiDrawTwoReq: AiDrawTwoReq): Observable<HttpRes<JsonElement>>

    /**
     * The code query is percent-encoded by Retrofit, so spaces or symbols in the entered code
     * reach the server as typed.
     */
    @GET("aizhihui-pro/user/exchange")
    suspend fun codeToScore(@Query("code")code:String):HttpRes<Any>

    /**
     * The whole text goes into the URL query of a GET, so long input produces a correspondingly
     * long URL.
     */
    @GET("aizhihui-pro/tools/aiWrite")
    suspend fun aiWriting(@Query("text") content:String): HttpRes<String>

    /**
     * @Description 获取创意列表
     */
    @GET("aizhihui-pro/style/getList")
    fun getStyleList(@Query("type") type: Int): Observable<HttpRes<JsonElement>>

    /**
     * @Description 创意列表二
     */
    @GET("aizhihui-pro/type/getTypeList")
    fun getTypeList(): Observable<HttpRes<JsonElement>>


    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/gpt/json")
    suspend fun sendMsg(@Body sendMsgReq: SendMsgReq): HttpRes<GPTMsgRes>

    /**
     * Same SendMsgReq body and GPTMsgRes result as sendMsg; only the path differs.
     */
    @Headers("Content-Type: application/json")
    @POST("aizhihui-pro/gpt/yanwen")
    suspend fun sendModelCreate(@Body sendMsgReq: SendMsgReq): HttpRes<GPTMsgRes>

    @Multipart
    @POST("aizhihui-pro/tools/imageBlackWhite")
    suspend fun picToColorful(
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part
    ): HttpRes<String>

    /**
     * The Kotlin parameter named toRequestBody is sent as the part named style.
     */
    @Multipart
    @POST("aizhihui-pro/tools/imageStyleConversion")
    suspend fun picStyle(
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part,
        @Part("style") toRequestBody: RequestBody
    ): HttpRes<String>

    @Multipart
    @POST("aizhihui-pro/tools/imageRepair")
    suspend fun repairImage(
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part
    ): HttpRes<String>

    /**
     * Named parts are written in parameter order, so style precedes description here, unlike the
     * other tool uploads.
     */
    @Multipart
    @POST("aizhihui-pro/tools/avatar")
    suspend fun generateAvatar(
        @Part("style") style: RequestBody,
        @Part("description") description: RequestBody,
        @Part file: MultipartBody.Part
    ): HttpRes<String>

    /**
     * Three overloads post to textVideo; a call with only the text body binds to this
     * one-parameter overload, because Kotlin prefers a candidate that needs no default arguments.
     */
    @Multipart
    @POST("aizhihui-pro/zhipu/textVideo")
    suspend fun generateVideo(@Part("text") toRequestBody: RequestBody): HttpRes<Any>

    /**
     * Adds an unnamed file part, which Retrofit skips when the value is null.
     */
    @Multipart
    @POST("aizhihui-pro/zhipu/textVideo")
    suspend fun generateVideo(@Part("text") toRequestBody: RequestBody, @Part file: MultipartBody.Part? = null): HttpRes<Any>

    /**
     * Sends url as a named text part instead of a file; the static type of the second argument
     * chooses between this overload and the file one.
     */
    @Multipart
    @POST("aizhihui-pro/zhipu/textVideo")
    suspend fun generateVideo(@Part("text") toRequestBody: RequestBody, @Part("url") description: RequestBody? = null): HttpRes<Any>

    /**
     * A null content omits the query parameter; otherwise the text travels percent-encoded in the
     * URL, as in wxCheckContent.
     */
    @GET("aizhihui-pro/gpt/check")
    suspend fun thirdCheckContent(@Query("content") content: String?): HttpRes<ThirdCheckResult>

    @GET("aizhihui-pro/gpt/wx/check")
    suspend fun wxCheckContent(@Query("content") content: String?): HttpRes<Boolean>

    @GET("aizhihui-pro/tags/getSpellLabel")
    fun getSpellLabel(): Observable<HttpRes<JsonElement>>

    /**
     * channelName is non-null, so Kotlin keeps a null out and the query is always sent.
     */
    @GET("aizhihui-pro/ad/getListByChannel")
    suspend fun getAdConfigInfo(
        @Query("channelName") channelName: String,
    ): HttpRes<List<AdConfigInfoItem>>

    /**
     * Form-encoded POST carrying taskId in the request body rather than the URL, unlike the result
     * lookups that take taskId as a query.
     */
    @FormUrlEncoded
    @POST("aizhihui-pro/zhipu/getVideoResult")
    suspend fun getVideoRecordDetail(
        @Field("taskId") taskId: String,
    ): HttpRes<VideoRecordDetail>

    @GET("aizhihui-pro/user/getVipState")
    suspend fun checkVipStatus():HttpRes<Boolean>

    /**
     * Rx form of the sysDictDetail/list lookup used by getConfigList and the other typed list
     * methods, leaving the JSON unparsed.
     */
    @GET("aizhihui-pro/sysDictDetail/list")
    fun sysDictDetailList(@Query("type") type: String): Observable<HttpRes<JsonElement>>

}
