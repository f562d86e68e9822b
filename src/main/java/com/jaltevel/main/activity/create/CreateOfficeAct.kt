/*
 * Shows a form of labelled text inputs for one office writing template, then hands the filled-in
 * values to the AI chat screen. The launching intent carries a template id, a title, a system
 * prompt and a description, and each of these is read lazily on first use. The id decides which
 * rows initData puts into the list adapter. Ids without a row set skip the form and open the chat
 * screen directly. Tapping the create button collects the trimmed row texts in list order, the
 * view model merges them with the prompt and description, and the resulting pair opens the chat
 * screen.
 */
package com.jaltevel.main.activity.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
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

/**
 * binding comes from the base class through createViewBinding, and every view access in this class
 * happens in onCreate or later, after super.onCreate has run.
 */
class CreateOfficeAct : BaseViewBindingAct<ActCreateOfficeBinding>() {
    /**
     * Template id that selects the row set. 253 is the fallback both when the extra is absent and
     * when there is no intent, so a launch without an id shows the 253 rows: theme, work content
     * and word count.
     */
    private val officeId: Int by lazy {
        intent?.getIntExtra("officeId", 253)
            ?: 253
    }

    /**
     * Text for the title bar; a missing extra gives an empty string instead of null.
     */
    private val title: String by lazy {
        intent?.getStringExtra("title") ?: ""
    }

    /**
     * Goes unchanged to the chat screen when the id has no row set, and goes into
     * replaceOfficeContent when the form is submitted. It is empty if the extra is absent.
     */
    private val systemPrompt: String by lazy {
        intent?.getStringExtra("systemPrompt") ?: ""
    }

    /**
     * Travels with systemPrompt on both paths: straight to the chat screen for unknown ids, or
     * through the view model on submit.
     */
    private val description: String by lazy {
        intent?.getStringExtra("description") ?: ""
    }

    /**
     * Holds the CreateInputBean rows. initData fills its data list and the create button reads the
     * typed content back from those same items, so swapping the instance after initData would lose
     * what the user entered.
     */
    private val createInputAdapter: CreateInputAdapter by lazy {
        CreateInputAdapter()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActCreateOfficeBinding {
        // Inflated without a parent, so the layout's root becomes the activity's content view
        // through the base class.
        return ActCreateOfficeBinding.inflate(layoutInflater)
    }

    /**
     * Activity-scoped view model from the viewModels delegate. It is created on first access,
     * which happens in the create button's click handler, and it survives configuration changes.
     */
    private val viewModel: CreateOfficeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pads the viewStatus view to the status bar height and keeps light status bar icons over
        // the header.
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        // Order matters: initView attaches the layout manager and adapter before initData fills
        // the list, and initEvent wires the listeners last.
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // Shows the title from the intent, or nothing if the extra was missing.
        binding.titleBar.setText(title)
        // Score cost of one chat use. dictValue is nullable, so the safe call can hand parseInt a
        // null string.
        val chatUseScore = getChatUseScoreNum(this)
        // A parsed cost of zero or less shows the plain label. Any positive cost appends the raw
        // dictValue text; for example, a dictValue of 5 parses to 5 and the label reads
        // 立即生成(积分-5).
        if (chatUseScore?.dictValue.parseInt() <= 0) {
            binding.btnCreate.text = "立即生成"
        } else {
            binding.btnCreate.text = "立即生成(积分-${chatUseScore?.dictValue})"
        }
        // Vertical, non-reversed list, so rows appear top to bottom in the order initData adds
        // them.
        binding.rvInput.layoutManager =
            LinearLayoutManager(this@CreateOfficeAct, LinearLayoutManager.VERTICAL, false)
        binding.rvInput.adapter = createInputAdapter
    }

    // Input fields per office template id; unknown ids go straight to the chat screen
    private fun initData() {
        // Rows are added in display order. This is also the order of the values the create button
        // later sends to the view model.
        val list = mutableListOf<CreateInputBean>()
        // Shared word-count row. Its second argument carries the limit text, where the other rows
        // pass null. Only one branch runs per call, so this single instance appears at most once
        // in the list, and always as the last row of the branches that use it.
        val word = CreateInputBean(getString(R.string.word_num), "不可超过5000", getString(R.string.text_length_tips), )
        // Each branch listed here adds at least one row. Only the else branch leaves the list
        // empty.
        when (officeId) {
            310 -> {
                list.add(CreateInputBean(getString(R.string.string_theme), null, "请概述你的方案要求", ))
                list.add(word)
            }

            311 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.string_novel_title),
                        null,
                        getString(R.string.string_novel_title_tips),
                    )
                )
                list.add(word)
            }

            314 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.special_question),
                        null,
                        getString(R.string.finance_question),
                    )
                )
                list.add(word)
            }

            // Ids in this range use literal Chinese labels and example hints written in place,
            // instead of string resources.
            32 -> {
                list.add(CreateInputBean("请假日期", null, "如：除夕"))
                list.add(CreateInputBean("请假原因", null, "如：回家团聚"))
                list.add(CreateInputBean("请假天数", null, "如：1天"))
            }

            33 -> {
                list.add(CreateInputBean("付费平台", null, "如：短视频"))
                list.add(
                    CreateInputBean(
                        "要求",
                        null,
                        "如：1、介绍付费内容类型、用户激励机制、价格策略等\n2、付费模式应吸引用户并提供明显的价值\n3、避免过度侵扰用户的免费体验\n4、提供多样化的付费选项以满足不同用户的需求\n"
                    )
                )
                list.add(
                    CreateInputBean(
                        "背景补充",
                        null,
                        "如：该短视频平台长期实行免费模式，之前其他平台有过失败的付费模式实践，请你避免引起用户的反感"
                    )
                )
            }

            34 -> {
                list.add(CreateInputBean("工作难点", null, "如：连续10天熬夜但新功能无法上线"))
                list.add(CreateInputBean("所需资源", null, "如：更多技术支持"))
            }

            35 -> {
                list.add(CreateInputBean("当前职业定位", null, "如：交友软件产品经理"))
                list.add(CreateInputBean("未来职业目标", null, "如：成为AI行业资深产品经理"))
            }

            36 -> {
                list.add(CreateInputBean("解压方法", null, "如：适合办公室快节奏工作精神压力大的打工人"))
                list.add(CreateInputBean("效果预期", null, "如：减轻压力，让人恢复活力"))
            }

            37 -> {
                list.add(
                    CreateInputBean(
                        "要求",
                        null,
                        "如：\n1、提供让注意力集中的时间管理技巧和让工作高效的任务分配原则\n2、策略应简单易行，能够适应不同工作环境和个人习惯"
                    )
                )
            }

            38 -> {
                list.add(CreateInputBean("心理调适方法", null, "如：正念冥想"))
                list.add(CreateInputBean("预期效果", null, "如：减轻焦虑和压力，提高心理韧性，改善工作态度"))
                list.add(
                    CreateInputBean(
                        "要求",
                        "如：提供正念冥想词，方案需贴近实际，操作简便，易于持续实施"
                    )
                )
            }

            39 -> {
                list.add(CreateInputBean("发布平台", null, "如：b站"))
                list.add(CreateInputBean("目标受众", null, "如：年轻群体、科技爱好者"))
                list.add(CreateInputBean("推广策略", null, "如：利用AI分析最佳发布时间，使用关键词优化视频描述"))
                list.add(CreateInputBean("特别要求", null, "如：策略需要考虑平台算法，实现最大化的观众覆盖"))
            }

            43 -> {
                list.add(CreateInputBean("情境", null, "如：同事突然把不属于你的任务压给你"))
                list.add(CreateInputBean("你的立场", null, "如：对我的目标没有帮助，不是我的职责范畴"))
            }

            44 -> {
                list.add(CreateInputBean("谈判场景", null, "如：结束所有面试环节进入谈薪环节"))
                list.add(CreateInputBean("谈判策略", null, "如：强调自己能为公司创造的价值"))
                list.add(CreateInputBean("个人目标", null, "如：薪资提升30%"))
            }

            45 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.string_study_title),
                        null,
                        getString(R.string.string_training_will_tips),
                    )
                )
                list.add(word)
            }

            252 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.position_name),
                        null,
                        getString(R.string.string_eg_position_name),
                    )
                )
                list.add(CreateInputBean("工作总结", null, "请概述你的工作总结"))
                list.add(CreateInputBean("工作内容", null, getString(R.string.string_work_content_sub)))
                list.add(CreateInputBean("工作特征", null, "简单描述下你的工作特征"))
            }

            253 -> {
                list.add(CreateInputBean(getString(R.string.string_theme), null, "请概述你的工作成果"))
                list.add(
                    CreateInputBean(
                        getString(R.string.work_content),
                        null,
                        getString(R.string.string_work_content_sub),
                    )
                )
                list.add(word)
            }

            256 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.position_name),
                        null,
                        getString(R.string.string_eg_position_name),
                    )
                )
                list.add(CreateInputBean("本周工作内容", null, getString(R.string.string_work_content_sub)))
            }

            257 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.position_name),
                        null,
                        getString(R.string.string_eg_position_name),
                    )
                )
                list.add(
                    CreateInputBean(
                        getString(R.string.work_highlights),
                        null,
                        getString(R.string.string_eg_highlights_num),
                    )
                )
                list.add(word)
            }

            258 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.position_name),
                        null,
                        getString(R.string.string_eg_position_name),
                    )
                )
                list.add(
                    CreateInputBean(
                        getString(R.string.examine_express),
                        null,
                        getString(R.string.examine_express_tips),
                    )
                )
                list.add(word)
            }

            259 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.position_name),
                        null,
                        getString(R.string.string_eg_position_name),
                    )
                )
                list.add(
                    CreateInputBean(
                        getString(R.string.work_content),
                        null,
                        getString(R.string.string_work_content_sub),
                    )
                )
                list.add(word)
            }

            255 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.position_name),
                        null,
                        getString(R.string.string_eg_position_name),
                    )
                )
                list.add(
                    CreateInputBean(
                        getString(R.string.work_plan),
                        null,
                        getString(R.string.string_work_plan_sub),
                    )
                )
                list.add(
                    CreateInputBean(
                        getString(R.string.work_task),
                        null,
                        getString(R.string.string_work_task_sub),
                    )
                )
            }

            254 -> {
                list.add(CreateInputBean("今日工作内容", null, getString(R.string.string_work_content_sub)))
                list.add(word)
            }

            40 -> {
                list.add(
                    CreateInputBean(getString(R.string.position_name), null, "职业经理人")
                )
                list.add(CreateInputBean("计划重点", null, "市场拓展、产品创新、团队建设"))
                list.add(CreateInputBean("关键目标", null, "如：提升市场占有率10%、发布3款新产品、提高团队满意度"))
            }

            41 -> {
                list.add(
                    CreateInputBean(getString(R.string.position_name), null, "产品经理")
                )
                list.add(
                    CreateInputBean("个人目标", null, "如：1、用户留存增加30% 2、新增用户数50万人")
                )
                list.add(
                    CreateInputBean("关键结果", null, "如：1、通过改进产品交互界面用户留存增加35%；" +
                        " 2、新用户增加30万人")
                )
                list.add(
                    CreateInputBean(
                        "要求",
                        null,
                        "如：请从目标回顾、关键结果评估、过程和执行回顾、学习和改进、下一步规划、反馈和沟通几方面进行总结；确保客观准确，既展现成就，也指出改进空间，便于下一阶段工作的优化。"
                    )
                )
            }

            42 -> {
                list.add(CreateInputBean("语录内容", null, "如：查理芒格的经典观点或建议"))
                list.add(CreateInputBean("应用场景", null, "如：语录在投资决策中的具体应用"))
                list.add(
                    CreateInputBean(
                        "目标受众",
                        null,
                        "如：广泛投资者，特别是对价值投资有兴趣的新手和经验丰富的投资者"
                    )
                )
            }

            264 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.string_theme),
                        null,
                        getString(R.string.theme_activity_hint),
                    )
                )
                list.add(CreateInputBean(getString(R.string.people), null, getString(R.string.people_tips)))
            }

            // Both ids get the same theme and word-count rows, so their forms look identical. Only
            // officeId, which is passed on to the view model, tells them apart.
            265, 268 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.string_theme),
                        null,
                        getString(R.string.theme_report_hint),
                    )
                )
                list.add(word)
            }

            266 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.string_theme),
                        null,
                        getString(R.string.theme_activity_hint),
                    )
                )
                list.add(
                    CreateInputBean(
                        getString(R.string.scenario),
                        null,
                        getString(R.string.scenario_tips),
                    )
                )
                list.add(
                    CreateInputBean(
                        getString(R.string.duration),
                        null,
                        getString(R.string.duration_tips),
                    )
                )
                list.add(word)
            }

            267 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.administration_content),
                        null,
                        "如：端午聚会",
                    )
                )
                list.add(
                    CreateInputBean(
                        getString(R.string.characteristic),
                        null,
                        getString(R.string.string_characteristic_sub),
                    )
                )
                list.add(
                    CreateInputBean(
                        getString(R.string.style),
                        null,
                        getString(R.string.string_style_sub),
                    )
                )
            }

            302 -> {
                list.add(CreateInputBean(getString(R.string.string_theme), null, "请概述你需要制作的PPT的主题"))
                list.add(word)
            }

            303 -> {
                list.add(CreateInputBean(getString(R.string.string_theme), null, "请概述你的主题"))
                list.add(word)
            }

            304 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.position_name),
                        null,
                        getString(R.string.string_eg_position_name),
                    )
                )
                list.add(word)
            }

            305 -> {
                list.add(CreateInputBean("企业所在行业", null, "如：IT、建筑"))
                list.add(CreateInputBean("岗位类型", null, "如：程序员、安全员"))
                list.add(CreateInputBean("岗位目标", null, "如：具体工作职责"))
                list.add(CreateInputBean("岗位要求", null, "如：本科"))
            }

            306 -> {
                list.add(CreateInputBean(getString(R.string.string_project_name), null, getString(R.string.project_name_tips)))
                list.add(word)
            }

            307 -> {
                list.add(
                    CreateInputBean(
                        getString(R.string.administration_content),
                        null,
                        getString(R.string.string_administration_content_sub),
                    )
                )
                list.add(word)
            }

            262 -> {
                list.add(CreateInputBean(getString(R.string.string_product_characteristic), null, getString(R.string.input_characteristic_tips)))
                list.add(word)
            }

            261 -> {
                list.add(CreateInputBean(getString(R.string.string_festival), null, getString(R.string.festival_tips)))
                list.add(CreateInputBean(getString(R.string.string_keywords), null, getString(R.string.keywords_tips)))
                list.add(word)
            }

            263 -> {
                list.add(CreateInputBean(getString(R.string.company), null, getString(R.string.string_company_sub)))
                list.add(CreateInputBean(getString(R.string.string_product_name), null, getString(R.string.product_name_tips)))
                list.add(word)
            }

            260 -> {
                list.add(CreateInputBean(getString(R.string.characteristic), null, getString(R.string.string_characteristic_sub)))
                list.add(word)
            }

            else -> {
                // Ids without a row set skip the form. The prompt and description from the intent
                // go to the chat screen unchanged, and this activity finishes, so Back from the
                // chat does not return to an empty form.
                AIChatActivity.startActivity(this, systemPrompt, description)
                finish()
            }
        }
        // Also reached after the else branch, which gives the empty list to an activity that is
        // already finishing. onCreate still goes on to run initEvent afterwards.
        createInputAdapter.setNewData(list)
    }

    private fun initEvent() {
        // The title bar's back action goes through the dispatcher, so any registered back
        // callbacks run before the activity closes.
        binding.titleBar.setOnBackListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Only clicks whose view is an EditText do anything; other clicked views are ignored.
        createInputAdapter.setOnItemClickListener { _, view, _ ->
            if (view is EditText) {
                // Moves input focus into the tapped field.
                view.requestFocus()
            }
        }
        binding.btnCreate.setOnClickListener {
            // One string per row, in adapter order. A blank row still adds an empty string, so the
            // list size equals the row count and each position lines up with the order initData
            // used.
            val hasData = mutableListOf<String>()
            createInputAdapter.data.forEach { item ->
                hasData.add(item.content.trim())
            }
            // officeId lets the view model tell apart templates whose rows look the same, such as
            // 265 and 268. The pair's first value fills the chat screen's system-prompt slot and
            // the second fills the description slot, the same two slots the else branch fills
            // directly.
            val pair = viewModel.replaceOfficeContent(officeId, systemPrompt, description, hasData)
            // This activity is not finished here, so the user can come back, edit the fields and
            // generate again with the same officeId.
            AIChatActivity.startActivity(this, pair.first, pair.second)
        }
    }

    companion object {
        /**
         * Entry point for callers. The extra keys must match the ones the lazy properties read, or
         * the defaults take over: 253 for the id and empty strings for the text.
         */
        fun startActivity(
            context: Context,
            officeId: Int?,
            title: String,
            systemPrompt: String,
            description: String,
        ) {
            // officeId is nullable. A null extra makes getIntExtra return its default, so the form
            // opens with the 253 rows.
            context.startActivity(
                Intent(context, CreateOfficeAct::class.java)
                    .putExtra("officeId", officeId)
                    .putExtra("title", title)
                    .putExtra("systemPrompt", systemPrompt)
                    .putExtra("description", description),
            )
        }
    }
}
