/*
 * Shows an about screen with an immersive status bar, a back action that returns to the previous
 * screen, and a label with the app's version and channel.
 */
package com.jaltevel.main.activity.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.blankj.utilcode.util.AppUtils
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.databinding.ActivityAboutUsBinding
import com.jaltevel.main.utils.channel
import com.gyf.immersionbar.ImmersionBar

class AboutUsAct : BaseViewBindingAct<ActivityAboutUsBinding>() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, AboutUsAct::class.java))
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityAboutUsBinding {
        return ActivityAboutUsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        binding.titleBar.setOnBackListener { onBackPressed() }

        // Joins the version name and the channel value with a hyphen; for example, version name
        // 2.1.0 with channel x gives v2.1.0-x.
        binding.tvAppVersion.text = "v${AppUtils.getAppVersionName()}-${channel}"
    }
}
