/*
 * Shows the invite screen by placing InviteFrag into flContent below a title bar whose back button
 * closes the activity. The status bar uses light icons and is sized through viewStatus.
 */
package com.jaltevel.main.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActInviteBinding
import com.jaltevel.main.fragment.InviteFrag
import com.jaltevel.main.utils.FragmentHelper
import com.gyf.immersionbar.ImmersionBar

/**
 * 邀请活动页面
 */
class InviteActivity : BaseViewBindingAct<ActInviteBinding>() {

    /**
     * Lazy, so the activity creates at most one fragment instance.
     */
    private val inviteFrag: InviteFrag by lazy { InviteFrag() }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActInviteBinding {
        return ActInviteBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        // This runs after the status bar setup, so the fragment loads into a container that
        // already sits below the status area.
        FragmentHelper.showFragment(supportFragmentManager, R.id.flContent, inviteFrag)
        binding.titleBar.setOnBackListener { onBackPressed() }
    }

    companion object {

        /**
         * Adds no extras and calls startActivity on the caller's own context.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, InviteActivity::class.java)
            context.startActivity(intent)
        }

    }
}
