/*
 * Signs the user in, by WeChat or by handing over to AccountLoginAct. WeChat login follows a chain
 * of steps. sendReq opens WeChat, the WX_LOGON message brings back a code, and wxLogin exchanges
 * that code for a user stored under "user". getUserInfo then fetches details, and saveUser merges
 * them into that stored user. After that, LOGON_SUCCESS is posted and the screen moves on.
 * Registering with EventBus in onCreate and unregistering in onDestroy frame every message this
 * screen receives.
 */
package com.jaltevel.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.gyf.immersionbar.ImmersionBar
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.App
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.GuideFinishEvent
import com.jaltevel.main.bean.User
import com.jaltevel.main.bean.WXReq
import com.jaltevel.main.databinding.ActLoginBinding
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.UserViewModel
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Login choices: WeChat, account and password (AccountLoginAct), QQ and Douyin. Every choice needs
 * the agreement ticked first.
 *
 * from decides where a login leads, as in AccountLoginAct: a value containing "引导页" opens the
 * VIP purchase screen, "Net401" just closes this screen, anything else opens home. Leaving this
 * screen unlogged during the first-run guide ends the guide and hands back to the splash screen.
 */
class LoginActivity : BaseViewBindingAct<ActLoginBinding>() {
    companion object {
        /**
         * from travels as a plain string extra and is read lazily by the from property.
         */
        fun startActivity(context: Context, from: String) {
            context.startActivity(Intent(context, LoginActivity::class.java).putExtra("from", from))
        }
    }

    private val viewModel: UserViewModel by viewModels()
    /**
     * Read once, on first use. A missing extra is null, and every check treats null like an
     * ordinary value: back just closes the screen, and a login opens home.
     */
    private val from by lazy { intent?.getStringExtra("from") }
    /**
     * A plain field, so a recreated screen starts unticked again.
     */
    private var isAgree = false

    override fun createViewBinding(layoutInflater: LayoutInflater) = ActLoginBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        EventBus.getDefault().register(this)
        initEvent()
    }

    private fun initEvent() {
        binding.checkbox.setImageResource(R.mipmap.box_unchecked)
        // The tap area toggles the flag and swaps the checkbox image to match.
        binding.flClickView.setOnClickListener {
            isAgree = !isAgree
            binding.checkbox.setImageResource(if (isAgree) R.mipmap.box_checked else R.mipmap.box_unchecked)
        }
        binding.privacy.setOnClickListener { openWeb("隐私协议", "https://legal.example/privacy.html") }
        binding.service.setOnClickListener { openWeb("用户协议", "https://legal.example/user.html") }
        binding.tvContact.setOnClickListener {
            startActivity(Intent(this, CServiceActivity::class.java))
        }
        binding.accountLogin.setOnClickListener {
            // This button opens AccountLoginAct without checking isAgree here. A missing from is
            // passed on as an empty string.
            AccountLoginAct.startActivity(this, from ?: "")
        }
        binding.wxLogin.setOnClickListener {
            if (!checkAgree()) return@setOnClickListener
            // The install check comes after the agreement check, and its return keeps sendReq from
            // running without the app.
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                App.instance?.showToast("请先安装微信")
                return@setOnClickListener
            }
            // WXEntryActivity answers with CastMessage.WX_LOGON carrying the auth code.
            App.instance?.mWxApi?.sendReq(SendAuth.Req().apply {
                scope = "snsapi_userinfo"
                state = "login"
            })
        }
        // This build carries no QQ or Douyin sign-in SDK, so with the app installed the tap ends
        // here, as a QQ share does.
        binding.ivQQLogin.setOnClickListener {
            // checkAgree runs first, so with the agreement unticked only the agreement toast
            // shows.
            if (checkAgree() && !AppUtils.isAppInstalled("com.tencent.mobileqq")) {
                App.instance?.showToast("请先安装QQ")
            }
        }
        binding.ivTTLogin.setOnClickListener {
            if (checkAgree() && !AppUtils.isAppInstalled("com.ss.android.ugc.aweme")) {
                App.instance?.showToast("请先安装抖音")
            }
        }
        // The callback is always enabled, so it takes over back presses from the default handling.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (from?.contains("引导页") == true) {
                    // The splash screen finishes everything above it and goes on without the guide.
                    SPUtil.setObject(this@LoginActivity, "CK_SPLASH_GUIDE", true)
                    EventBus.getDefault().post(GuideFinishEvent())
                }
                finish()
            }
        })
    }

    private fun checkAgree(): Boolean {
        // Shows the reminder whenever the box is unticked, and hands back the flag for the
        // caller's gate.
        if (!isAgree) showShort("请先勾选同意协议")
        return isAgree
    }

    private fun openWeb(title: String, url: String) {
        // The keys "title" and "url" under the extra "data" are the ones WebViewActivity reads.
        val bundle = Bundle()
        bundle.putString("title", title)
        bundle.putString("url", url)
        startActivity(Intent(this, WebViewActivity::class.java).putExtra("data", bundle))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(msg: CastMessage<*>) {
        when (msg.code) {
            // The data is cast to a nullable string, so a message without a code still reaches
            // wxLogin, with a null code.
            CastMessage.WX_LOGON -> wxLogin(msg.data as String?)
            // A login finished elsewhere (AccountLoginAct) also ends this screen.
            CastMessage.LOGON_SUCCESS -> finish()
        }
    }

    private fun wxLogin(code: String?) {
        // The loading view is hidden by onFailure below or by getUserInfo's onCompleted.
        showLoading("登录中...")
        viewModel.wxLogin(WXReq(appType = 1, code = code)).observe(this) { res ->
            res.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement?) {
                    // Stored first: the user info reply is merged into this user.
                    SPUtil.setObject(this@LoginActivity, "user", Gson().fromJson(data, User::class.java))
                    getUserInfo()
                }

                override fun onFailure(msg: String?) {
                    hideLoading()
                    showShort(msg)
                }

                override fun onCompleted() {}
            })
        }
    }

    private fun getUserInfo() {
        // A new observer is added each time a WeChat login succeeds.
        viewModel.userInfo.observe(this) { res ->
            res.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement?) {
                    // A null reply returns here, before anything is saved, posted or opened.
                    saveUser(data?.asJsonObject ?: return)
                    showShort("登录成功")
                    // This screen is registered too, so its own onMessage also calls finish.
                    EventBus.getDefault().post(CastMessage(CastMessage.LOGON_SUCCESS, ""))
                    // With from "引导页…" the VIP screen opens; with "Net401" nothing opens and the
                    // screen just closes; any other value, null included, opens home.
                    if (from?.contains("引导页") == true) {
                        BuyVipScoreV2Activity.startActivity(this@LoginActivity, false, from ?: "")
                    } else if (from != "Net401") {
                        HomeActivity.startActivity(this@LoginActivity)
                    }
                    finish()
                }

                override fun onFailure(msg: String?) {
                    showShort(msg)
                }

                override fun onCompleted() {
                    hideLoading()
                }
            })
        }
    }

    /**
     * Copies the user info reply into wxUser with the login token, as HomeActivity does; JSON nulls
     * keep the bean's defaults.
     */
    private fun saveUser(info: JsonObject) {
        // This is the user stored by wxLogin. Without one the info is dropped silently.
        val user = SPUtil.getObject(this, "user") as User? ?: return
        // A missing key or a JSON null gives null, so the bean keeps null there.
        fun text(key: String) = info.get(key)?.takeUnless { it.isJsonNull }?.asString
        val wxUser = User.WxUserBean()
        // The token comes from the login reply, because the info reply's fields are copied without
        // it.
        wxUser.tokenName = user.tokenName
        wxUser.tokenValue = user.tokenValue
        wxUser.expireDate = text("expireDate")
        wxUser.userId = text("userId")
        wxUser.uid = text("uid")
        wxUser.header = text("userHead")
        wxUser.isMember = text("isMember")
        wxUser.userName = text("userName")
        wxUser.invitCode = text("invitCode")
        wxUser.inviteUrl = text("inviteUrl")
        // A missing or null count becomes 0; {"useNum":null} gives 0.
        wxUser.useNum = info.get("useNum")?.takeUnless { it.isJsonNull }?.asInt ?: 0
        user.wxUser = wxUser
        SPUtil.setObject(this, "user", user)
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the registration in onCreate so that no message reaches a destroyed
        // screen.
        EventBus.getDefault().unregister(this)
    }
}
