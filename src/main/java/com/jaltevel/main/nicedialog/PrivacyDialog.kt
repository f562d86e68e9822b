/*
 * Builds the first-run privacy consent dialog and reports the user's choice through a callback.
 * The init block fills a fixed permission list. When the dialog's view is set up, convertView
 * binds that list to a vertical RecyclerView, builds the rule text with two tappable links that
 * open WebViewActivity, and wires the agree and disagree buttons. The listener must be attached
 * through the companion's show before display, or the result goes nowhere. Agreeing also persists
 * a flag in SPUtil so callers can later check whether consent was given.
 */
package com.jaltevel.main.nicedialog

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.WebViewActivity
import com.jaltevel.main.utils.ColorClickableSpan
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.SpannableStringUtils
import com.jaltevel.main.utils.parseColor

class PrivacyDialog : BaseNiceDialog(){
    private var onPrivacyStateListener : OnPrivacyStateListener ?= null
    /**
     * Lazy, but the init block touches it at construction, so it is filled at once and holds
     * exactly four entries per instance.
     */
    private val permissionBeans:MutableList<PermissionBean> by lazy {
        mutableListOf()
    }
    private var adapter : PermissionAdapter ?= null
    override fun intLayoutId(): Int = R.layout.dialog_privacy

    /**
     * Runs once per instance, so rebinding the view reuses these rows rather than appending more.
     */
    init {
        permissionBeans.add(PermissionBean("手机/电话权限","为了正常识别手机设备、运营商网络和本机手机号，进行手机认证，保证账号安全"))
        permissionBeans.add(PermissionBean("存储权限","实现下载图片、或视频的缓存和使用，降低流量消耗"))
        permissionBeans.add(PermissionBean("相机权限","实现拍照、拍摄视频功能"))
        permissionBeans.add(PermissionBean("读取已安装包名列表","穿山甲广告 SDK 会收集已安装包名列表"))
    }

    /**
     * Builds the RecyclerView first, then the text and buttons. The holder may be null, and every
     * view lookup is null-safe, so a missing view leaves that part unbound instead of throwing.
     */
    override fun convertView(holder: ViewHolder?, dialog: BaseNiceDialog?) {
        initRecyclerView(holder)
        val tv = holder?.getView<TextView>(R.id.tv_rule_two)
        val btnAgree = holder?.getView<TextView>(R.id.btn_agree)
        val btnDisagree = holder?.getView<TextView>(R.id.btn_disagree)
        val appName = getString(R.string.app_name)
        // Each setTextSize, setForegroundColor, setClickSpan or setBold call styles only the
        // segment added by the append just before it. Both links put a Bundle with title and url
        // under the "data" extra, which WebViewActivity reads.
        val ruleText = SpannableStringUtils.getBuilder(
            "请您在使用${AppUtils.getAppName()}提供的服务前，请仔细阅读\n",
            context
        ).append("《用户协议》").setTextSize(13,true).setClickSpan(object : ColorClickableSpan(
            R.color.color_4f7fff,
            context
        ) {
            override fun onClick(widget: View) {
                this@PrivacyDialog.startActivity(Intent(this@PrivacyDialog.context, WebViewActivity::class.java).apply {
                    putExtra("data", Bundle().apply {
                        putString("title", "用户协议")
                        putString("url", "https://docs.example/user.html")
                    })
                })
            }
        }).append("和").setForegroundColor("#9c9da2".parseColor()).setTextSize(13,true)
            .append("《隐私政策》").setTextSize(13,true).setClickSpan(object : ColorClickableSpan(
            R.color.color_4f7fff,
            context
        ) {
            override fun onClick(widget: View) {
                this@PrivacyDialog.startActivity(Intent(this@PrivacyDialog.context, WebViewActivity::class.java).apply {
                    putExtra("data", Bundle().apply {
                        putString("title", "隐私协议")
                        putString("url", "https://docs.example/privacy.html")
                    })
                })
            }
        }).append("，当您选择【同意并进入】即表示您已充分阅读、理解并接受前述全部内容。我们将严格按照前述政策，为您提供更好的服务。\n")
            .append("如果您未满14周岁，请务必征得您监护人的明示同意。\n监护人同意并继续使用${appName}APP，视为监护人已明示同意。\n").append("此外,在首次安装${appName}时，我们会询问是否授权一下权限：\n")
            .append("我们可能会申请您的 ").append("读取手机状态 权限，包含IMEI/MAC/Android ID/IDFA/OpenUDID/GUID/SIM卡IMSI/IP信息，").setBold().append("向您展示或推荐个性化(而非普通推送)广告").create()
        tv?.text = ruleText
        // Without LinkMovementMethod the two ClickableSpans draw in link colour but never receive
        // taps.
        tv?.movementMethod = LinkMovementMethod.getInstance()
        btnAgree?.setOnClickListener {
            context?.apply {
                // Writes the flag only while the fragment still has a context; if it is detached,
                // the flag is skipped but the dialog still closes and the listener is still told
                // true.
                SPUtil.setObject(this, "AGREE_PRIVACY", true)
            }
            dismissAllowingStateLoss()
            // On agree, the dialog is dismissed before the listener runs. The disagree path below
            // uses the opposite order.
            onPrivacyStateListener?.onPrivacyStateListener(true)
        }
        btnDisagree?.setOnClickListener {
            onPrivacyStateListener?.onPrivacyStateListener(false)
            dismissAllowingStateLoss()
        }
    }

    private fun initRecyclerView(holder: ViewHolder?) {
        // A new adapter is created on every view bind, over the same permissionBeans list.
        adapter = PermissionAdapter(permissionBeans)
        val recyclerView = holder?.getView<RecyclerView>(R.id.rv_permission_content)
        recyclerView?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView?.adapter = adapter
    }

    /**
     * Sends the bundle under the same "data" key the link handlers use. It adds
     * FLAG_ACTIVITY_NEW_TASK, which they do not.
     */
    fun startAct(act: Class<*>?, bundle: Bundle?) {
        startActivity(Intent(context, act).apply {
            putExtra("data",bundle)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        })
    }

    interface OnPrivacyStateListener{
        fun onPrivacyStateListener(isAgree:Boolean)
    }

    companion object{
        /**
         * Attaches an empty arguments Bundle, so arguments is non-null on instances made here.
         */
        private fun newInstance(): PrivacyDialog {
            val dialog = PrivacyDialog()
            val arguments = Bundle()
            dialog.arguments = arguments
            return dialog
        }

        /**
         * Only builds the dialog and stores the listener; displaying it is left to the caller.
         */
        fun show(onPrivacyStateListener: OnPrivacyStateListener): PrivacyDialog {
            return newInstance().apply {
                this.onPrivacyStateListener = onPrivacyStateListener
            }
        }
    }
}
