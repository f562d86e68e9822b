/*
 * Shows a form of text inputs chosen by the officeId extra and turns what the user types into a
 * chat request. startActivity packs officeId, title, systemPrompt and description into the Intent,
 * and the lazy properties read them back on first use. onCreate runs initView, initData and
 * initEvent in that order: initView attaches the adapter to rvInput, initData fills it with
 * CreateInputBean rows for a recognised id or forwards straight to AIChatActivity otherwise, and
 * initEvent wires the create button. That button collects each row's text by position and passes
 * it with the prompts to CreateOfficeViewModel.replaceDyContent, then opens AIChatActivity with
 * the returned pair.
 */
package com.jaltevel.main.activity.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltevel.main.R
import com.jaltevel.main.activity.AIChatActivity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.CreateInputBean
import com.jaltevel.main.databinding.ActCreateOfficeBinding
import com.jaltevel.main.rvAdapter.tools.CreateInputAdapter
import com.jaltevel.main.utils.getChatUseScoreNum
import com.jaltevel.main.utils.parseInt
import com.jaltevel.main.viewmodel.tools.CreateOfficeViewModel
import com.gyf.immersionbar.ImmersionBar
import java.io.Serializable

/**
 * AI创作类-抖音
 */
class CreateDouYinAct : BaseViewBindingAct<ActCreateOfficeBinding>() {

    /**
     * Falls back to 253 when the Intent is null, when the extra is missing, or when it was stored
     * as null. Because 253 matches no branch in initData, such a launch always takes the else path
     * there and goes straight to the chat screen.
     */
    private val officeId by lazy { intent?.getIntExtra("officeId", 253) ?: 253 }
    /**
     * Missing strings become empty rather than null, so these three values are never null when
     * they reach the title bar, the view model or AIChatActivity.
     */
    private val titleText by lazy { intent?.getStringExtra("title") ?: "" }
    private val systemPrompt by lazy { intent?.getStringExtra("systemPrompt") ?: "" }
    private val description by lazy { intent?.getStringExtra("description") ?: "" }

    /**
     * One adapter instance is shared by all three steps: initView attaches it to rvInput, initData
     * fills it, and the create button reads its data size back.
     */
    private val createInputAdapter by lazy { CreateInputAdapter() }

    //创作工具类ViewModel
    private val viewModel by viewModels<CreateOfficeViewModel>()

    /**
     * startActivity is the entry point that writes the four extras under the same keys the lazy
     * properties read, so a key renamed in one place must be renamed in the other.
     */
    companion object {
        /**
         * 跳转DouYinAct
         *
         * @param context      context
         * @param officeId     officeId
         * @param title        title
         * @param systemPrompt systemPrompt
         * @param description  description
         */
        fun startActivity(
            context: Context,
            officeId: Int?,
            title: String,
            systemPrompt: String,
            description: String
        ) {
            val intent = Intent(context, CreateDouYinAct::class.java)
            // The cast to Serializable? selects a putExtra overload that accepts a nullable value,
            // since Int? fits no primitive overload. A boxed Int stored this way is still read
            // back by getIntExtra, and a null one makes it return the default of 253.
            intent.putExtra("officeId", officeId as Serializable?)
            intent.putExtra("title", title)
            intent.putExtra("systemPrompt", systemPrompt)
            intent.putExtra("description", description)
            context.startActivity(intent)
        }
    }

    /**
     * 创建viewbinding
     *
     * @param layoutInflater layoutInflater
     * @return ActCreateOfficeBinding
     */
    override fun createViewBinding(layoutInflater: LayoutInflater): ActCreateOfficeBinding {
        return ActCreateOfficeBinding.inflate(layoutInflater)
    }

    /**
     * onCreate
     *
     * @param savedInstanceState savedInstanceState
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets light status bar icons (statusBarDarkFont false) and uses binding.viewStatus as the
        // view that occupies the status bar area.
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        // The order matters: initData fills the adapter that initView has already attached to
        // rvInput, and initEvent later reads rows back through that RecyclerView's layout manager.
        initView()
        initData()
        initEvent()
    }

    /**
     * 初始化控件
     */
    private fun initView() {
        binding.titleBar.apply {
            setText(titleText)
        }
        // The button label shows the points cost of one generation. For example, a dictValue of
        // "5" gives 立即生成(积分-5), while a value that parses to 0 or below shows the plain label with
        // no cost.
        val chatUseMobileScore = getChatUseScoreNum(this@CreateDouYinAct)
        if (parseInt(chatUseMobileScore?.dictValue) <= 0) {
            binding.btnCreate.text = "立即生成"
        } else {
            binding.btnCreate.text = "立即生成(积分-${chatUseMobileScore?.dictValue})"
        }
        binding.rvInput.apply {
            // The create button relies on this layout manager to look up each row's view by
            // adapter position, so rvInput must keep a layout manager that supports
            // findViewByPosition.
            layoutManager = LinearLayoutManager(this@CreateDouYinAct, RecyclerView.VERTICAL, false)
            adapter = createInputAdapter
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Row order here fixes the order of resultList passed to replaceDyContent, index for
        // index. Inserting or reordering rows therefore shifts which typed value arrives at which
        // position.
        val createInputList = ArrayList<CreateInputBean>()
        // Built on every call but added only in the 323 branch, where it becomes the second row.
        // Its desc states the 5000 limit.
        val contentLengthBean = CreateInputBean(
            title = getString(R.string.word_num),
            desc = "不可超过5000",
            hint = getString(R.string.text_length_tips)
        )
        // Each recognised id adds between one and four rows. Titles come either from string
        // resources or from literals, and hints give example answers for each field.
        when (officeId) {
            308 -> {
                createInputList.add(
                    CreateInputBean(
                        title = getString(R.string.string_theme),
                        hint = "短视频主题"
                    )
                )
            }

            309 -> {
                createInputList.add(
                    CreateInputBean(
                        title = getString(R.string.string_product_name),
                        hint = "如：XXX矿泉水"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "核心优势",
                        hint = "如：天然泉水、16道工艺、富含多种矿物质"
                    )
                )
            }

            87 -> {
                createInputList.add(
                    CreateInputBean(
                        title = "视频类型",
                        hint = "如：纪录片/短片/教育视频/音乐视频"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "核心主题",
                        hint = "如：社会问题/个人经历/学习技巧/音乐"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "目标观众",
                        hint = "如：青少年/成人/专业人士"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "主要内容",
                        hint = "如：简述内容、主要角色、视频风格"
                    )
                )
            }

            88 -> {
                createInputList.add(
                    CreateInputBean(
                        title = "视频主题",
                        hint = "如：学习技巧"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "目标受众",
                        hint = "如：学生"
                    )
                )
            }

            84 -> {
                createInputList.add(
                    CreateInputBean(
                        title = "新闻内容",
                        hint = "如：最近的亚运会赛事"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "标题撰写",
                        hint = "如：根据新闻内容制作吸引眼球的标题"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "字数要求",
                        hint = "如：200字左右"
                    )
                )
            }

            56 -> {
                createInputList.add(
                    CreateInputBean(
                        title = "技能或知识点",
                        hint = "具体内容"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "教学方式",
                        hint = "如：讲解/示范/动画"
                    )
                )
                // A desc is set only on the duration rows in branches 56, 58 and 83 and on the
                // shared length row. Every other row leaves desc at its default.
                createInputList.add(
                    CreateInputBean(
                        title = "时长",
                        hint = "如：5分钟",
                        desc = "单位分钟"
                    )
                )
            }

            58 -> {
                createInputList.add(
                    CreateInputBean(
                        title = "故事线索",
                        hint = "如：情侣/家庭/友情"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "核心冲突",
                        hint = "如：分离/误会/重逢"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "解决方法",
                        hint = "如：沟通/努力/宽恕"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "时长",
                        hint = "如：2分钟",
                        desc = "单位分钟"
                    )
                )
            }

            59 -> {
                createInputList.add(
                    CreateInputBean(
                        title = "产品主题",
                        hint = "如：健康食品"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "重要信息",
                        hint = "如：食品的营养价值，优惠折扣"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "结束语",
                        hint = "如：召唤购买行动"
                    )
                )
            }

            60 -> {
                createInputList.add(
                    CreateInputBean(
                        title = "直播主题",
                        hint = "直播的主题或活动名"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "直播活动",
                        hint = "今日特别活动或抽奖信息"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "直播公告",
                        hint = "提醒粉丝的重要通告或公告"
                    )
                )
            }

            80 -> {
                createInputList.add(
                    CreateInputBean(
                        title = "直播总结",
                        hint = "今日直播总结"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "直播心情",
                        hint = "对观众的感谢"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "直播预告",
                        hint = "预告下一次直播内容或时间"
                    )
                )
            }

            81 -> {
                createInputList.add(
                    CreateInputBean(
                        title = "直播时间",
                        hint = "直播开始和结束时间"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "直播环节",
                        hint = "各个环节的主题和时间分配"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "直播互动",
                        hint = "预留的互动或广告时段"
                    )
                )
            }

            82 -> {
                createInputList.add(
                    CreateInputBean(
                        title = "直播话题",
                        hint = "今日直播的核心话题"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "直播问题",
                        hint = "预设的观众提问或讨论问题"
                    )
                )
            }

            83 -> {
                createInputList.add(
                    CreateInputBean(
                        title = getString(R.string.string_theme),
                        hint = "如：日常生活/旅行/美食/手工制作"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "核心内容",
                        hint = "如：分享经验/展示技巧/记录过程"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "时长",
                        hint = "如：3分钟",
                        desc = "单位分钟"
                    )
                )
            }

            272 -> {
                createInputList.add(
                    CreateInputBean(
                        title = "商品名称",
                        hint = "如：XXX面膜"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "商品亮点",
                        hint = "如：超补水、快速吸收、温润皮肤"
                    )
                )
            }

            274 -> {
                createInputList.add(
                    CreateInputBean(
                        title = "预期效果",
                        hint = "如：诙谐幽默"
                    )
                )
                createInputList.add(
                    CreateInputBean(
                        title = "台词",
                        hint = "请输入台词内容"
                    )
                )
            }

            275 -> {
                createInputList.add(
                    CreateInputBean(
                        title = getString(R.string.string_keywords),
                        hint = "请输入生成标题的关键词"
                    )
                )
            }

            276 -> {
                createInputList.add(
                    CreateInputBean(
                        title = "脚本内容",
                        hint = "请概述脚本的大致内容"
                    )
                )
            }

            277 -> {
                createInputList.add(
                    CreateInputBean(
                        title = getString(R.string.string_theme),
                        hint = "请概述策划主题内容"
                    )
                )
            }

            323 -> {
                createInputList.add(
                    CreateInputBean(
                        title = getString(R.string.string_theme),
                        hint = "如：XXX高端车型测评"
                    )
                )
                // Appends the shared length row after the theme row, so for id 323 the list holds
                // exactly two entries: theme first, then length.
                createInputList.add(contentLengthBean)
            }

            else -> {
                // Ids without a form skip this screen. The chat opens directly with the unmodified
                // prompts and finish() closes this activity. createInputList stays empty, so the
                // adapter below receives an empty list.
                AIChatActivity.startActivity(
                    context = this@CreateDouYinAct,
                    systemPrompt = systemPrompt,
                    description = description
                )
                finish()
            }
        }
        // Runs after every branch, including the else branch after finish(). setNewData replaces
        // the adapter's data with the list built above.
        createInputAdapter.setNewData(createInputList)
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            // Sends the title bar's back button through the dispatcher, so any registered back
            // callbacks run just as they do for the system back key.
            onBackPressedDispatcher.onBackPressed()
        }
        // Focuses a row only when the clicked item view is itself an EditText. Clicks on any other
        // item view are ignored.
        createInputAdapter.setOnItemClickListener { _, view, _ ->
            if (view is EditText) {
                view.requestFocus()
            }
        }
        binding.btnCreate.setOnClickListener {
            val list = ArrayList<String>()
            // Reads text straight from each row's laid-out view, using the index only. A row whose
            // view is not currently attached, or that has no etContent, contributes an empty
            // string, so list always holds one entry per adapter item. For example, for id 88 with
            // 学习技巧 typed in the first field and the second left blank, list is [学习技巧, ""].
            createInputAdapter.data.forEachIndexed { index, _ ->
                list.add(
                    binding.rvInput.layoutManager?.findViewByPosition(index)
                        ?.findViewById<EditText>(R.id.etContent)?.text?.toString()?.trim() ?: ""
                )
            }
            // The returned pair is used as the chat's systemPrompt (first) and description
            // (second). This screen is not finished here, so back navigation from the chat returns
            // to the filled form.
            val data = viewModel.replaceDyContent(
                officeId = officeId,
                systemPrompt = systemPrompt,
                description = description,
                resultList = list
            )
            AIChatActivity.startActivity(
                context = this@CreateDouYinAct,
                systemPrompt = data.first,
                description = data.second
            )
        }
    }
}
