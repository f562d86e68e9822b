/*
 * Loads the user's saved entries into a chat view and lets each entry be copied, collected or
 * uncollected, turned into generated images, or downloaded as a picture. onCreate registers with
 * EventBus and then calls initView, which wires the chat view listeners and finally requests the
 * collect list. Every request goes through AIChatViewModel, which returns LiveData observed with
 * this activity as owner; a Resource handler unpacks each result, and fastjson parses the
 * JsonElement. Chat replies and generated images are added to the chat view from a background
 * thread, one post per item with 500 ms between them. EventBus code 8192 loads both price lists
 * and builds NoUseNumPopup, and code 16384 refreshes that popup's advert view.
 */
package com.jaltevel.main.activity.user

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.activity.viewModels
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.jaltevel.main.R
import com.jaltevel.main.base.App
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.ChatMsg
import com.jaltevel.main.bean.Collect
import com.jaltevel.main.bean.GptPic
import com.jaltevel.main.bean.GptPicReq
import com.jaltevel.main.bean.MemberCost
import com.jaltevel.main.bean.PicSize
import com.jaltevel.main.bean.SysDict
import com.jaltevel.main.bean.User
import com.jaltevel.main.databinding.ActCollectionBinding
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.CopyLinkTextHelper
import com.jaltevel.main.utils.ImageSaveUtil
import com.jaltevel.main.utils.KeyboardStateObserver
import com.jaltevel.main.utils.KeyboardUtil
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

class CollectionActivity : BaseViewBindingAct<ActCollectionBinding>() {
    private val mViewModel: AIChatViewModel by viewModels()
    /**
     * Created only when the type-1 cost list comes back non-empty; until then sysDictDetail does
     * nothing, and the popup's buttons cannot be reached.
     */
    private var noUseNumpopup: NoUseNumPopup? = null
    /**
     * Filled from cost type 1 in getSinglePrice; its first element seeds the popup, and the whole
     * list is passed on under "buy_single_price".
     */
    private var buySinglePrice:List<MemberCost>? = null
    /**
     * Filled from cost type 2 in getBuyMemberType; the two requests finish independently, so this
     * can still be null when the popup's third button is pressed.
     */
    private var buyMemberTypes:List<MemberCost>? = null
    private var mInputMethodManager: InputMethodManager? = null
    /**
     * Found by id inside the chat view's own layout; every use goes through safe calls, and it
     * also serves as the anchor view for both popups.
     */
    private var msgEdit: EditText? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The matching unregister is in onDestroy, so onMessage receives posts only between these
        // two lifecycle points.
        EventBus.getDefault().register(this)
        initView()
    }

    private fun initView() {
        binding.title.setText("我的收藏")
        binding.title.setOnBackListener {
            finish()
        }
        mInputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        msgEdit = binding.chatView.findViewById(R.id.msg_edit)

        // A tap on the chat area closes the keyboard through both KeyboardUtil and the input
        // method manager, and clears focusability so the edit text cannot take focus again until
        // it is clicked.
        binding.chatView.setOnClickChatViewListener {
            KeyboardUtil.closeKeyboard(msgEdit, App.getInstance())
            msgEdit?.isFocusable = false
            if (mInputMethodManager?.isActive == true) {
                mInputMethodManager?.hideSoftInputFromWindow(msgEdit?.windowToken, 0)
            }
        }

        // Focusability must be restored, including in touch mode, before requestFocus, because the
        // chat-area tap listener cleared it; the keyboard is then shown with SHOW_FORCED.
        msgEdit?.setOnClickListener {
            msgEdit?.isFocusable = true
            msgEdit?.isFocusable = true
            msgEdit?.isFocusableInTouchMode = true
            msgEdit?.requestFocus()
            msgEdit?.findFocus()
            mInputMethodManager?.showSoftInput(msgEdit, InputMethodManager.SHOW_FORCED)
        }
        msgEdit?.setOnFocusChangeListener { _, _ ->
            KeyboardUtil.isSoftInputShow(this)
        }

        KeyboardStateObserver.getKeyboardStateObserver(this)
            .setKeyboardVisibilityListener(object : KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                }

                override fun onKeyboardHide() {
                }
            })
        // Empty or null content only shows a toast. Otherwise the message goes to the server
        // through getChat and is added locally with type 2 right away, before any reply arrives.
        binding.chatView.setOnSendMsgListener { mSendMsg ->
            ALog.D("需要发送消息-->$mSendMsg")
            if (TextUtils.isEmpty(mSendMsg?.content)) {
                showShort("消息为空~")
            } else {
                getChat(mSendMsg!!)
                binding.chatView.sendMessage(mSendMsg, 2)
            }
        }

        // Action codes: 1 copies the item text, 2 toggles collect, 3 opens the image size picker,
        // 4 asks for storage permission and then downloads. Any other code is ignored.
        binding.chatView.setOnClickActionListener { action: Int?, _: String?, item: ChatMsg?, itemView: SmallActionView? ->
            if (action == 1) {
                CopyLinkTextHelper.getInstance(
                    App.getInstance()
                ).CopyText(item?.msg)
                showShort("复制成功")
            } else if (action == 2) {
                // Sets the view to the item's current collect flag before the request;
                // collectInsert flips both the flag and the view only after the server reports
                // success.
                itemView?.isChecked = item != null && item.isCollect()
                collectInsert(item, itemView)
            } else if (action == 3) {
                resolution(item)
            } else if (action == 4) {
                // From Android 11 (API R) onward it asks for MANAGE_EXTERNAL_STORAGE, and on older
                // versions for WRITE_EXTERNAL_STORAGE.
                val permissionsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    Permission.MANAGE_EXTERNAL_STORAGE
                else
                    Permission.WRITE_EXTERNAL_STORAGE

                // The callback ignores both the granted list and the all-granted flag, so
                // downLoadPic runs whenever this callback fires.
                XXPermissions.with(this)
                    .permission(permissionsList)
                    .request { _: List<String>, _: Boolean ->
                        downLoadPic(item)
                    }

            }
        }
        // These three calls run before getCollectList, so the chat view is configured before any
        // collect entry is added to it.
        binding.chatView.editMessageShow(false)
        binding.chatView.headAwViewShow(false)
        binding.chatView.headExViewShow(false)
        getCollectList() //获取收藏
    }


    override fun createViewBinding(layoutInflater: LayoutInflater): ActCollectionBinding {
        return ActCollectionBinding.inflate(layoutInflater)
    }

    /**
     * item.msg is loaded as the image address. The bitmap is saved as a JPEG at quality 100. Save
     * errors show a toast, and hideLoading still runs because it sits after the catch.
     */
    private fun downLoadPic(item: ChatMsg?) {
        showLoading("正在下载图片")
        Glide.with(this).asBitmap().load(item?.msg).
        into(object : SimpleTarget<Bitmap?>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                ALog.D("获取到图标Bitmap>>$resource")
                try {
                    val uri = ImageSaveUtil.saveAlbum(this@CollectionActivity, resource,
                        Bitmap.CompressFormat.JPEG, 100, true
                    )
                    // If saveAlbum returns null, the template prints "null" as the path.
                    val path = uri?.path
                    showShort("图标保存路径：$path")
                } catch (e: Exception) {
                    showShort("图片保存失败")
                }
                // Loading is hidden here once a bitmap arrives, or in onLoadFailed.
                hideLoading()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                // On failure the loading indicator is hidden first, and then the failure toast is
                // shown.
                super.onLoadFailed(errorDrawable)
                hideLoading()
                showShort("图片下载失败")
            }
        })

    }


    /**
     * 发送消息
     */
    private fun getChat(mMsg: ChatMsg): Unit {
        // If the view model returns null, nothing is observed and no toast appears.
        mViewModel.getChat(mMsg)
            ?.observe(this@CollectionActivity) { result ->
                result.handler(object : Resource.OnHandleCallback<JsonElement?> {
                    override fun onSuccess(data: JsonElement?) {
                        try {
                            // This event is posted before the reply is parsed, so it goes out even
                            // when parsing then fails.
                            EventBus.getDefault().post(CastMessage(CastMessage.SEND_CHAT, ""))
                            // The reply is expected to be a JSON array of ChatMsg. A parse
                            // exception is caught below and shows the send-failed toast.
                            val gptResponse: List<ChatMsg>? = JSON.parseObject(
                                data.toString(),
                                object : TypeReference<List<ChatMsg>>() {}
                            )
                            ALog.D("接收到消息>>" + gptResponse)
                            if (gptResponse != null && !gptResponse.isEmpty()) {
                                // A worker thread posts each reply to the view's UI queue and then
                                // sleeps 500 ms. For example, three replies appear at about 0, 500
                                // and 1000 ms, and the main thread is never blocked.
                                Thread {
                                    // run only executes the block inline; it adds no scope or
                                    // threading of its own.
                                    run {
                                        for (item: ChatMsg in gptResponse) {
                                            ALog.D("当前线程1>>" + Thread.currentThread())
                                            binding.chatView.post(Runnable {
                                                ALog.D(
                                                    "当前线程2>>" + Thread.currentThread()
                                                )
                                                // Type 1 marks incoming replies, as opposed to 2 for
                                                // the user's own message and 3 for images.
                                                binding.chatView.sendMessage(item, 1)

                                            })

                                            try {
                                                Thread.sleep(500)
                                            } catch (e: InterruptedException) {
                                                e.printStackTrace()
                                            }

                                        }
                                    }
                                }.start()
                            }
                        } catch (e: Exception) {
                            // This catch covers only the parsing and the thread start; exceptions
                            // inside the worker thread are not caught here.
                            showShort("消息发送失败")
                        }

                    }

                    override fun onFailure(msg: String) {
                        showShort("消息发送失败")
                    }

                    override fun onCompleted() {
                    }
                })
            }
    }

    private fun getSinglePrice() {
        // Cost type 1 is the single-price list. Each success builds a new popup from element 0 and
        // replaces the earlier reference.
        mViewModel.getCostType(1)?.observe(this@CollectionActivity) { res ->
            res.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    buySinglePrice = JSON.parseObject(
                        data.toString(),
                        object : TypeReference<List<MemberCost>>() {})
                    if (buySinglePrice != null && !buySinglePrice!!.isEmpty()) {
                        noUseNumpopup = NoUseNumPopup(this@CollectionActivity, buySinglePrice!!.get(0))
                        // Button 1 shares an invite only when logged in and leaves the popup open.
                        // Buttons 2 and 3 open BuyVipScoreV2Activity with one list each and then
                        // dismiss the popup.
                        noUseNumpopup?.setOnItemClickListener { which ->
                            var bundle = Bundle()
                            // The as-casts below need the runtime list to be a java.util.ArrayList
                            // of Parcelable items, or they throw ClassCastException; a null list
                            // passes through as null.
                            if (which == 1) {
                                //分享
                                if (isLogin()) {
                                    // The user is read from SPUtil under "user", the same key
                                    // isLogin checks.
                                    var user = SPUtil.getObject(
                                        this@CollectionActivity,
                                        "user"
                                    ) as User?
                                    val mBitmap: Bitmap = BitmapFactory.decodeResource(
                                        resources, R.mipmap.ic_launcher
                                    )
                                    // If the user or its WeChat user is null, the concatenation
                                    // inserts "null" for the invite code.
                                    val title = "邀请码：" + user?.getWxUser()
                                        ?.getInvitCode() + "，欢迎来到" + AppUtils.getAppName() +
                                            "，智能创作一键成片!"
                                    WeChatShareUtils.getInstance(this@CollectionActivity)
                                        .shareUrl(
                                            user?.getWxUser()?.getInviteUrl(), AppUtils
                                                .getAppName(), mBitmap, title,
                                            SendMessageToWX.Req.WXSceneSession
                                        )
                                }
                            } else if (which == 2) {
                                //批发点数
                                bundle.putParcelableArrayList(
                                    "buy_single_price",
                                    buySinglePrice as java.util.ArrayList<out Parcelable>?
                                )
                                // The key "buy_single_price" tells the target activity that a
                                // single-price list was passed.
                                ActivityUtils.startActivity(
                                    BuyVipScoreV2Activity::class.java,
                                    bundle
                                )
                                noUseNumpopup?.dismiss()
                            } else if (which == 3) {
                                //兑换套餐
                                bundle.putParcelableArrayList(
                                    "buy_member_list",
                                    buyMemberTypes as java.util.ArrayList<out Parcelable>?
                                )
                                // buyMemberTypes goes under "buy_member_list" and may be null if
                                // the type-2 request has not finished yet.
                                ActivityUtils.startActivity(
                                    BuyVipScoreV2Activity::class.java,
                                    bundle
                                )
                                noUseNumpopup?.dismiss()
                            }
                        }

                        // sysDictDetail is called only after the popup exists, because it returns
                        // early while noUseNumpopup is null.
                        noUseNumpopup?.show(msgEdit)
                        sysDictDetail()
                    }
                }

                override fun onFailure(msg: String) {}

                override fun onCompleted() {}
            })
        }
    }

    private fun getBuyMemberType() {
        // Cost type 2 is the member list. With two or more entries the second one is preselected,
        // otherwise the first; for example, three entries check index 1 and one entry checks index
        // 0.
        mViewModel.getCostType(2)?.observe(this@CollectionActivity) { res ->
            res.handler(object : Resource.OnHandleCallback<JsonElement?> {
                override fun onSuccess(data: JsonElement?) {
                    buyMemberTypes = JSON.parseObject(
                        data.toString(),
                        object : TypeReference<List<MemberCost>>() {})
                    if (buyMemberTypes != null && !buyMemberTypes!!.isEmpty()) {
                        val memberNum = buyMemberTypes!!.size

                        if (memberNum > 1) { //默认选中1
                            val memberCost = buyMemberTypes!![1]
                            // Only the isChecked flag changes here; the list is stored as parsed
                            // and used later when button 3 is pressed.
                            memberCost?.isChecked = true
                        } else if (memberNum > 0) { //默认第1个元素
                            val memberCost = buyMemberTypes!![0]
                            memberCost?.isChecked = true
                        }
                    }
                }

                override fun onFailure(msg: String) {}
                override fun onCompleted() {}
            })
        }
    }

    /**
     * The same request, carrying only the message text, is sent whether the item is being
     * collected or uncollected. The local state flips only on success, and a failure leaves it
     * unchanged.
     */
    private fun collectInsert(item: ChatMsg?, itemView: SmallActionView?) {
        val mCollect = Collect()
        mCollect.content = item?.msg
        mViewModel.collectInsert(mCollect)?.observe(this@CollectionActivity) { res ->
            res.handler(object : Resource.OnHandleCallback<JsonElement>{
                override fun onSuccess(data: JsonElement) {
                    // A null item takes the else branch, so the view is checked even though there
                    // is no item to flag.
                    if (item != null && item.isCollect()) {
                        item.isCollect = false
                        itemView?.isChecked =false
                        showShort("取消收藏")
                    } else {
                        item?.isCollect = true
                        itemView?.isChecked =true
                        showShort("收藏成功")
                    }
                }
                override fun onFailure(msg: String) {

                }

                override fun onCompleted() {

                }
            })
        }
    }

    /**
     * Three fixed sizes are offered, with 256x256 preselected. On submit, the chosen size string
     * and count go to getImages, and then the popup closes.
     */
    private fun resolution(mChatMsg: ChatMsg?) {
        var sizeList = ArrayList<PicSize>()
        val mSize256x256 = PicSize(1, "256x256", true)
        val mSize512x512 = PicSize(1, "512x512", false)
        val mSize1024x1024 = PicSize(1, "1024x1024", false)
        sizeList.add(mSize256x256)
        sizeList.add(mSize512x512)
        sizeList.add(mSize1024x1024)
        var genPicPopup: GenPicPopup = GenPicPopup(this, sizeList)
        genPicPopup.setOnSubmitListener { mCheckedTyep, mPNum ->
            ALog.D("选择的尺寸>>" + mCheckedTyep + "," + mPNum)
            getImages(mChatMsg, mCheckedTyep, mPNum)
            genPicPopup.dismiss()
        }
        genPicPopup.show(msgEdit)
    }

    /**
     * 生成图片
     */
    private fun getImages(mChatMsg: ChatMsg?, size: String, pNum: Int): Unit {
        // The request takes the chosen size and count, and the collected message text as its
        // content.
        var mReq = GptPicReq()
        mReq.size = size
        mReq.num = pNum
        mReq.content = mChatMsg?.msg
        // The loading indicator is hidden only in onCompleted, never in onSuccess or onFailure.
        showLoading("正在生成图片...")
        mViewModel.getImages(mReq)
            ?.observe(this@CollectionActivity) { result ->
                result.handler(object : Resource.OnHandleCallback<JsonElement> {
                    override fun onSuccess(data: JsonElement) {
                        // Parse errors in this block are swallowed without a toast, unlike in
                        // getChat.
                        try {
                            EventBus.getDefault().post(CastMessage(CastMessage.SEND_CHAT, ""))
                            val gptResponse: GptPic? = JSON.parseObject(
                                data.toString(),
                                object : TypeReference<GptPic>() {}
                            )

                            // Each string in the data list becomes the content of a new ChatMsg
                            // added with type 3, paced at 500 ms like the chat replies.
                            if (gptResponse != null && gptResponse.getData() != null) {
                                Thread {
                                    run {
                                        for (item in gptResponse.getData()!!) {
                                            ALog.D("当前线程1>>" + Thread.currentThread())
                                            binding.chatView.post(Runnable {
                                                ALog.D("当前线程2>>" + Thread.currentThread())
                                                binding.chatView.sendMessage(ChatMsg().apply { content = item }, 3)
                                            })

                                            try {
                                                Thread.sleep(500)
                                            } catch (e: InterruptedException) {
                                                e.printStackTrace()
                                            }

                                        }
                                    }
                                }.start()

                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }

                    override fun onFailure(msg: String) {

                        // The failure message from the server is shown to the user as received.
                        showShort(msg)
                    }

                    override fun onCompleted() {
                        hideLoading()
                    }
                })
            }
    }

    /**
     * Logged in means a stored user exists under "user" and its token is non-empty; the share
     * button checks this.
     */
    fun isLogin(): Boolean {
        val user = SPUtil.getObject(this, "user") as User?
        return user != null && !TextUtils.isEmpty(user.getTokenValue())
    }

    /**
     * Runs on the main thread. Code 16384 only refreshes the advert view. Code 8192 starts both
     * price requests in parallel, and their completion order is not fixed. Other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(msg: CastMessage<*>) {
        when (msg.code) {
            16384 -> {
                sysDictDetail()
            }

            8192 -> {
                getSinglePrice()
                getBuyMemberType()

            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered after super.onDestroy, which balances the register call in onCreate.
        EventBus.getDefault().unregister(this)
    }


    private fun getCollectList(){
        // Each collect is added with sendCollectMessage and type 1, in list order. A null or empty
        // list adds nothing, and failures are silent.
        mViewModel.getCollectList()?.observe(this){ res ->
            res.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    val collects: List<Collect>? = JSON.parseObject(
                        data.toString(),
                        object : TypeReference<List<Collect>>() {}
                    )
                    if (collects != null && !collects.isEmpty()){
                        collects.forEach {
                            binding.chatView.sendCollectMessage(it.content, 1)
                        }
                    }

                }

                override fun onFailure(msg: String) {
                }

                override fun onCompleted() {
                }
            })
        }
    }

    /**
     * Does nothing while the popup is null. Otherwise it requests dict 158 and shows the advert
     * only when status equals "1"; any other status, or a null dict, hides it with GONE.
     */
    fun sysDictDetail() {
        if (noUseNumpopup != null) {
            mViewModel.sysDictDetail(158)?.observe(
                this@CollectionActivity
            ) { res ->
                res.handler(object : Resource.OnHandleCallback<JsonElement> {
                    override fun onSuccess(data: JsonElement) {
                        val dict: SysDict? = JSON.parseObject(
                            data.toString(),
                            object : TypeReference<SysDict>() {}
                        )
                        val isShow = "1" == dict?.status
                        if (isShow) {
                            noUseNumpopup?.advView?.visibility = View.VISIBLE
                        } else {
                            noUseNumpopup?.advView?.visibility = View.GONE
                        }
                    }

                    override fun onFailure(msg: String) {}
                    override fun onCompleted() {}
                })
            }
        }
    }
}
