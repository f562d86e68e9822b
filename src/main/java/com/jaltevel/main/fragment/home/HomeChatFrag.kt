/*
 * Runs a chat screen: it starts a chat session from the view model, shows an empty state with
 * suggested prompts and a banner ad until a conversation begins, and sends typed or tapped prompts
 * through HomeChatViewModel.sendMsg. Every send shows a loading dialog, and the result code
 * decides which chat-view messages are added or removed, with replies appended one by one by
 * receivedMsg. gptChatBean and checkContent are filled in asynchronously by initData and then read
 * by every send. EventBus and CastMessage events handle low-score purchases and the visibility of
 * the ad view on an outside popup.
 */
package com.jaltevel.main.fragment.home

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.advertisement.getAdConfigItemList
import com.jaltevel.main.advertisement.showBannerAd
import com.jaltevel.main.base.App
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.AiDrawSwitchBean
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.ChatDetailBean
import com.jaltevel.main.bean.ChatMsg
import com.jaltevel.main.bean.Collect
import com.jaltevel.main.bean.GPTChatBean
import com.jaltevel.main.bean.HomeChatBean
import com.jaltevel.main.bean.NeedBuyScoreEvent
import com.jaltevel.main.bean.PicSize
import com.jaltevel.main.bean.SysDict
import com.jaltevel.main.bean.User
import com.jaltevel.main.databinding.FragHomeChatBinding
import com.jaltevel.main.nicedialog.BuyScoreDialog
import com.jaltevel.main.rvAdapter.ChatEmptyAdapter
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.CopyLinkTextHelper
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.getChatUseScoreNum
import com.jaltevel.main.utils.image.downloadSingleImg
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.parseInt
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.view.SmallActionView
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.HomeChatViewModel
import com.jaltevel.main.win.GenPicPopup
import com.jaltevel.main.win.NoUseNumPopup
import com.google.gson.JsonElement
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The view setup must run in the order initView, initData, initEvent, because initEvent reads
 * msgEdit, which initView looks up.
 */
class HomeChatFrag : BaseViewBindingFragment<FragHomeChatBinding>() {

    /**
     * Holds the current chat session, whose chatNumber goes with every sendMsg call; it stays null
     * until createGPTChat returns, and backToInit replaces it.
     */
    private var gptChatBean: GPTChatBean? = null
    private var mInputMethodManager: InputMethodManager? = null
    private var msgEdit: EditText? = null
    /**
     * Only sysDictDetail reads this, and it does nothing while the popup is null.
     */
    var noUseNumpopup: NoUseNumPopup? = null

    private val viewModel: HomeChatViewModel by viewModels()
    private val configViewModel: ConfigViewModel by viewModels()
    /**
     * Text passed through getInstance; when it is non-empty the empty state is hidden and the
     * input box is prefilled for a signed-in user.
     */
    private val chatContent: String? by lazy {
        arguments?.getString("chatContent")
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): FragHomeChatBinding {
        return FragHomeChatBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        initView()
        initData()
        initEvent()
    }

    override fun onResume() {
        super.onResume()
        // The ad is shown again on every resume, as well as once from initView.
        showHomeBannerAd()
    }

    /**
     * Passed to sendMsg as the content-check flag; it stays true unless the server's first switch
     * entry says otherwise.
     */
    private var checkContent = true

    /**
     * Picks one configured ad for this position by rotating through the list with a stored
     * counter, then sizes the slot from the screen width.
     */
    private fun showHomeBannerAd() {
        val adConfigItemList = getAdConfigItemList(requireContext())
        val list =
            adConfigItemList.filter {
                it.position?.trim() == "首页_screen"
            }
        val value = SPUtil.getValue(requireContext(), "CK_HOME_BANNER_AD_COUNT", Int::class.java) ?: 0
        // The counter only chooses an index here; for example, a count of 7 with 3 ads picks index
        // 1. An empty list gives a null ad.
        val ad = list.run { if (isNotEmpty()) get(value % size) else null }
        var width = ScreenUtils.getScreenWidth()
        width -= SizeUtils.dp2px(30f)
        // The height is a quarter of the width, using integer maths: a 1080px screen at density 3
        // loses 90px, which gives a width of 990 and a height of 247.
        val height = width * 75 / 300
        showBannerAd(activity, ad, "YOUR_BANNER_AD_ID", binding.emptyView.flAdContainer, width, height)
    }

    private fun initView() {
        val res = getChatUseScoreNum(requireContext())
        val score = res?.dictValue.parseInt() // 对话积分

        // A missing or unparsable score gives the plain tips text; any positive value is put into
        // the score template as the raw dictValue string.
        if (score <= 0) {
            binding.emptyView.tvTips.text = getString(R.string.empty_ai_tips)
        } else {
            val string = getString(R.string.empty_ai_tips_score)
            binding.emptyView.tvTips.text =
                (String.format(string, "${res?.dictValue}"))
        }

        showHomeBannerAd()

        binding.chatView.headAwViewShow(false) // 关闭 ai聊天 提示显示
        binding.chatView.headExViewShow(false) // 关闭体验卡显示
        mInputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        msgEdit = binding.chatView.findViewById(R.id.msg_edit)
        binding.emptyView.rvMsg.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.emptyView.rvMsg.adapter = emptyAdapter
    }

    private val emptyAdapter: ChatEmptyAdapter by lazy { ChatEmptyAdapter() }

    /**
     * The coroutine and the visibility code after it run independently, so the empty state is
     * chosen from chatContent without waiting for the chat to be created.
     */
    private fun initData() {
        if (isDetached) return
        lifecycleScope.launch {
            gptChatBean = viewModel.createGPTChat()

            val user = SPUtil.getObject(requireContext(), "user") as User?
            val userId = user?.wxUser?.userId
            // The input is prefilled only when a stored user has a userId.
            if (userId != null) {
                hasChatContentData()
            }

            val response = configViewModel.chatNeedCheckContent()
            // The cast checks only that the data is a List, not the type of its elements.
            val response_data = response?.data as? List<AiDrawSwitchBean>
            if (!response_data.isNullOrEmpty()) {
                checkContent = response_data[0].dictValue == "1"
            }
        }
        if (!chatContent.isNullOrEmpty()) {
            binding.emptyView.emptyRoot.visibility = View.GONE
        } else {
            viewModel.getRandomAiAssistant { list ->
                emptyAdapter.setNewData(list)
            }
            binding.emptyView.emptyRoot.visibility = View.VISIBLE
        }
    }

    fun backToInit() {
        lifecycleScope.launch {
            gptChatBean = viewModel.createGPTChat()
            binding.emptyView.emptyRoot.visibility = View.VISIBLE
            binding.chatView.clearContent()
        }
    }

    private fun hasChatContentData() {
        if (!TextUtils.isEmpty(chatContent)) {
            binding.chatView.setEtMessage(chatContent)
        }
    }

    private fun initEvent() {
        binding.tvReport.setOnDebounceClickListener {
            showReportDialog()
        }
        // A tapped suggestion is sent without first adding a local message. For code 2, its
        // description is added as message types 2 and 6, and the whole empty view is hidden.
        emptyAdapter.setOnItemClickListener { adapter, view, position ->
            val custom = adapter.data[position] as HomeChatBean
            if (isDetached) return@setOnItemClickListener
            showLoading("消息发送中...")
            viewModel.sendMsg(gptChatBean?.chatNumber, custom.description, checkContent) { code, msgList ->
                when (code) {
                    0 -> {
                        receivedMsg(msgList)
                        hideLoading()
                    }

                    1 -> {
                        hideLoading()
                        showShort("您输入的文字有违规词，请修改后重试")
                        // No type-5 message was added on this path, so this removal depends on how
                        // the chat view handles a missing type.
                        binding.chatView.removeMessage(5)
                    }

                    2 -> {
                        val msgBean =
                            ChatMsg().apply {
                                msg = custom.description
                                content = msg
                            }
                        binding.emptyView.root.visibility = View.GONE
                        binding.chatView.sendMessage(msgBean, 2)
                        binding.chatView.sendMessage(msgBean, 6)
                        hideLoading()
                    }

                    3 -> {
                        hideLoading()
                        binding.chatView.removeMessage(6)
                        showShort("消息发送失败，请稍后重试")
                    }
                }
            }
        }
        binding.emptyView.btnChange.setOnClickListener {
            if (isDetached) return@setOnClickListener
            viewModel.getRandomAiAssistant { list ->
                emptyAdapter.setNewData(list)
            }
        }

        // Makes the box focusable and then forces the soft keyboard open for it when tapped.
        msgEdit?.setOnClickListener {
            msgEdit?.isFocusable = true
            msgEdit?.isFocusable = true
            msgEdit?.isFocusableInTouchMode = true
            msgEdit?.requestFocus()
            msgEdit?.findFocus()
            mInputMethodManager?.showSoftInput(msgEdit, InputMethodManager.SHOW_FORCED)
        }

        // Typed messages are added as type 5 before the request. Code 1 removes that message, code
        // 2 swaps it for types 2 and 6, code 3 removes type 6, and code 0 hands the reply list to
        // receivedMsg.
        binding.chatView.setOnSendMsgListener { msgBean ->

            if (isDetached) return@setOnSendMsgListener
            ALog.D("需要发送消息-->$msgBean")
            if (TextUtils.isEmpty(msgBean?.content)) {
                showShort("消息不能为空哟~")
            } else {
                binding.chatView.sendMessage(msgBean!!, 5)
                showLoading("消息发送中...")
                viewModel.sendMsg(gptChatBean?.chatNumber, msgBean?.content, checkContent) { code, resMsgBean ->
                    when (code) {
                        0 -> {
                            receivedMsg(resMsgBean)
                            hideLoading()
                        }

                        1 -> {
                            hideLoading()
                            showShort("您输入的文字有违规词，请修改后重试")
                            binding.chatView.removeMessage(5)
                        }

                        2 -> {
                            binding.emptyView.root.visibility = View.GONE
                            binding.chatView.removeMessage(5)
                            binding.chatView.sendMessage(msgBean, 2)
                            binding.chatView.sendMessage(msgBean, 6)
                            hideLoading()
                        }

                        3 -> {
                            hideLoading()
                            binding.chatView.removeMessage(6)
                            showShort("消息发送失败，请稍后重试")
                        }
                    }
                }
            }
        }

        // Action icons: 1 copies the text, 2 toggles the favourite, 3 opens the size picker, and 4
        // downloads the message text as an image after the storage permission is granted.
        binding.chatView.setOnClickActionListener { icon, title, msg, v ->
            when (icon) {
                1 -> {
                    CopyLinkTextHelper.getInstance(App.instance).CopyText(msg?.msg)
                    showShort("复制成功")
                }

                2 -> {
                    // The check state is first reset to the current flag; collectInsert flips it
                    // only once the server call succeeds.
                    v?.setChecked(msg?.isCollect == true)
                    collectInsert(msg, v)
                }

                3 -> {
                    resolution(msg)
                }

                4 -> {
                    val more: String
                    // Android 11 and later ask for all-files access, and older versions ask for
                    // write access to external storage.
                    more = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Permission.MANAGE_EXTERNAL_STORAGE
                    } else {
                        Permission.WRITE_EXTERNAL_STORAGE
                    }
                    XXPermissions
                        .with(requireContext())
                        .permission(more)
                        .request { _, allGranted ->
                            if (allGranted) {
                                // The image is downloaded only if every requested permission is
                                // granted; a null message passes an empty string.
                                downloadSingleImg(mutableListOf(msg?.msg ?: ""), context)
                            }
                        }
                }
            }
        }
    }

    /**
     * Posts a SEND_CHAT cast and removes the type-6 message, then appends each reply with its own
     * type. Each reply waits 500 ms, so three replies appear at about 0.5 s, 1.0 s and 1.5 s.
     */
    private fun receivedMsg(receivedMsg: List<ChatMsg>?) {
        // The catch covers only the work done before the launch; the delayed appends run later
        // inside the coroutine.
        try {
            EventBus.getDefault().post(CastMessage(CastMessage.SEND_CHAT, ""))
            ALog.D("接收到消息>>$receivedMsg")
            binding.chatView.removeMessage(6)
            lifecycleScope.launch {
                receivedMsg?.forEach {
                    delay(500)
                    binding.chatView.sendMessage(it, it.type)
                    ALog.D("当前线程1>>${Thread.currentThread()}")
                }
            }
        } catch (e: Exception) {
            ALog.E("消息发送失败$e")
            showShort("消息发送失败")
        }
    }

    /**
     * 收藏
     */
    private fun collectInsert(item: ChatMsg?, v: SmallActionView?) {
        if (isDetached) return
        val collect =
            Collect().apply {
                content = item?.msg
            }
        // Observed with the fragment's view as lifecycle owner, so this observer lives only as
        // long as this fragment's view.
        viewModel.collectInsert(collect).observe(viewLifecycleOwner) {
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    // This toggles on the item's current flag. A null item falls to the else
                    // branch, which still checks the view and shows the favourite toast.
                    if (item != null && item.isCollect) {
                        item.isCollect = false
                        v?.setChecked(false)
                        showShort("取消收藏")
                    } else {
                        item?.isCollect = true
                        v?.setChecked(true)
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
     * Offers three size choices with 256x256 preselected, anchored to the input box; submitting
     * only logs the choice and closes the popup.
     */
    private fun resolution(chatMsg: ChatMsg?) {
        val assistantTypes =
            java.util.ArrayList<PicSize>().apply {
                val picSize256 = PicSize(1, "256x256", true)
                val picSize512 = PicSize(1, "512x512", false)
                val picSize1024 = PicSize(1, "1024x1024", false)
                add(picSize256)
                add(picSize512)
                add(picSize1024)
            }
        val assistantTypePopup = GenPicPopup(requireContext(), assistantTypes)
        assistantTypePopup.setOnSubmitListener { position, str ->
            ALog.D("选择的尺寸>>$position,$str")
            assistantTypePopup.dismiss()
        }
        assistantTypePopup.show(msgEdit)
    }

    override fun onMessage(msg: CastMessage<*>?) {
        // Only code 16384 has an action; it refreshes the popup's ad view.
        when (msg?.code) {
            8192 -> {
            }

            16384 -> {
                sysDictDetail()
            }
        }
    }

    /**
     * Logs any received chat detail as JSON on the main thread; a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showMsg(chatDetailBean: ChatDetailBean?) {
        chatDetailBean?.let { ALog.E(GsonUtils.toJson(it)) }
    }

    /**
     * 积分不足
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showBuyScoreEvent(needBuyScoreEvent: NeedBuyScoreEvent) {
        // The dialog's action opens the purchase screen with the source "聊天_积分不足". The loading
        // dialog and the type-6 message are cleared straight away, whatever the user picks.
        BuyScoreDialog {
            BuyVipScoreV2Activity.startActivity(requireContext(), true, "聊天_积分不足")
        }.show(childFragmentManager)
        hideLoading()
        binding.chatView.removeMessage(6)
    }

    /**
     * 系统配置详情
     */
    private fun sysDictDetail() {
        if (isDetached || noUseNumpopup == null) return
        // Observed with the fragment itself as the lifecycle owner, not its view.
        viewModel.sysDictDetail(158).observe(this) {
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    val sysDict: SysDict? = JSON.parseObject(data.toString(), object : TypeReference<SysDict?>() {})
                    // Only status "1" shows the ad view; any other status, or a result that fails
                    // to parse into a SysDict, hides it.
                    if ("1" == sysDict?.status) {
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

    companion object {
        /**
         * The default empty string is treated the same as null: the empty state shows and nothing
         * is prefilled.
         */
        fun getInstance(chatContent: String? = ""): HomeChatFrag {
            val homeChatFrag = HomeChatFrag()
            val args =
                bundleOf(
                ).apply {
                    putString("chatContent", chatContent)
                }
            homeChatFrag.arguments = args
            return homeChatFrag
        }
    }
}
