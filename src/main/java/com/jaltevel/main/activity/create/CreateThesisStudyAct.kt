/*
 * Collects topic-specific writing inputs and hands them to the AI chat screen. The launcher stores
 * officeId, title, systemPrompt and description as extras, and the lazy fields read them back.
 * onCreate then labels the create button, builds the input rows for the officeId and wires the
 * events. An id with no matching branch skips the form and forwards straight to AIChatActivity.
 * Tapping create gathers each row's trimmed text in adapter order and passes it, with the id and
 * prompts, to the view model, whose returned pair opens the chat.
 */
package com.jaltevel.main.activity.create

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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

class CreateThesisStudyAct : BaseViewBindingAct<ActCreateOfficeBinding>() {
    /**
     * Falls back to 253 when there is no intent. 253 matches no branch in initData, so such a
     * launch goes straight to the chat screen.
     */
    private val officeId by lazy {
        intent?.getIntExtra("officeId", 253).let {
            if (null != it) {
                return@lazy it
            }
        }
        253
    }
    /**
     * Each string extra falls back to an empty string when the intent or the extra is missing.
     */
    private val pageTitle by lazy {
        intent?.getStringExtra("title").let {
            if (null != it) {
                return@lazy it
            }
        }
        ""
    }
    private val systemPrompt by lazy {
        intent?.getStringExtra("systemPrompt").let {
            if (null != it) {
                return@lazy it
            }
        }
        ""
    }
    private val description by lazy {
        intent?.getStringExtra("description").let {
            if (null != it) {
                return@lazy it
            }
        }
        ""
    }
    private val createInputAdapter by lazy {
        CreateInputAdapter()
    }

    private val viewModel by viewModels<CreateOfficeViewModel>()

    override fun createViewBinding(layoutInflater: LayoutInflater): ActCreateOfficeBinding =
        ActCreateOfficeBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false)
            .init()

        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        binding.titleBar.setText(pageTitle)
        val useScore = getChatUseScoreNum(this)
        // The label shows the cost only when the parsed dictValue is above zero, so a value of 0
        // gives the plain label.
        if (useScore?.dictValue.parseInt() <= 0) {
            binding.btnCreate.text = "立即生成"
        } else {
            binding.btnCreate.text = "立即生成(积分-${useScore?.dictValue})"
        }

        binding.rvInput.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvInput.adapter = createInputAdapter
    }

    private fun initData() {
        // Only id 279 adds the shared word-count row. Ids 280 and 281 produce the same single row.
        var list = ArrayList<CreateInputBean>()
        val bean = CreateInputBean(getString(R.string.word_num), "不可超过5000", getString(R.string.text_length_tips))
        when (officeId) {
            278 -> {
                list.add(CreateInputBean(getString(R.string.string_theme), null, "请输入论文主题"))
            }

            279 -> {
                list.add(CreateInputBean("学习方面", null, "请输入学习方面的内容以及感受"))
                list.add(CreateInputBean("实践方面", null, "请输入实践方面的经历以及感受"))
                list.add(CreateInputBean("生活方面", null, "请输入生活方面的感动瞬间或困扰"))
                list.add(bean)
            }

            280 -> {
                list.add(CreateInputBean(getString(R.string.position_name), null, "如：产品经理"))
            }

            281 -> {
                list.add(CreateInputBean(getString(R.string.position_name), null, "如：产品经理"))
            }

            282 -> {
                list.add(CreateInputBean("内容", null, "请输入军训期间的趣事、感概和感受"))
            }

            283 -> {
                list.add(CreateInputBean("姓名", null, "请输入姓名"))
                list.add(CreateInputBean("年龄", null, "请输入年龄"))
                list.add(CreateInputBean("兴趣爱好", null, "如：兵乓球、网球、篮球、游戏、写程序"))
                list.add(CreateInputBean("社会实践", null, "如：做义工、做志愿者的经历等"))
            }

            else -> {
                // finish() does not return early, so the empty list is still handed to the adapter
                // below.
                AIChatActivity.startActivity(this, systemPrompt, description)
                finish()
            }
        }
        createInputAdapter.setNewData(list)
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Tapping a row takes focus only when the clicked view is an EditText.
        createInputAdapter.setOnItemClickListener { adapter, view, position ->
            if (view is EditText) {
                view.requestFocus()
            }
        }

        binding.btnCreate.setOnClickListener {
            val inputList = ArrayList<String>()
            // Text is read from the laid-out row views by position. A row the layout manager has
            // not attached gives null and is recorded as an empty string. The list keeps one entry
            // per adapter row, in order.
            createInputAdapter.data.forEachIndexed { index, _ ->
                val view = binding.rvInput.layoutManager?.findViewByPosition(index)
                val et = view?.findViewById<EditText>(R.id.etContent)
                val text = et?.text?.toString()?.trim() ?: ""
                inputList.add(text)
            }
            val pair =
                viewModel.replaceThesisStudyContent(officeId, systemPrompt, description, inputList)
            // The pair's first and second values are passed to the chat as its prompt and
            // description.
            AIChatActivity.startActivity(this, pair.first, pair.second)
        }
    }

    companion object {
        fun startActivity(
            context: Context,
            officeId: Int?,
            title: String,
            systemPrompt: String,
            description: String
        ) {
            // These keys must match the ones the lazy fields read back.
            val intent = Intent(context, CreateThesisStudyAct::class.java).apply {
                putExtra("officeId", officeId)
                putExtra("title", title)
                putExtra("systemPrompt", systemPrompt)
                putExtra("description", description)
            }
            context.startActivity(intent)
        }
    }
}
