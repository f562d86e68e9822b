/*
 * Runs a chat screen that shows a generated result and lets the user keep chatting, copy messages,
 * collect them, turn text into images and save images. On start it reads an AITypeModel from the
 * intent. After one second it sends that model's type and keywords as the first prompt. Every
 * prompt goes through AIChatViewModel.getChat, and a background thread adds each reply to the chat
 * view half a second apart. EventBus events with code 8192 or 16384 trigger price and dictionary
 * requests, which build a NoUseNumPopup and adjust it. The top padding of layout_2 follows the
 * keyboard between 22 and 300 dp, either set at once or through short timer animations.
 */
package com.jaltevel.main.activity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.App
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.AITypeModel
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.ChatMsg
import com.jaltevel.main.bean.Collect
import com.jaltevel.main.bean.GptPic
import com.jaltevel.main.bean.GptPicReq
import com.jaltevel.main.bean.MemberCost
import com.jaltevel.main.bean.PicSize
import com.jaltevel.main.bean.SysDict
import com.jaltevel.main.bean.User
import com.jaltevel.main.databinding.ActCreateCompleteBinding
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.CopyLinkTextHelper
import com.jaltevel.main.utils.DensityUtil
import com.jaltevel.main.utils.ImageSaveUtil
import com.jaltevel.main.utils.KeyboardStateObserver
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.WeChatShareUtils
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.view.SmallActionView
import com.jaltevel.main.viewmodel.AIChatViewModel
import com.jaltevel.main.win.GenPicPopup
import com.jaltevel.main.win.NoUseNumPopup
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.JsonElement
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Registered with EventBus from onCreate to onDestroy, so onMessageEventMain can run at any point
 * while the activity exists.
 */
class CreateCompleteActivity : BaseViewBindingAct<ActCreateCompleteBinding>() {
    private val mViewModel by viewModels<AIChatViewModel>()
    /**
     * Read once in initView. It stays null when the intent has no "data" bundle or holds another
     * type under "create_data", and then no first prompt is sent.
     */
    private var data: AITypeModel? = null
    private var mInputMethodManager: InputMethodManager? = null
    /**
     * The message input inside chatView. It is also the anchor view for GenPicPopup and
     * NoUseNumPopup, so both popups rely on initView having reached this lookup.
     */
    var msgEdit: EditText? = null
    /**
     * Created only in getSinglePrice after a non-empty price list arrives. sysDictDetail does
     * nothing while it is null.
     */
    var noUseNumpopup: NoUseNumPopup? = null
    /**
     * Single-purchase costs from getCostType(1). The first entry seeds the popup, and the whole
     * list is passed on for popup option 2.
     */
    var buySinglePrice: List<MemberCost>? = null
    /**
     * Membership costs from getCostType(2), filled by a separate request. Popup option 3 passes
     * whatever this holds at click time, which may still be null.
     */
    var buyMemberTypes: List<MemberCost>? = null

    override fun createViewBinding(layoutInflater: LayoutInflater): ActCreateCompleteBinding {
        return ActCreateCompleteBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the window starts with the keyboard hidden and pans instead
        // of resizing when it opens. The padding changes below move layout_2 themselves.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onCreate(savedInstanceState)
        // Paired with unregister in onDestroy. Without it, onMessageEventMain never receives price
        // or dictionary events.
        EventBus.getDefault().register(this)

        // test1 and test2 run the expand and shrink animations by hand, using the same endpoints
        // the keyboard observer sets.
        findViewById<View>(R.id.test1).setOnClickListener {
            setPaddingExpand()
        }

        findViewById<View>(R.id.test2).setOnClickListener {
            setPaddingReduce()
        }

        initView()
    }

    /**
     * Takes a height in dp and applies it as the top padding of layout_2 only. DensityUtil.dip2px
     * converts it so the gap matches across screen densities.
     */
    private fun setLayoutParams(height:Int){
        binding.layout_2.setPadding(
            0, DensityUtil.dip2px(this,height.toFloat()), 0, 0
        )
    }

    /**
     * Animates the top padding from 22 to 300 dp over 200 ms, with ticks about every 20 ms. Each
     * tick applies the current value and then adds 27, giving 22, 49, 76 … 292. onFinish lands
     * exactly on 300 whatever tick count the timer delivered.
     */
    private fun setPaddingExpand(){
        // Captured by the timer object, so the count carries across ticks. Each call starts its
        // own timer from 22.
        var curHeight = 22
        object : CountDownTimer(200, 20) {
            override fun onTick(millisUntilFinished: Long) {
                setLayoutParams(curHeight)
                if (curHeight < 300){
                    curHeight += 27
                }else{
                    curHeight = 300
                }
            }

            override fun onFinish() {
                curHeight = 300
                setLayoutParams(curHeight)
            }
        }.start()
    }

    /**
     * Mirror of setPaddingExpand: starts at 300 and drops by 27 per tick (300, 273, 246 …).
     * onFinish forces the final value to 22, so the end state does not depend on how many ticks
     * arrive.
     */
    private fun setPaddingReduce(){
        var curHeight = 300
        object : CountDownTimer(200, 20) {
            override fun onTick(millisUntilFinished: Long) {
                setLayoutParams(curHeight)
                if (curHeight > 22){
                    curHeight -= 27
                }else{
                    curHeight = 22
                }
            }

            override fun onFinish() {
                curHeight = 22
                setLayoutParams(curHeight)
            }
        }.start()
    }

    /**
     * Everything after the title setup sits in one try block. An exception at any step skips every
     * later listener and the first prompt, leaving only a printed stack trace.
     */
    private fun initView() {
        binding.title.setText("创作完成")
        binding.title.setOnBackListener {
            finish()
        }

        binding.title.setOnSettingsListener {
            showReportDialog()
        }

        try {
            val intent = getIntent()
            // The model sits two levels deep: the intent extra "data" is a Bundle whose
            // "create_data" entry is the serialized AITypeModel. The safe cast leaves data null on
            // a type mismatch instead of throwing.
            val bundle = intent?.getBundleExtra("data")
            data = bundle?.getSerializable("create_data") as? AITypeModel
            mInputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            msgEdit = binding.chatView.findViewById(R.id.msg_edit)
            // Tapping the field makes it focusable, gives it focus and forces the keyboard open,
            // which in turn fires the keyboard observer below.
            msgEdit?.setOnClickListener { view: View? ->
                msgEdit?.setFocusable(true)
                msgEdit?.setFocusable(true)
                msgEdit?.setFocusableInTouchMode(true)
                msgEdit?.requestFocus()
                msgEdit?.findFocus()
                mInputMethodManager?.showSoftInput(
                    msgEdit,
                    InputMethodManager.SHOW_FORCED
                )
            }

            // Keyboard visibility sets the padding at once to the same 300 and 22 dp endpoints the
            // animations use, without a timer.
            KeyboardStateObserver.getKeyboardStateObserver(this)
                .setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener{
                    override fun onKeyboardShow() {
                        setLayoutParams(300)
                    }

                    override fun onKeyboardHide() {
                        setLayoutParams(22)
                    }

                })

            // Blank content is rejected with a short message. Otherwise the message goes to the
            // server first and is then shown locally as type 2, the type used here for the user's
            // own messages.
            binding.chatView.setOnSendMsgListener { msg ->
                ALog.D("需要发送消息-->" + msg)
                if (TextUtils.isEmpty(msg?.getContent() ?: "")) {
                    showShort("消息为空~")
                    return@setOnSendMsgListener
                }
                getChat(msg)
                binding.chatView.sendMessage(msg!!, 2)
            }
            // Action codes from the chat view: 1 copies the message text, 2 toggles collection, 3
            // opens the image size popup, and 4 saves the message's image after a storage
            // permission request.
            binding.chatView.setOnClickActionListener { type, from, msg, messageView ->
                when (type) {
                    1 -> {
                        CopyLinkTextHelper.getInstance(App.getInstance()).CopyText(msg?.msg)
                        showShort("复制成功")
                    }

                    2 -> {
                        // Shows the current collected state before the request. collectInsert
                        // flips both the flag and the view only after the server answers.
                        messageView?.setChecked(msg?.isCollect ?: false)
                        collectInsert(msg, messageView)
                    }

                    3 -> {
                        resolution(msg)
                    }

                    4 -> {
                        // Android 11 (R) and later ask for MANAGE_EXTERNAL_STORAGE; earlier
                        // versions ask for WRITE_EXTERNAL_STORAGE.
                        var dsmPermission = Permission.WRITE_EXTERNAL_STORAGE
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            dsmPermission = Permission.MANAGE_EXTERNAL_STORAGE
                        }

                        XXPermissions.with(this)
                            .permission(dsmPermission)
                            .request { permissions, all ->
                                run {
                                    downLoadPic(msg)
                                }
                            }
                    }
                }
            }

            binding.chatView.headExViewShow(false)
            binding.chatView.headAwViewShow(false)

            if (data != null) {
                // The first prompt is type plus keywords joined by a full-width comma, so type
                // "poem" with keywords "spring" sends "poem，spring".
                val send = data!!.type + "，" + data!!.keywords
                val chatMsg = ChatMsg()
                chatMsg.msg = send
                chatMsg.content = send
                if (!TextUtils.isEmpty(chatMsg.content)) {
                    // Sent 1000 ms later through the same steps as a typed message: server request
                    // first, then a local type 2 bubble. Empty content sends nothing.
                    Handler().postDelayed({
                        getChat(chatMsg)
                        binding.chatView.sendMessage(chatMsg, 2)
                    }, 1000)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Treats the message's msg field as the image source for Glide, decodes it to a Bitmap and
     * saves it as a JPEG at quality 100 through ImageSaveUtil.saveAlbum. The loading indicator is
     * hidden on success, on a save exception and on a load failure alike.
     */
    private fun downLoadPic(item: ChatMsg?) {
        showLoading("正在下载图片")
        Glide.with(this)
            .asBitmap().load(item?.msg)
            .into(object : SimpleTarget<Bitmap?>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                    ALog.D("获取到图标Bitmap" + ">>" + resource)
                    try {
                        val uri: Uri? =
                            ImageSaveUtil.saveAlbum(this@CreateCompleteActivity, resource, Bitmap.CompressFormat.JPEG, 100, true)
                        showShort("图标保存路径：" + uri?.path)
                    }
                    catch (e:Exception){
                        showShort("图片保存失败")
                    }

                    hideLoading()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    hideLoading()
                    showShort("图片下载失败")
                }

            })
    }

    /**
     * Sends one message through the view model and observes the LiveData it returns. On success it
     * posts a SEND_CHAT CastMessage, parses the body as a list of ChatMsg and adds each one as a
     * type 1 reply. A parse failure shows a send-failure message, while server failures are only
     * logged.
     */
    private fun getChat(chatMsg: ChatMsg?) {
        val send = mViewModel.getChat(chatMsg)
        send?.observe(
            this
        ) { response ->
            response.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    try {
                        EventBus.getDefault().post(CastMessage(CastMessage.SEND_CHAT, ""))
                        val jsonString = data.toString()
                        val chatMsgList = JSON.parseObject(jsonString, object : TypeReference<List<ChatMsg>>() {})
                        ALog.D("接收到消息>>$chatMsgList")
                        if (chatMsgList.isNotEmpty()) {
                            // show the replies one by one with a short delay
                            Thread {
                                for (item in chatMsgList) {
                                    ALog.D("当前线程1>>" + Thread.currentThread())
                                    // Views must be changed on the UI thread, so each reply is
                                    // posted to chatView while the sleep stays on the worker
                                    // thread. Sleeping on the main thread would freeze the screen.
                                    binding.chatView.post {
                                        ALog.D("当前线程2>>" + Thread.currentThread())
                                        binding.chatView.sendMessage(item, 1)
                                    }

                                    try {
                                        Thread.sleep(500)
                                    } catch (e: InterruptedException) {
                                        e.printStackTrace()
                                    }
                                }
                            }.start()
                        }


                    } catch (e: java.lang.Exception) {
                        showShort("消息发送失败")
                    }
                }

                override fun onCompleted() {
                }

                override fun onFailure(msg: String) {
                    ALog.D("消息发送异常>>$msg")
                }
            })
        }
    }

    /**
     * Fetches cost type 1. When at least one entry comes back, it builds NoUseNumPopup from the
     * first entry, wires its three options, shows it anchored at msgEdit and then calls
     * sysDictDetail to set the popup's extra view. An empty or null list leaves noUseNumpopup as
     * it was and shows nothing.
     */
    private fun getSinglePrice() {
        mViewModel.getCostType(1).observe(
            this
        ) {
                response -> response.handler(object : Resource.OnHandleCallback<JsonElement> {
            override fun onSuccess(data: JsonElement) {
                buySinglePrice = JSON.parseObject(
                    data.toString(),
                    object : TypeReference<List<MemberCost>>() {})
                if (buySinglePrice?.isNotEmpty() == true) {
                    val context: Context = this@CreateCompleteActivity
                    noUseNumpopup = NoUseNumPopup(context, buySinglePrice!!.get(0))
                    noUseNumpopup?.setOnItemClickListener { type ->
                        val bundle = Bundle()
                        when (type) {
                            1 -> {
                                // Option 1 acts only for a logged-in user. It shares the stored
                                // user's invite URL to a WeChat chat session, with a text holding
                                // the invite code and app name and the launcher icon as thumbnail.
                                // Otherwise the click does nothing, and this option does not
                                // dismiss the popup.
                                if (isLogin) {
                                    val userInfo = SPUtil.getObject(context, "user") as User?
                                    val bit = BitmapFactory.decodeResource(
                                        resources,
                                        R.mipmap.ic_launcher
                                    )
                                    val conText = "邀请码：" + userInfo?.wxUser?.invitCode + "，欢迎来到" + AppUtils.getAppName() + "，智能创作一键成片!"
                                    WeChatShareUtils.getInstance(context)
                                        .shareUrl(
                                            userInfo?.wxUser?.inviteUrl,
                                            AppUtils.getAppName(),
                                            bit,
                                            conText,
                                            SendMessageToWX.Req.WXSceneSession
                                        )
                                }
                            }

                            // Options 2 and 3 open the same purchase screen but under different
                            // bundle keys, one with the single-price list and one with the
                            // membership list, then dismiss the popup.
                            2 -> {
                                bundle.putParcelableArrayList(
                                    "buy_single_price",
                                    buySinglePrice as ArrayList<MemberCost>?
                                )
                                ActivityUtils.startActivity(
                                    BuyVipScoreV2Activity::class.java,
                                    bundle
                                )
                                noUseNumpopup?.dismiss()
                            }

                            3 -> {
                                bundle.putParcelableArrayList(
                                    "buy_member_list",
                                    buyMemberTypes as ArrayList<MemberCost>?
                                )
                                ActivityUtils.startActivity(
                                    BuyVipScoreV2Activity::class.java,
                                    bundle
                                )
                                noUseNumpopup?.dismiss()
                            }
                        }
                    }
                    noUseNumpopup?.show(msgEdit)
                    sysDictDetail()
                }
            }

            override fun onCompleted() {
            }

            override fun onFailure(msg: String) {
            }

        })
        }
    }

    /**
     * Fetches cost type 2 and preselects one entry: the second when there are two or more,
     * otherwise the first. With three plans index 1 is checked, with one plan index 0, and an
     * empty list checks nothing.
     */
    private fun getBuyMemberType() {
        mViewModel.getCostType(2)?.observe(this
        ) { response ->
            response.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    buyMemberTypes = JSON.parseObject(
                        data.toString(),
                        object : TypeReference<List<MemberCost>>() {})
                    if (buyMemberTypes != null) {
                        if (buyMemberTypes!!.size > 1) {
                            val costv = buyMemberTypes!![1]
                            costv?.setChecked(true)
                        } else {
                            if (buyMemberTypes!!.isNotEmpty()) {
                                val costv = buyMemberTypes!![0]
                                costv?.setChecked(true)
                            }
                        }
                    }
                }

                override fun onCompleted() {
                }

                override fun onFailure(msg: String) {
                }

            })
        }
    }

    /**
     * Calls the same collectInsert endpoint both to collect and to uncollect. The outcome is
     * decided locally by flipping the message's isCollect flag on success, so a collected message
     * becomes uncollected and its view unchecked. A failure leaves the flag and view unchanged.
     */
    private fun collectInsert(item: ChatMsg?, itemView: SmallActionView?) {
        val collect = Collect()
        collect.content = item?.msg
        mViewModel.collectInsert(collect)?.observe(
            this
        ) { response ->
            response.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    if (item?.isCollect == true) {
                        item.setCollect(false)
                        itemView?.setChecked(false)

                        showShort("取消收藏")
                    } else {
                        item?.setCollect(true)
                        itemView?.setChecked(true)
                        showShort("收藏成功")
                    }
                }

                override fun onCompleted() {
                }

                override fun onFailure(msg: String) {
                }
            })
        }
    }

    /**
     * Offers three square sizes with 256x256 preselected. The popup returns the chosen size string
     * and a count, which go straight to getImages before the popup is dismissed.
     */
    private fun resolution(chatMsg: ChatMsg?) {
        val list = ArrayList<PicSize>()
        val p1 = PicSize(1, "256x256", true)
        val p2 = PicSize(1, "512x512", false)
        val p3 = PicSize(1, "1024x1024", false)
        list.add(p1)
        list.add(p2)
        list.add(p3)

        val popup = GenPicPopup(this, list)
        popup.setOnSubmitListener { checkedType, pNum ->
            ALog.D("选择的尺寸>>" + checkedType + "," + pNum)
            getImages(chatMsg, checkedType, pNum)
            popup.dismiss()
        }
        popup.show(msgEdit)
    }

    /**
     * Requests images for the message text with the chosen size and count. The loading indicator
     * is hidden only in onCompleted. Each string in the returned data list becomes a type 3
     * message, added on the UI thread 500 ms apart from a worker thread, as in getChat. A parse
     * error shows a failure message, and a server failure shows the server's text.
     */
    private fun getImages(chatMsg: ChatMsg?, checkedType: String, pNum: Int) {
        val input = GptPicReq()
        input.size = checkedType
        input.num = pNum
        input.content = chatMsg?.msg
        showLoading("正在生成图片...")

        mViewModel.getImages(input)?.observe(
            this
        ) { response ->
            response.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    try {
                        EventBus.getDefault()
                            .post(CastMessage(CastMessage.SEND_CHAT, ""))
                        val data1 =
                            JSON.parseObject(data.toString(), object : TypeReference<GptPic?>() {})
                        if (data1 != null) {
                            if (data1.data != null) {
                                Thread {
                                    for (item in data1.data) {
                                        ALog.D("当前线程1>>" + Thread.currentThread())
                                        binding.chatView.post {
                                            ALog.D("当前线程2>>" + Thread.currentThread())
                                            binding.chatView.sendMessage(ChatMsg().apply { content = item }, 3)
                                        }

                                        try {
                                            Thread.sleep(500)
                                        } catch (e: InterruptedException) {
                                            e.printStackTrace()
                                        }
                                    }
                                }.start()
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        showShort("图片生成失败")
                    }
                }

                override fun onCompleted() {
                    hideLoading()
                }

                override fun onFailure(msg: String) {
                    showShort(msg)
                }
            })
        }
    }

    /**
     * Reads the cached User under "user" on each access and counts the user as logged in only when
     * a non-empty tokenValue is present. No network check is made.
     */
    val isLogin: Boolean
        get() {
            //判断是否登录了
            val user = SPUtil.getObject(this, "user") as User?
            return user != null && !TextUtils.isEmpty(user.tokenValue)
        }

    /**
     * Runs on the main thread. Code 8192 starts both price requests, which finish independently.
     * Code 16384 only refreshes the popup's extra view, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEventMain(msg: CastMessage<*>) {
        when (msg.getCode()) {
            8192 -> {
                getSinglePrice()
                getBuyMemberType()
            }

            16384 -> {
                sysDictDetail()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the register in onCreate. Without it, EventBus would keep a reference to the
        // finished activity and keep delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Guarded by the popup check, so calls made before getSinglePrice has built the popup do
     * nothing. It fetches dictionary entry 158 and shows the view from getAdvView when the status
     * is "1". Any other status, or a null parse result, hides that view.
     */
    fun sysDictDetail() {
        if (noUseNumpopup == null) return
        mViewModel.sysDictDetail(158)
            ?.observe(
                this
            ) { response ->
                response.handler(object : Resource.OnHandleCallback<JsonElement> {
                    override fun onSuccess(data: JsonElement) {
                        val bean =
                            JSON.parseObject(data.toString(), object : TypeReference<SysDict?>() {})
                        if ("1" == bean?.status) {
                            if (noUseNumpopup != null && noUseNumpopup!!.getAdvView() != null) {
                                noUseNumpopup!!.getAdvView().setVisibility(View.VISIBLE)
                            }
                        } else {
                            if (noUseNumpopup != null && noUseNumpopup!!.getAdvView() != null) {
                                noUseNumpopup!!.getAdvView().setVisibility(View.GONE)
                            }
                        }
                    }

                    override fun onCompleted() {
                    }

                    override fun onFailure(msg: String) {
                    }
                })
            }
    }
}
