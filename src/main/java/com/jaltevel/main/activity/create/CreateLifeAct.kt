/*
 * Turns a template id into a short form of input fields, then has the view model rebuild the
 * prompt from the filled-in values and opens the chat screen with the result. The launcher passes
 * officeId, title, systemPrompt and description as intent extras, which are read lazily on first
 * use. onCreate runs setup in a fixed order: the bar, then the list, then the fields, then the
 * listeners. Ids with no form branch skip the form and go straight to chat with the unchanged
 * prompt and description. On submit, the text is read back from the row views by position and
 * passed on in list order.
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

class CreateLifeAct: BaseViewBindingAct<ActCreateOfficeBinding>() {
    /**
     * When the extra is missing or was stored as null, this falls back to 253, which matches no
     * branch in initData, so the screen redirects straight to chat.
     */
    private val officeId by lazy { intent?.getIntExtra("officeId", 253)?: 253 }
    private val pageTitle by lazy { intent?.getStringExtra("title")?: "" }
    private val systemPrompt by lazy { intent?.getStringExtra("systemPrompt")?: "" }
    private val description by lazy { intent?.getStringExtra("description")?: "" }
    private val createInputAdapter by lazy { CreateInputAdapter() }
    private val viewModel: CreateOfficeViewModel by viewModels()

    override fun createViewBinding(layoutInflater: LayoutInflater): ActCreateOfficeBinding {
        return ActCreateOfficeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        // initView must attach the adapter before initData fills it, and initData may call
        // finish() before initEvent still runs.
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        binding.titleBar.setText(pageTitle)
        // The button label depends on this cost value; nothing else in this screen reads it.
        val dictData = getChatUseScoreNum(this)
        // A cost that parses to zero or less shows the plain label; otherwise the raw dictValue
        // string is appended, so "5" gives "立即生成(积分-5)".
        if (dictData?.dictValue.parseInt() <= 0) {
            binding.btnCreate.text = "立即生成"
        } else {
            binding.btnCreate.text = "立即生成(积分-${dictData?.dictValue})"
        }
        binding.rvInput.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvInput.adapter = createInputAdapter
    }

    private fun initData() {
        // Each branch adds fields in display order, and the submit handler collects the values in
        // this same order, so reordering rows changes which value lands where.
        val list = ArrayList<CreateInputBean>()
        when (officeId) {
            322 -> {
                list.add(CreateInputBean("名字", "",
                    "请输入名字",
                    false, null,false,0))
            }
            1269 -> {
                list.add(CreateInputBean("TA与你的关系", "",
                    "如：父母、妻子、朋友",
                    false, null,false,0))
                list.add(CreateInputBean("TA的名字", "",
                    "请输入TA的名字",
                    false, null,false,0))
                list.add(CreateInputBean("要求", "",
                    "如：积极的、美好的祝福；用词准确",
                    false, null,false,0))
            }
            1270 -> {
                list.add(CreateInputBean("主题", "",
                    "请输入内容主题",
                    false, null,false,0))
            }
            149 -> {
                list.add(CreateInputBean("数量需求", "",
                    "如：5部",
                    false, null,false,0))
                list.add(CreateInputBean("电影类型", "",
                    "如：适合情侣一起观看",
                    false, null,false,0))
                list.add(CreateInputBean("首映国家", "",
                    "如：中国",
                    false, null,false,0))
                list.add(CreateInputBean("内容要求", "",
                    "如：简要介绍每部电影的推荐理由、特点和看点",
                    false, null,false,0))
            }
            150 -> {
                list.add(CreateInputBean("案例描述", "",
                    "描述具体的网络违法行为情景，如侵犯版权、网络诈骗等",
                    false, null,false,0))
            }
            151 -> {
                list.add(CreateInputBean("情境描述", "",
                    "如：你是一位秘书，公司5个领导一起开会，你只有4杯水，再无法及时提供第五杯水的时候，如何能将这四杯水端上桌，还得到一致好评。",
                    false, null,false,0))
                list.add(CreateInputBean("要求", "",
                    "如：以对方的需求为切入点和他人沟通，能够找到他的心锁，激发其急切的需求，并能引导这种需求，突破现状，富有想象力。",
                    false, null,false,0))
            }
            152 -> {
                list.add(CreateInputBean("营养分析", "",
                    "如：烤肠的营养成分及其对人体的坏处",
                    false, null,false,0))
                list.add(CreateInputBean("要求", "",
                    "如：分析应基于科学研究，提供实际可行的饮食建议",
                    false, null,false,0))
            }
            153 -> {
                list.add(CreateInputBean("要求", "",
                    "如：1、告诉我具体的洗涤方式、洗涤步骤和干燥方法\n" +
                            "2、让羽绒服变得更加温暖蓬松的小技巧\n" +
                            "3、为了不损伤衣服的保暖性，羽绒服最好多久洗一次",
                    false, null,false,0))
            }
            154 -> {
                list.add(CreateInputBean("功效要求", "",
                    "如：缓解嗓子过度劳累",
                    false, null,false,0))
                list.add(CreateInputBean("要求", "",
                    "如：推荐适合的茶叶，并详细介绍冲泡方法和特别建议",
                    false, null,false,0))
            }
            155 -> {
                list.add(CreateInputBean("内容", "",
                    "请输入您需要咨询的类容；如：\n" +
                            "1、什么是婚前协议，婚前协议的法律效力如何？\n" +
                            "2、婚前协议必要性\n" +
                            "3、内容建议\n" +
                            "特别注意事项：确保协议公平合理，双方权益平等",
                    false, null,false,0))
            }
            156 -> {
                list.add(CreateInputBean("酒款名称", "",
                    "如：拉图酒庄干红",
                    false, null,false,0))
                list.add(CreateInputBean("葡萄品种", "",
                    "葡萄酒中所使用的葡萄品种",
                    false, null,false,0))
                list.add(CreateInputBean("产地", "",
                    "葡萄酒的产地和产区",
                    false, null,false,0))
                list.add(CreateInputBean("酿造工艺", "",
                    "描述葡萄酒的酿造工艺",
                    false, null,false,0))
                list.add(CreateInputBean("风味特点", "",
                    "详细描述葡萄酒的风味，包括水果、香料、口感等",
                    false, null,false,0))
            }
            157 -> {
                list.add(CreateInputBean("纠纷类型", "",
                    "如：合同违约",
                    false, null,false,0))
                list.add(CreateInputBean("相关事实", "",
                    "如：甲方未按合同约定时间支付乙方货款，乙方因此受损",
                    false, null,false,0))
                list.add(CreateInputBean("关键问题", "",
                    "如：甲方是否构成违约，乙方能否要求赔偿及其赔偿范围",
                    false, null,false,0))
            }
            158 -> {
                list.add(CreateInputBean("要求", "",
                    "如：刷牙是否需要把牙刷沾湿等",
                    false, null,false,0))
            }
            159 -> {
                list.add(CreateInputBean("投资地区", "",
                    "如：一线城市",
                    false, null,false,0))
                list.add(CreateInputBean("预算范围", "",
                    "如：1000万至1500万人民币",
                    false, null,false,0))
                list.add(CreateInputBean("特定需求", "",
                    "如：良好的未来增值潜力",
                    false, null,false,0))
            }
            1274 -> {
                // This label comes from a string resource, while every other label here is a
                // literal.
                list.add(CreateInputBean(getString(R.string.string_theme), "",
                    "请输入内容主题",
                    false, null,false,0))
            }
            1275 -> {
                list.add(CreateInputBean("节假日", "",
                    "如：春节",
                    false, null,false,0))
                // This is the only entry that passes true in the fourth argument; every other
                // entry passes false there.
                list.add(CreateInputBean("祝福语", "",
                    "请概述你的祝福语",
                    true, null,false,0))
            }
            1273 -> {
                list.add(CreateInputBean("祝福语", "",
                    "请概述你的祝福语",
                    false, null,false,0))
            }
            else -> {
                // For unlisted ids, chat opens with the prompt and description exactly as
                // received.
                AIChatActivity.startActivity(this, systemPrompt, description)
                // The empty list is still handed to the adapter below, and the listeners are still
                // set, even though the activity is finishing.
                finish()
            }
        }
        createInputAdapter.setNewData(list)
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // A click on a row only moves focus when the clicked view is itself an EditText; other
        // views are ignored.
        createInputAdapter.setOnItemClickListener { adapter, view, position ->
            if (view is EditText) view.requestFocus()
        }
        binding.btnCreate.setOnClickListener {
            val list = ArrayList<String>()
            // One entry is added per adapter item, so the list size always equals the number of
            // fields, even when a row cannot be read.
            for ((idx, _) in createInputAdapter.data.withIndex()) {
                // findViewByPosition returns null for rows that are not currently laid out, and
                // such rows contribute an empty string.
                val itemView = binding.rvInput.layoutManager?.findViewByPosition(idx)
                val etContent = itemView?.findViewById<EditText>(R.id.etContent)
                // Each value is trimmed, so input made only of spaces becomes an empty string.
                list.add(etContent?.text?.toString()?.trim()?:"")
            }
            // The returned pair's first value becomes the chat's system prompt and its second the
            // description.
            val replacedContent = viewModel.replaceLifeContent(officeId, systemPrompt, description, list)
            // The form stays open after launching chat, so the user can come back and submit
            // again.
            AIChatActivity.startActivity(this, replacedContent.first, replacedContent.second)
        }
    }

    companion object {
        /**
         * officeId is nullable; a null value is still put as an extra, and the reader then falls
         * back to its default of 253.
         */
        fun startActivity(
            context: Context,
            officeId: Int?,
            title: String,
            systemPrompt: String,
            description: String) {
            // The extra keys written here must match the ones read by the lazy properties at the
            // top of the class.
            Intent(context, CreateLifeAct::class.java).also {
                it.putExtra("officeId", officeId)
                it.putExtra("title", title)
                it.putExtra("systemPrompt", systemPrompt)
                it.putExtra("description", description)
                context.startActivity(it)
            }
        }
    }
}
