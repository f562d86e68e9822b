/*
 * Builds the settings screen: links to the about page, the two agreement pages shown in
 * WebViewActivity, a contact dialog, and account exit or cancellation. onCreate registers with
 * EventBus before initView sets the status bar, the title, the button visibility through
 * checkLogin, and the click listeners. onClick then routes each tap by view id. Exit and
 * cancellation each go through a confirm dialog and then observe a UserViewModel call. On success
 * the stored "user" is removed, LOGIN_OUT is posted after 500 ms and the activity finishes. The
 * stored user, read by checkLogin, decides whether those two buttons show at all.
 */
package com.jaltevel.main.activity.user

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import com.jaltevel.main.R
import com.jaltevel.main.activity.WebViewActivity
import com.jaltevel.main.base.App
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.User
import com.jaltevel.main.databinding.ActSettingsBinding
import com.jaltevel.main.nicedialog.ConformDialog
import com.jaltevel.main.nicedialog.ContactUsDialog
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.viewmodel.UserViewModel
import com.google.gson.JsonElement
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SettingsActivity : BaseViewBindingAct<ActSettingsBinding>(), View.OnClickListener {

    /**
     * Scoped to this activity; each loginOut or userLogoff call observes a new result with this
     * activity as the lifecycle owner.
     */
    private val mViewModel by viewModels<UserViewModel>()

    override fun createViewBinding(layoutInflater: LayoutInflater): ActSettingsBinding {
        return ActSettingsBinding.inflate(layoutInflater)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered for the activity's whole life and unregistered in onDestroy, so message code
        // LOGON_SUCCESS can refresh the logout and cancel-account buttons while this screen is open.
        EventBus.getDefault().register(this)
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        binding.title.setOnBackListener { finish() }
        binding.title.setText("设置")
        checkLogin()
        binding.aboutUs.setOnClickListener(this)
        binding.privacy.setOnClickListener(this)
        binding.userAgree.setOnClickListener(this)
        binding.contactUs.setOnClickListener(this)
        binding.accountCancel.setOnClickListener(this)
        binding.exit.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // A new bundle is made on every click, but only the two agreement branches fill it;
        // WebViewActivity gets it under the "data" extra with "title" and "url" keys.
        val bundle = Bundle()
        when (v.id) {
            R.id.aboutUs -> {
                AboutUsAct.startActivity(this)
            }
            R.id.privacy -> {
                bundle.putString("title", "隐私协议")
                bundle.putString("url", "https://app.example/privacy.html")
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("data", bundle)
                startActivity(intent)
            }
            R.id.userAgree -> {
                bundle.putString("title", "用户协议")
                bundle.putString("url", "https://app.example/user.html")
                val intent = Intent(this, WebViewActivity::class.java)
                intent.putExtra("data", bundle)
                startActivity(intent)
            }
            R.id.contactUs -> {
                ContactUsDialog().setMargin(48).show(supportFragmentManager)
            }
            R.id.account_cancel -> {
                // The lambda passed to ConformDialog is the only path to userLogoff, and
                // setOutCancel(false) is applied before the dialog is shown.
                ConformDialog("确定注销账号?") {
                    userLogoff()
                }.setOutCancel(false).show(supportFragmentManager)
            }
            R.id.exit -> {
                ConformDialog("确定退出登录?") {
                    loginOut()
                }.setOutCancel(false).show(supportFragmentManager)
            }
        }
    }

    /**
     * On success this waits 500 ms, then clears the stored "user", posts LOGIN_OUT and closes.
     * Failure leaves everything unchanged and the screen open.
     */
    private fun loginOut() {
        mViewModel.loginOut().observe(this) {
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    // Handler() binds to the looper of the calling thread, which is the main
                    // thread here because LiveData observers run there, so the delayed block may
                    // touch the activity.
                    val handler = Handler()
                    handler.postDelayed({
                        SPUtil.removeByKey(App.getInstance(), "user")
                        EventBus.getDefault().post(CastMessage(CastMessage.LOGIN_OUT, ""))
                        finish()
                    }, 500)
                }

                override fun onCompleted() {}

                override fun onFailure(msg: String) {}
            })
        }
    }

    /**
     * Differs from loginOut in order: the stored "user" is removed at once on success, and only
     * the LOGIN_OUT post and finish wait 500 ms. Failure and completion are ignored, so a failed
     * request leaves the screen as it was.
     */
    private fun userLogoff() {
        mViewModel.userLogoff().observe(this) {
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    SPUtil.removeByKey(App.getInstance(), "user")
                    val handler = Handler()
                    handler.postDelayed({
                        EventBus.getDefault().post(CastMessage(CastMessage.LOGIN_OUT, ""))
                        finish()
                    }, 500)
                }

                override fun onCompleted() {}

                override fun onFailure(msg: String) {}
            })
        }
    }

    private fun checkLogin() {
        // Both buttons show only when a stored user exists with a non-empty tokenValue; a saved
        // user with an empty token hides both, just as no user does. Runs from initView and again
        // on LOGON_SUCCESS.
        val user: User? = SPUtil.getObject(this, "user") as User?
        if (user != null && !TextUtils.isEmpty(user.tokenValue)) {
            binding.accountCancel?.visibility = View.VISIBLE
            binding.exit?.visibility = View.VISIBLE
        } else {
            binding.accountCancel?.visibility = View.GONE
            binding.exit?.visibility = View.GONE
        }
    }

    /**
     * MAIN thread mode lets checkLogin change view visibility safely from a post made on any
     * thread; every other message code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(msg: CastMessage<*>) {
        when (msg.code) {
            CastMessage.LOGON_SUCCESS -> {
                checkLogin()
            }
            else -> {}
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate; without it EventBus would keep delivering to,
        // and holding, a destroyed activity.
        EventBus.getDefault().unregister(this)
    }
}
