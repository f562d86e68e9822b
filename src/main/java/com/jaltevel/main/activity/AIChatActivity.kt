/*
 * Opens a chat screen whose content is a HomeChatFrag built from the description extra of the
 * launching intent. The companion's startActivity stores that extra and systemPrompt under fixed
 * keys. onCreate sets up the status bar with keyboard handling, then initView wires the title bar
 * and places the fragment in flContent.
 */
package com.jaltevel.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActAiChatBinding
import com.jaltevel.main.fragment.home.HomeChatFrag
import com.jaltevel.main.utils.FragmentHelper
import com.gyf.immersionbar.ImmersionBar

/**
 * AI聊天页
 */
class AIChatActivity : BaseViewBindingAct<ActAiChatBinding>() {
    
    companion object {

        /**
         * The extra keys written here must match the ones initView reads back.
         */
        fun startActivity(context: Context, systemPrompt: String, description: String) {
            val intent = Intent(context, AIChatActivity::class.java).apply {
                putExtra("description", description)
                putExtra("systemPrompt", systemPrompt)
            }
            context.startActivity(intent)
        }
    }
    
    override fun createViewBinding(layoutInflater: LayoutInflater): ActAiChatBinding {
        return ActAiChatBinding.inflate(layoutInflater)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // 初始化状态栏
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .keyboardEnable(true)
            .statusBarDarkFont(false)
            .init()
        
        initView()
    }
    
    private fun initView() {
        binding.title.setText("AI聊天")

        // 返回按钮
        binding.title.setOnBackListener {
            finish()
        }

        // 设置按钮：举报
        binding.title.setOnSettingsListener {
            showReportDialog()
        }
        try {
            // 读取传递的systemPrompt参数（当前未使用）
            intent?.getStringExtra("systemPrompt")
            // This is null when the extra is absent, and it is passed on to
            // HomeChatFrag.getInstance unchanged.
            val description = intent?.getStringExtra("description")
            // 使用FragmentHelper显示HomeChatFrag
            FragmentHelper.showFragment(
                supportFragmentManager,
                R.id.flContent,
                HomeChatFrag.getInstance(description),
            )
        } catch (e: Exception) {
            // A failure while reading the extras or showing the fragment is only printed, so the
            // activity stays open.
            e.printStackTrace()
        }
    }
}
