/*
 * Handles account-and-password login and then loads the user's profile. Input is checked in order:
 * account, password, then the agreement toggle. The view model's login call runs in a coroutine.
 * On success, the login result is saved under the "user" key and the profile is fetched. The
 * profile is merged into that stored user and saved again, a login event is broadcast, and the
 * next screen is chosen from the caller's "from" extra before the activity finishes.
 */
package com.jaltevel.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.User
import com.jaltevel.main.databinding.ActivityAccountLoginBinding
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.viewmodel.AccountLoginModel
import com.google.gson.JsonElement
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class AccountLoginAct : BaseViewBindingAct<ActivityAccountLoginBinding>() {
    companion object {
        /**
         * The "from" extra records which caller opened the screen. After a successful login it
         * decides where the user is sent next.
         */
        fun startActivity(context: Context, from: String) {
            val intent = Intent(context, AccountLoginAct::class.java)
            intent.putExtra("from", from)
            context.startActivity(intent)
        }
    }
    /**
     * Login is refused until the agreement toggle sets this to true. It is reset to false every
     * time the view is initialised.
     */
    private var isAgree: Boolean = false
    /**
     * Read lazily, so the intent is first consulted only when routing after the profile loads. It
     * is null when the extra was not supplied.
     */
    private val from by lazy {
        intent?.getStringExtra("from")
    }
    
    override fun createViewBinding(layoutInflater: LayoutInflater): ActivityAccountLoginBinding {
        return ActivityAccountLoginBinding.inflate(layoutInflater)
    }

    private val viewModel: AccountLoginModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        initView()
        initEvent()
    }

    private fun initView() {
        isAgree = false
        binding.checkbox.isSelected = false
    }

    private fun initEvent() {

        binding.titleBar.setOnBackListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.flClickView.setOnClickListener {
            // The swapped icon is the only visual sign of the flag. Each tap flips it.
            isAgree = !isAgree
            binding.checkbox.setImageResource(if (isAgree) R.mipmap.box_checked else R.mipmap.box_unchecked)
        }
        binding.privacy.setOnClickListener {
            // Both agreement links open WebViewActivity with a Bundle under "data" that holds a
            // "title" and a "url".
            val bundle = Bundle()
            bundle.putString("title", "隐私协议")
            bundle.putString("url", "https://legal.example/privacy.html")
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("data", bundle)
            startActivity(intent)
        }
        binding.service.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("title", "用户协议")
            bundle.putString("url", "https://legal.example/user.html")
            val intent = Intent(this, WebViewActivity::class.java)
            intent.putExtra("data", bundle)
            startActivity(intent)
        }

        // 登录
        binding.btnLoginNow.setOnClickListener {
            KeyboardUtils.hideSoftInput(binding.etPassword)
            var account = binding.etPhone.text?.toString()?.trim()
            var password = binding.etPassword.text?.toString()?.trim()
            // Checks run account, then password, then agreement. The first failure shows a toast
            // and aborts the click.
            if (account.isNullOrBlank()) {
                showShort("请输入账号")
                return@setOnClickListener
            }
            if (password.isNullOrBlank()) {
                showShort("请输入密码")
                return@setOnClickListener
            }
            if (!isAgree) {
                showShort("请先勾选同意协议")
                return@setOnClickListener
            }
            // The call runs in lifecycleScope, so it is cancelled if the activity is destroyed. A
            // null or unsuccessful result leaves the screen as it is, with no message.
            lifecycleScope.launch {
                viewModel.accountLogin(account, password)?.let {
                    if (it.isSuccess) {
                        // This is stored before the profile request because getUserInfo reads the
                        // token name and value back from this saved object.
                        SPUtil.setObject(this@AccountLoginAct, "user", it.data)
                        getUserInfo()
                    }
                }
            }
        }

    }
    private fun getUserInfo() {
        // The observer is tied to this activity's lifecycle. handler routes each Resource to the
        // success, failure or completion callback.
        viewModel.userInfo.observe(this) { source ->
            source.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    val asJsonObject = data.asJsonObject
                    val user = SPUtil.getObject(this@AccountLoginAct, "user") as User?
                    val wxUser = User.WxUserBean()
                    wxUser.tokenName = user?.tokenName //调用登录接口返回的
                    wxUser.tokenValue = user?.tokenValue //调用登录接口返回的
                    // A field is copied only when its JSON value is not null, so null values keep
                    // the WxUserBean defaults. Every field is read as a string except useNum,
                    // which is read as an Int.
                    if (!asJsonObject.get("expireDate").isJsonNull) {
                        wxUser.expireDate = asJsonObject.get("expireDate").asString
                    }
                    if (!asJsonObject.get("userId").isJsonNull) {
                        wxUser.userId = asJsonObject.get("userId").asString
                    }
                    if (!asJsonObject.get("uid").isJsonNull) {
                        wxUser.uid = asJsonObject.get("uid").asString
                    }
                    if (!asJsonObject.get("userHead").isJsonNull) {
                        wxUser.header = asJsonObject.get("userHead").asString
                    }
                    if (!asJsonObject.get("isMember").isJsonNull) {
                        wxUser.isMember = asJsonObject.get("isMember").asString
                    }
                    if (!asJsonObject.get("userName").isJsonNull) {
                        wxUser.userName = asJsonObject.get("userName").asString
                    }
                    if (!asJsonObject.get("invitCode").isJsonNull) {
                        wxUser.invitCode = asJsonObject.get("invitCode").asString
                    }

                    if (!asJsonObject.get("inviteUrl").isJsonNull) {
                        wxUser.inviteUrl = asJsonObject.get("inviteUrl").asString
                    }
                    if (!asJsonObject.get("useNum").isJsonNull) {
                        wxUser.useNum = asJsonObject.get("useNum").asInt
                    }
                    // Saving again replaces the bare login result with one that carries the
                    // profile. If no user was stored, nothing is attached.
                    user?.wxUser = wxUser
                    SPUtil.setObject(this@AccountLoginAct, "user", user)
                    showShort("登录成功")
                    // Other components subscribed on the default EventBus receive LOGON_SUCCESS
                    // with an empty payload.
                    EventBus.getDefault().post(CastMessage(CastMessage.LOGON_SUCCESS, ""))
                    // Routing works like this: a "from" containing the checked marker opens
                    // BuyVipScoreV2Activity. "Net401" opens nothing, so finish() returns to the
                    // screen below. Any other value, including null, opens HomeActivity.
                    if (from?.contains("引导页") == true) {
                        BuyVipScoreV2Activity.startActivity(this@AccountLoginAct, false, from ?: "")
                    } else if (from != "Net401") {
                        HomeActivity.startActivity(this@AccountLoginAct)
                    }
                    finish()
                }

                // A failed profile request is only logged. The login screen stays open even though
                // the login result is already saved.
                override fun onFailure(msg: String) {
                    ALog.E("请求失败>>$msg")
                }

                override fun onCompleted() {
                }
            })
        }
    }
}
