/*
 * Collects a few text inputs for the office type picked by the caller and turns them into a prompt
 * for the AI chat screen. Callers launch it through the companion startActivity, which puts the
 * office id, title, system prompt and description into the intent, and lazy properties read them
 * back on first use. initData chooses the input rows from the office id, or forwards straight to
 * the chat and finishes for ids it doesn't handle. When the create button is pressed, the typed
 * values are read row by row in adapter order and handed to the view model, whose returned prompt
 * and description open the chat.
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

class CreateGZHAct : BaseViewBindingAct<ActCreateOfficeBinding>() {

    companion object {
        fun startActivity(
            context: Context,
            officeId: Int?,
            title: String,
            systemPrompt: String,
            description: String
        ) {
            val intent = Intent(context, CreateGZHAct::class.java)
            // The cast lets a null id be stored as a null Serializable extra instead of failing
            // the Int? to Int conversion.
            intent.putExtra("officeId", officeId as Serializable?)
            intent.putExtra("title", title)
            intent.putExtra("systemPrompt", systemPrompt)
            intent.putExtra("description", description)
            context.startActivity(intent)
        }
    }

    private val officeId: Int by lazy {
        // Bundle returns the default when the key is missing or maps to null, so a null officeId
        // from startActivity reads back as 253, which matches no case in initData and sends the
        // user straight to the chat.
        intent?.getIntExtra(
            "officeId",
            253
        ) ?: 253
    }
    private val title: String by lazy {
        intent?.getStringExtra("title") ?: ""
    }
    private val systemPrompt: String by lazy {
        intent?.getStringExtra("systemPrompt") ?: ""
    }
    private val description: String by lazy {
        intent?.getStringExtra("description") ?: ""
    }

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
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        binding.titleBar.setText(title)
        val chatUseScoreNum = getChatUseScoreNum(this)
        // parseInt turns the configured score cost into a number, and the cost is shown in the
        // button label only when it is above zero.
        if (parseInt(chatUseScoreNum?.dictValue) > 0) {
            binding.btnCreate.text = "立即生成(积分-${chatUseScoreNum?.dictValue})"
        } else {
            binding.btnCreate.text = "立即生成"
        }
        binding.rvInput.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvInput.adapter = createInputAdapter
    }

    private fun initData() {
        val inputList = mutableListOf<CreateInputBean>()
        // Built once and added only in cases 319 and 321.
        val wordNum = CreateInputBean(
            getString(R.string.word_num),
            "不可超过5000",
            getString(R.string.text_length_tips)
        )
        // Each office type id gets its own set of input fields; unknown ids go straight to the chat
        when (officeId) {
            317 -> {
                inputList.add(
                    CreateInputBean(
                        getString(R.string.string_theme),
                        null,
                        "请输入文章主题"

                    )
                )
            }

            318 -> {
                inputList.add(CreateInputBean("标题", null, "标题关键字"))
                inputList.add(CreateInputBean("标题个数", null, "如：3个"))
            }

            319 -> {
                inputList.add(
                    CreateInputBean(
                        getString(R.string.string_theme),
                        null,
                        "请输入推文主题"
                    )
                )
                inputList.add(wordNum)
            }

            320 -> {
                inputList.add(
                    CreateInputBean(
                        getString(R.string.string_theme),
                        null,
                        "请输入你需要的范本案例主题"
                    )
                )
            }

            321 -> {
                inputList.add(
                    CreateInputBean(
                        getString(R.string.string_theme),
                        null,
                        "请输入你想要点评的主题"
                    )
                )
                inputList.add(wordNum)
            }

            else -> {
                // After finish() the method still goes on to give the adapter an empty list, and
                // onCreate still runs initEvent.
                AIChatActivity.startActivity(this, systemPrompt, description)
                finish()
            }
        }
        createInputAdapter.setNewData(inputList)
    }

    private fun initEvent() {
        binding.titleBar.setOnBackListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // Focus is requested only when the clicked child view is itself an EditText.
        createInputAdapter.setOnItemClickListener { _, view, _ ->
            if (view is EditText) {
                view.requestFocus()
            }
        }
        binding.btnCreate.setOnClickListener {
            val contentList = mutableListOf<String>()
            for (i in createInputAdapter.data.indices) {
                // findViewByPosition only returns rows that are currently laid out, so a row that
                // is not attached adds an empty string, which keeps each value at the same index
                // as its input row.
                val view = binding.rvInput.layoutManager?.findViewByPosition(i)
                val etContent = view?.findViewById<EditText>(R.id.etContent)
                contentList.add(etContent?.text?.toString()?.trim() ?: "")
            }
            // The description passed in is the activity field, because the destructured local only
            // comes into scope after this statement. The view model gets the office id so it can
            // match the values to the rows chosen in initData.
            val (prompt, description) = viewModel.replaceGzhContent(
                officeId,
                systemPrompt,
                description,
                contentList
            )
            AIChatActivity.startActivity(
                this,
                prompt,
                description
            )
        }
    }
}
