/*
 * Collects form input for one creation type chosen by `officeId`, then opens `AIChatActivity` with
 * a prompt built from that input. `startActivity` packs the id, title, system prompt and
 * description into the intent, and the lazy fields read them back on first use. `onCreate` runs
 * three steps in order: `initView` attaches the adapter, `initData` fills it with the input rows
 * for the id, and `initEvent` wires the buttons. On create, the typed texts and the intent's
 * prompt and description go to `CreateOfficeViewModel.replaceXhsContent`, and its returned pair is
 * sent on to the chat screen.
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

class CreateXhsAct : BaseViewBindingAct<ActCreateOfficeBinding>() {
    private val officeId by lazy {
        // When the extra is missing, the id becomes 253. No branch in `initData` matches 253, so
        // that case is forwarded straight to the chat screen.
        intent?.getIntExtra("officeId", 253) ?: 253
    }
    private val title by lazy {
        intent?.getStringExtra("title") ?: ""
    }
    private val systemPrompt by lazy {
        intent?.getStringExtra("systemPrompt") ?: ""
    }
    private val description by lazy {
        intent?.getStringExtra("description") ?: ""
    }
    private val createInputAdapter by lazy {
        CreateInputAdapter()
    }
    private val viewModel: CreateOfficeViewModel by viewModels()

    override fun createViewBinding(layoutInflater: LayoutInflater): ActCreateOfficeBinding {
        return ActCreateOfficeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses `viewStatus` as the status bar spacer, with light status bar text drawn over it.
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        binding.titleBar.setText(title)
        val scoreNum = getChatUseScoreNum(this)
        // A cost of zero or less shows the plain label. Otherwise the cost is appended, so a value
        // of "5" gives "立即生成(积分-5)".
        if (parseInt(scoreNum?.dictValue) <= 0) {
            binding.btnCreate.setText("立即生成")
        } else {
            binding.btnCreate.setText("立即生成(积分-${scoreNum?.dictValue})")
        }
        binding.rvInput.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvInput.adapter = createInputAdapter
    }

    /**
     * Each `CreateInputBean` becomes one input row, and the row order here is the order of the
     * texts later passed to `replaceXhsContent`.
     */
    private fun initData() {
        val data = arrayListOf<CreateInputBean>()
        when (officeId) {
            57 -> {
                data.add(CreateInputBean("博主类型", hint = "如：美妆"))
                data.add(CreateInputBean("教程主题", hint = "如：明星仿妆"))
                data.add(CreateInputBean("教程步骤", hint = "如：至少5个步骤"))
                data.add(CreateInputBean("产品清单", hint = "如：列出所使用的主要产品"))
            }

            248 -> {
                data.add(CreateInputBean(getString(R.string.string_theme), hint = "请输入小红书种草笔记主题"))
            }

            269 -> {
                data.add(CreateInputBean(getString(R.string.string_theme), hint = "小红书笔记主题"))
            }

            270 -> {
                data.add(CreateInputBean(getString(R.string.string_theme), hint = "请输入内容主题"))
                data.add(CreateInputBean("原创内容", hint = "请输入原创内容"))
            }

            271 -> {
                data.add(CreateInputBean(getString(R.string.string_theme), hint = "请输入你想要仿的爆款文案"))
                data.add(CreateInputBean("内容", hint = "请概述你想要生成的内容"))
            }

            249 -> {
                data.add(CreateInputBean("标题个数", hint = "如：3个"))
                data.add(CreateInputBean(getString(R.string.string_theme), hint = "请输入标题关键字"))
            }

            251 -> {
                data.add(CreateInputBean("店铺主题", hint = "如：小吃、美妆"))
            }

            250 -> {
                data.add(CreateInputBean(getString(R.string.string_theme), hint = "请输入爆款文案主题"))
            }

            162 -> {
                data.add(CreateInputBean("考虑因素", hint = "如：用户行为、市场竞争等"))
                data.add(CreateInputBean("分析要求", hint = "如：具有深度和广度，提供实用的策略建议"))
                data.add(CreateInputBean("语言表达", hint = "如：清晰、专业"))
            }

            else -> {
                //没有输入项的类型直接跳转到AIChatActivity
                AIChatActivity.startActivity(this,systemPrompt, description)
                // `finish` only closes the screen after the current method returns. `setNewData`
                // and `initEvent` still run on this activity, with an empty list.
                finish()
            }
        }
        createInputAdapter.setNewData(data)
    }

    private fun initEvent() {
        binding.apply {
            binding.titleBar.setOnBackListener {
                onBackPressedDispatcher.onBackPressed()
            }
            // Only a click whose target view is an `EditText` moves focus to it. Clicks on other
            // views in a row do nothing.
            createInputAdapter.setOnItemClickListener { adapter, view, position ->
                if (view is EditText) {
                    view.requestFocus()
                }
            }
            binding.btnCreate.setOnClickListener {
                val content = arrayListOf<String>()
                // Builds exactly one string per adapter item, in adapter order. A position with no
                // attached view, or with no `etContent` field, adds an empty string, so the list
                // never gets shorter.
                createInputAdapter.data.forEachIndexed { index, _ ->
                    val childAt = binding.rvInput.layoutManager?.findViewByPosition(index)
                    val editText = childAt?.findViewById<EditText>(R.id.etContent)
                    val text = editText?.text?.toString()?.trim() ?: ""
                    content.add(text)
                }
                // The viewModel merges the trimmed texts into the prompts for this id. The pair it
                // returns holds the system prompt first and the description second.
                val contentInfo = viewModel.replaceXhsContent(
                    officeId = officeId,
                    systemPrompt = systemPrompt,
                    description = description,
                    resultList = content
                )
                AIChatActivity.startActivity(
                    context = this@CreateXhsAct,
                    systemPrompt = contentInfo.first,
                    description = contentInfo.second
                )
            }
        }
    }

    companion object {
        fun startActivity(context: Context, officeId: Int?, title: String, systemPrompt: String, description: String) {
            val intent = Intent(context, CreateXhsAct::class.java)
            // The cast selects the `Serializable` overload, so a nullable `Int` can be stored. A
            // null id leaves no `Int` under the key, so the read falls back to 253.
            intent.putExtra("officeId", officeId as Serializable?)
            intent.putExtra("title", title)
            intent.putExtra("systemPrompt", systemPrompt)
            intent.putExtra("description", description)
            context.startActivity(intent)
        }
    }
}
