/*
 * Shows the signed-in user's invitation code, referral link and usage counts, and lets the user
 * copy or share them. On view creation the fragment wires its click handlers and fills the fields
 * from the stored user object. It then subscribes to the view model's usage data, and each
 * successful response replaces useInfo and fills the fields again. onMessage either subscribes to
 * that data again or refills the fields, depending on the message code. Each click first checks
 * for a stored user with a non-empty token, and otherwise opens a dialog offering to start the
 * login screen.
 */
package com.jaltevel.main.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.UseInfo
import com.jaltevel.main.bean.User
import com.jaltevel.main.databinding.FragInviteBinding
import com.jaltevel.main.nicedialog.ConformDialog
import com.jaltevel.main.utils.CopyLinkTextHelper
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.ShareUtils
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.UserViewModel
import com.google.gson.JsonElement
import com.gyf.immersionbar.ImmersionBar

/**
 * Serves as its own click listener for the five copy and share views.
 */
class InviteFrag : BaseViewBindingFragment<FragInviteBinding>(),View.OnClickListener {


    private val mViewModel: UserViewModel by viewModels()
    /**
     * Holds the counts shown on screen; it starts as a fresh UseInfo so checkLogin can fill the
     * fields before any response, and is replaced whole on each successful usage response.
     */
    var useInfo =UseInfo()


    companion object {
        fun getInstance(): InviteFrag = InviteFrag()
    }


    /**
     * initView runs first, so the fields are filled from the stored user before initData
     * subscribes to usage data.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

     fun initView() {
        // Binds the status bar spacer view and keeps the status bar text light.
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        binding.apply {
            cpInvite.setOnClickListener(this@InviteFrag)
            cpLink.setOnClickListener(this@InviteFrag)
            shareWx.setOnClickListener(this@InviteFrag)
            shareCircleWx.setOnClickListener(this@InviteFrag)
            shareQq.setOnClickListener(this@InviteFrag)
        }
        checkLogin()
    }

    private fun initData() {

        getUseNum()
    }

    /**
     * Logged in means a stored "user" object with a non-empty tokenValue; then code and link come
     * from wxUser and the counts from useInfo. Before any usage response, the counts show a fresh
     * UseInfo's defaults. Otherwise every field shows "-".
     */
    fun checkLogin(){
        val user = SPUtil.getObject(activity, "user") as User?
        if (user != null && !TextUtils.isEmpty(user.tokenValue)) {
            binding.apply {
             invitationCode.text = user.wxUser?.invitCode
             referralLink.text = user.wxUser?.inviteUrl
                // Prefixing "" turns each count into text, so an inviteNum of 3 displays as "3".
                inviteNum.text=""+useInfo.inviteNum
                freeNum.text=""+useInfo.total
                useNum.text=""+useInfo.usable
            }
        } else {
            binding.apply {
                invitationCode.text = "-"
                referralLink.text = "-"
                inviteNum.text="-"
                freeNum.text="-"
                useNum.text="-"
            }
        }

    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops with the view. Success parses the
     * data into useInfo and refills the fields through checkLogin. Completion and failure do
     * nothing, so the fields keep their previous values.
     */
    private fun getUseNum() {
        if (isDetached){
            return
        }
        mViewModel.useNum.observe(viewLifecycleOwner){
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    // The Gson JsonElement is turned into a JSON string and parsed again by
                    // fastjson into UseInfo.
                    useInfo = JSON.parseObject(data.toString(), object : TypeReference<UseInfo>() {})
                    checkLogin()
                }

                override fun onCompleted() {}

                override fun onFailure(msg: String) {}
            })
        }
    }



    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragInviteBinding {
      return  FragInviteBinding.inflate(layoutInflater)
    }

    /**
     * The listed codes subscribe to usage data again; 4176 only refills the fields from the stored
     * user; a null message or any other code is ignored.
     */
    override fun onMessage(msg: CastMessage<*>?) {
        super.onMessage(msg)
        val integer = msg?.code
        when (integer) {
            4160,
            8192,
            4128,
            12288,
            16384,
            24576,
            4144 -> {
                getUseNum()
            }
            4176 -> {
                checkLogin()
            }
            else -> {}
        }
    }


    /**
     * Uses the same test as checkLogin and rereads SPUtil on every access, so a login finished
     * elsewhere counts at the next click.
     */
    private val isLogin: Boolean
        get() {
            val user = SPUtil.getObject(activity, "user") as User?
            return if (user != null && !TextUtils.isEmpty(user.tokenValue)) {
                true
            } else {
                false
            }
        }

    /**
     * Touching outside does not dismiss the dialog; confirming starts LoginActivity with the extra
     * "from" set to "Net401".
     */
    private fun unLoginTips(){
        ConformDialog("温馨提示", "您当前还未登录，是否登录?") {
                val bundle = Bundle()
                bundle.putString("from", "Net401")
                ActivityUtils.startActivity(bundle, LoginActivity::class.java)
            }.setOutCancel(false).show(childFragmentManager)
    }

    /**
     * Each branch rereads the stored user. Copy branches put the code or link on the clipboard,
     * record a statistics event and show a toast. Share branches differ only in the platform key
     * and the label recorded with the event.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.cp_invite) {
            if (isLogin) {
                val   user = SPUtil.getObject(activity, "user") as User?
                CopyLinkTextHelper.getInstance(context).CopyText(user?.wxUser?.invitCode)
                UMEvent.doStatistics("event_invite_copy_code")
                showShort("复制成功")
            } else {
                 unLoginTips()
            }
        } else if (v.id == R.id.cp_link) {
            if (isLogin) {
                val   user = SPUtil.getObject(activity, "user") as User?
                CopyLinkTextHelper.getInstance(context).CopyText(user?.wxUser?.inviteUrl)
                UMEvent.doStatistics("event_invite_copy_url")
                showShort("复制成功")
            } else {
                unLoginTips()
            }
        } else if (v.id == R.id.share_wx) {
            if (isLogin) {
                val   user = SPUtil.getObject(activity, "user") as User?
                val thumb = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                // Kotlin string concatenation writes "null" in place of the code when wxUser or
                // invitCode is null.
                val description = "邀请码：" + user?.wxUser?.invitCode + "，欢迎来到" + AppUtils.getAppName() + "，智能创作一键成片!"
                UMEvent.doStatistics("event_invite_share",
                    mutableMapOf(Pair("share_platform","微信好友")))
                // The share carries the referral link as its URL, the app name as its title, and
                // the description built above.
                ShareUtils.shareUrl(requireActivity(),
                    "WEIXIN",
                    user?.wxUser?.inviteUrl,
                    AppUtils.getAppName(),
                    thumb,
                    description)
            } else {
                unLoginTips()
            }
        } else if (v.id == R.id.share_circle_wx) {
            if (isLogin) {
                val   user = SPUtil.getObject(activity, "user") as User?
                val thumb = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                val description = "邀请码：" + user?.wxUser?.invitCode + "，欢迎来到" + AppUtils.getAppName() + "，智能创作一键成片!"
                UMEvent.doStatistics("event_invite_share",
                    mutableMapOf(Pair("share_platform","微信朋友圈")))
                ShareUtils.shareUrl(requireActivity(),
                    "WEIXIN_CIRCLE",
                    user?.wxUser?.inviteUrl,
                    AppUtils.getAppName(),
                    thumb,
                    description)
            } else {
                unLoginTips()
            }
        } else if (v.id == R.id.share_qq) {
            if (isLogin) {
                val   user = SPUtil.getObject(activity, "user") as User?
                val thumb = BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher)
                val description = "邀请码：" + user?.wxUser?.invitCode + "，欢迎来到" + AppUtils.getAppName() + "，智能创作一键成片!"
                UMEvent.doStatistics("event_invite_share",
                    mutableMapOf(Pair("share_platform","QQ好友")))
                ShareUtils.shareUrl(requireActivity(),
                    "QQ",
                    user?.wxUser?.inviteUrl,
                    AppUtils.getAppName(),
                    thumb,
                    description)
            } else {
                unLoginTips()
            }
        }
    }



}
