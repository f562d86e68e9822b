/*
 * Screen where the user picks a hot label or types a topic, browses matching sample templates, and
 * sends the chosen sample to a chat model to generate text. onCreate registers with EventBus, then
 * runs initView, initData and initEvent in that order. initData creates the chat session whose
 * chatNumber the create button later sends, so a tap before it finishes passes null. Several
 * pieces of state are shared across handlers: hotLabels backs both the tag layout and its click
 * handler, and the adapter's isSelected flags act as a single selection. searchSeq discards stale
 * search replies, and checkContent is forwarded with every generation request.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ClipboardUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.GPTChatBean
import com.jaltevel.main.bean.HomeCreateBean
import com.jaltevel.main.bean.HotLabel
import com.jaltevel.main.bean.NeedBuyScoreEvent
import com.jaltevel.main.databinding.ActHomeCreateBinding
import com.jaltevel.main.nicedialog.BuyScoreDialog
import com.jaltevel.main.rvAdapter.tools.HotSampleAdapter
import com.jaltevel.main.utils.getChatUseScoreNum
import com.jaltevel.main.utils.parseInt
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.HomeChatViewModel
import com.jaltevel.main.viewmodel.HotCreateViewModel
import com.gyf.immersionbar.ImmersionBar
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//热搜创作
class HomeCreateAct : BaseViewBindingAct<ActHomeCreateBinding>() {

    companion object {
        /**
         * The extra key must match the one the lazy specialToolBean property reads back.
         */
        fun startActivity(context: Context, specialToolBean: HomeCreateBean) {
            context.startActivity(Intent(context, HomeCreateAct::class.java).apply {
                putExtra("specialToolBean", specialToolBean)
            })
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActHomeCreateBinding {
        return ActHomeCreateBinding.inflate(layoutInflater)
    }

    private val viewModel: HotCreateViewModel by viewModels()
    private val chatViewModel: HomeChatViewModel by viewModels()
    private val configViewModel: ConfigViewModel by viewModels()

    /**
     * Filled once in initData. The tag click handler indexes into it by position, so it must stay
     * in step with the TagAdapter built from it.
     */
    private val hotLabels: ArrayList<HotLabel> = arrayListOf()
    private var gptChatBean: GPTChatBean? = null
    private val hotSampleAdapter: HotSampleAdapter by lazy {
        HotSampleAdapter()
    }
    /**
     * Null when the activity was started without the extra. The title then falls back to empty and
     * sample queries use id 0.
     */
    private val specialToolBean: HomeCreateBean? by lazy {
        intent?.getParcelableExtra("specialToolBean")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy. Without it, showBuyScoreEvent would never
        // receive NeedBuyScoreEvent.
        EventBus.getDefault().register(this)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .keyboardEnable(true)
            .statusBarDarkFont(false).init()
        val chatUseScoreNum = getChatUseScoreNum(this)
        // The cost is shown only when the parsed value is positive. A value of "5" gives
        // "立即生成(积分-5)", while "0" or a missing dictionary entry gives the plain label.
        if (parseInt(chatUseScoreNum?.dictValue) <= 0) {
            binding.btnCreate.text = "立即生成"
        } else {
            binding.btnCreate.text = "立即生成(积分-${chatUseScoreNum?.dictValue})"
        }
        binding.rvSample.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSample.adapter = hotSampleAdapter
    }

    /**
     * Stays true unless the config call in initData returns a first entry whose dictValue is not
     * "1".
     */
    private var checkContent= true

    /**
     * Bumped once per non-empty text change. Each search captures its own value, so only the
     * newest request may replace the sample list.
     */
    private var searchSeq = 0

    private fun initData() {
        binding.titleBar.setText(specialToolBean?.title?:"")
        lifecycleScope.launch {
            // These calls run one after another in a single coroutine: chat session, labels,
            // initial samples, then the content-check config.
            gptChatBean = chatViewModel.createGPTChat()
            val hotLabelRes = chatViewModel.getHotLabel()
            hotLabelRes?.let {
                if (it.isSuccess) {
                    val data = it.data
                    // A failed, null or empty label result leaves groupTag in its layout-defined
                    // visibility.
                    if (data != null && data.isNotEmpty()) {
                        hotLabels.clear()
                        hotLabels.addAll(data)
                        binding.tagLayout.adapter =
                            object : TagAdapter<HotLabel>(hotLabels) {
                                override fun getView(
                                    parent: FlowLayout?,
                                    position: Int,
                                    t: HotLabel?
                                ): View {
                                    // 加载标签布局
                                    val view = LayoutInflater.from(this@HomeCreateAct)
                                        .inflate(R.layout.item_hot_label, parent, false)

                                    val tvLabel = view.findViewById<TextView>(R.id.tvLabel)
                                    tvLabel.text = t?.title

                                    return view
                                }
                            }
                        binding.groupTag.visibility = View.VISIBLE
                    }
                }
            }
            // The initial load uses an empty keyword and does not check isSuccess. No item is
            // preselected, so the user must tap a sample before generating.
            val sampleRes = viewModel.getSampleList(specialToolBean?.id ?: 0, "")
            hotSampleAdapter.setNewData(sampleRes?.data?.filter { it.state==1 } ?: arrayListOf())
           configViewModel.chatNeedCheckContent()?.apply {
               val checkData = this.data
               if (!checkData.isNullOrEmpty()) {
                   val item = checkData[0]
                   // Only the first dictionary entry is consulted.
                   checkContent=item.dictValue=="1"
               }
           }
        }
    }


    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        binding.tagLayout.setOnTagClickListener { view, position, flowLayout ->
            if (position >= 0 && position < hotLabels.size) {
                // Setting the text fires the TextWatcher below, so tapping a label also triggers a
                // sample search for its title.
                binding.etContent.setText(hotLabels[position].title)
            }
            true
        }
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val temp = s?.toString()?.trim() ?: ""
                if (temp.isNotEmpty()) {
                    // Example: typing "a" sets seq 1, then "ab" sets seq 2. If the reply for "a"
                    // arrives last, 1 != 2 and it is dropped. Clearing the text does not bump the
                    // counter, so a search still in flight will still apply.
                    val seq = ++searchSeq
                    lifecycleScope.launch {
                        val sampleRes = viewModel.getSampleList(specialToolBean?.id ?: 0, temp)
                        sampleRes?.apply {
                            if (this.isSuccess && seq == searchSeq) {
                                val data = this.data?.filter { it.state==1 }
                                if (!data.isNullOrEmpty()) {
                                    // The first filtered sample is preselected. An empty filtered
                                    // result keeps the previous list and its selection.
                                    data[0].isSelected = true
                                    hotSampleAdapter.setNewData(data)
                                }
                            }
                        }
                    }
                }
            }
        })
        hotSampleAdapter.setOnItemClickListener { adapter, view, position ->
            if (position >= 0 && position < hotSampleAdapter.data.size) {
                // Keeps at most one selected item. Tapping the item that is already selected
                // returns without changes; otherwise the old item is cleared and redrawn before
                // the new one is marked.
                hotSampleAdapter.data.find { it.isSelected }?.apply {
                    val index = hotSampleAdapter.data.indexOf(this)
                    if (index!=position){
                        hotSampleAdapter.data[index].isSelected=false
                        hotSampleAdapter.notifyItemChanged(index)
                    }else{
                        return@setOnItemClickListener
                    }
                }
                hotSampleAdapter.data[position].isSelected = true
                hotSampleAdapter.notifyItemChanged(position)
            }
        }
        binding.btnCreate.setOnDebounceClickListener {
            // Generation requires a selected sample; that selection comes from a search result or
            // a tap.
            val selectedItem = hotSampleAdapter.data.find { it.isSelected }
             if (selectedItem == null) {
                showShort("请选择案例")
                return@setOnDebounceClickListener
            }
            var template = selectedItem.template
            var aiRole = selectedItem.aiRole
            if (selectedItem?.isDefault == 1) {
                val content =
                    binding.etContent.text?.toString()?.trim() ?: ""
                // "{content}" is replaced before the bare word, otherwise the braces would
                // survive. Template "写{content}" with input "猫" becomes "写猫". The second replace
                // also rewrites any remaining literal "content".
                template = template?.replace("{content}", content)?.replace("content", content)
                aiRole = aiRole?.replace("{content}", content)?.replace("content", content)
            }
            showLoading("生成中...")
            // The prompt is aiRole followed directly by template. The callback's status selects
            // the outcome, and only 0 and 3 are handled here.
            chatViewModel.sendModelCreate(
                gptChatBean?.chatNumber,
                "${aiRole}${template}",
                checkContent
            ) { status, data ->
                when (status) {
                    0 -> {
                        if (data != null && data.isNotEmpty()) {
                            binding.tvResult.text = data[0].content
                            binding.groupResult.visibility = View.VISIBLE
                            val cost = getChatUseScoreNum(this)?.dictValue
                            // After a success, the button relabels to a regenerate text,
                            // re-reading the current cost the same way initView does.
                            binding.btnCreate.text = if (parseInt(cost) <= 0) "重新生成" else "重新生成(积分-$cost)"
                            hideLoading()
                        }
                    }

                    // Any status other than 0 or 3 changes nothing on screen.
                    3 -> {
                        hideLoading()
                        showShort("生成失败，请稍候重试")
                    }
                }
            }
        }
        binding.btnCopy.setOnDebounceClickListener {
            val text = binding.tvResult.text?.toString() ?: ""
            // With no result yet, the selected sample's raw template is copied instead. A toast is
            // shown if no template is available.
            if (text.isBlank()) {
                val selectedItem = hotSampleAdapter.data.find { it.isSelected }
                val template = selectedItem?.template
                if (template.isNullOrBlank()) {
                    showShort("请先选择模板")
                } else {
                    ClipboardUtils.copyText(template)
                    showShort("已复制当前模板到剪切板")
                }
            } else {
                ClipboardUtils.copyText(text)
                showShort("已复制到剪切板")
            }
        }
    }

    /**
     * Delivered on the main thread, so the dialog and hideLoading can touch views directly. It
     * also ends a pending "生成中..." loading state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showBuyScoreEvent(needBuyScoreEvent: NeedBuyScoreEvent) {
        BuyScoreDialog {
            BuyVipScoreV2Activity.startActivity(this, true, "颜文字_积分不足")
        }.show(supportFragmentManager)
        hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops events from reaching the destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
