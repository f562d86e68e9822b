/*
 * Hosts the main screen: four tab fragments share one container, and each tab tap hides all of
 * them, shows one and caps the rest at STARTED, so only the visible fragment is RESUMED. onCreate
 * adds the fragments, selects the home tab, checks the version unless SPUtil reports review mode,
 * and loads the user. A coroutine then stores config values in SPUtil and shows a rotating screen
 * ad, followed by a VIP dialog at most once a day. EventBus events for user updates, payments and
 * tab changes rerun getUserInfo or fake a tab tap; registration starts in onCreate and ends in
 * onDestroy.
 */
package com.jaltevel.main.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.R
import com.jaltevel.main.advertisement.getAdConfigItemList
import com.jaltevel.main.advertisement.showScreenAd
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.AdConfigInfoItem
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.bean.GetUserInfoSucEvent
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.bean.MainChangeTabEvent
import com.jaltevel.main.bean.PaySuccessEvent
import com.jaltevel.main.bean.UpdateUserInfoEvent
import com.jaltevel.main.bean.User
import com.jaltevel.main.bean.VersionInfo
import com.jaltevel.main.databinding.ActMainBinding
import com.jaltevel.main.fragment.home.AiVideoFragment
import com.jaltevel.main.fragment.home.HomeChatFrag
import com.jaltevel.main.fragment.home.HomeFrag
import com.jaltevel.main.fragment.home.MineFrag
import com.jaltevel.main.nicedialog.HomeVipActivityDialog
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.CheckClick
import com.jaltevel.main.utils.DateUtil
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.UserViewModel
import com.google.gson.JsonElement
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeActivity : BaseViewBindingAct<ActMainBinding>(), View.OnClickListener {
    /**
     * Tab indices compared against MainChangeTabEvent.tabIndex in onEvent.
     */
    companion object {
        const val TAB_HOME = 0
        const val TAB_CHAT = 1
        const val TAB_DRAW = 2
        const val TAB_VIDEO_CREATE = 3
        const val TAB_MINE = 4
        @JvmStatic fun startActivity(context: Context) = context.startActivity(Intent(context, HomeActivity::class.java))
    }

    /**
     * All four lazy fragments are first touched in initFrag, so each is built once during onCreate
     * and reused for the activity's whole life.
     */
    private val homeFrag: HomeFrag by lazy {
        HomeFrag.getInstance()
    }

    private val chatFrag: HomeChatFrag by lazy {
        HomeChatFrag.getInstance()
    }

    private val aiVideoFragment: AiVideoFragment by lazy {
        AiVideoFragment.getInstance()
    }

    private val mineFrag: MineFrag by lazy {
        MineFrag()
    }

    /**
     * A committed FragmentTransaction cannot be committed again, so initFrag commits this first
     * one and onClick replaces it with a fresh transaction on every tap.
     */
    private var transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
    private val mViewModel: UserViewModel by viewModels()
    private val configViewModel: ConfigViewModel by viewModels()
    /**
     * Kept in fields because observeForever is not bound to the lifecycle: getUserInfo detaches
     * the previous observer before adding a new one, and onDestroy detaches the last.
     */
    private var userInfoObserver: Observer<Resource<JsonElement>>? = null
    private var userInfoLiveData: LiveData<Resource<JsonElement>>? = null

    override fun createViewBinding(layoutInflater: LayoutInflater): ActMainBinding {
        return ActMainBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onCreate(savedInstanceState)
        initView()
        EventBus.getDefault().register(this)
        initData()
    }

    fun initView(){
        initFrag()
        binding.tvHome.setOnClickListener(this)
        binding.tvChat.setOnClickListener(this)
        binding.tvVideoCreate.setOnClickListener(this)
        binding.tvMine.setOnClickListener(this)
        // The first tab is selected through the normal onClick path. This runs after initFrag has
        // queued its commit.
        binding.tvHome.performClick()
        if (!SPUtil.isReviewModel(this)){
            getVersion()
        }
        // onResume also calls getUserInfo, so on first launch it runs twice; the second call
        // detaches the first observer and observes a new LiveData.
        getUserInfo()
    }

    private fun initData(){
        // The three config results are taken in order before anything is stored. lifecycleScope
        // cancels the block if the activity is destroyed, and the ad step waits for all three.
        lifecycleScope.launch {
            val infoRes = configViewModel.getConfig("jf")
            val paths: HttpRes<ConfigListItem>? = configViewModel.getConfigById(282)
            val drawSwitch = configViewModel.aiDrawSwitch()

            // A failed or missing result leaves whatever value was stored under this key earlier.
            if (infoRes?.isSuccess() == true) {
                val json = GsonUtils.toJson(infoRes.data)
                SPUtil.setValue(this@HomeActivity, "CK_USE_SCORE_NUMBER", json)
            }
            // Mine reads the drawing switch with getObject, so its JSON is stored as an object.
            if (drawSwitch?.isSuccess() == true) {
                // If the list is empty, firstOrNull gives null, and Gson writes the text "null" as
                // the stored value.
                SPUtil.setObject(this@HomeActivity, "CK_AI_DRAW_SWITCH", GsonUtils.toJson(drawSwitch.data?.firstOrNull()))
            }
            val listAd = getAdConfigItemList(this@HomeActivity)
            val listScreenAd = ArrayList<AdConfigInfoItem>()
            listAd.forEach {
                // Positions are trimmed first, so an ad whose position has surrounding whitespace
                // still matches.
                if (it.position?.trim()  == "首页_screen"){
                    listScreenAd.add(it)
                }
            }
            // This count picks which screen ad to show; this method only reads it and defaults to
            // 0. For example, with 3 matching ads and a stored count of 4, index 4 % 3 = 1 is
            // chosen.
            val homeScreenCount = SPUtil.getValue(this@HomeActivity, "CK_HOME_SCREEN_AD_COUNT", Int::class.java) ?: 0
            // With no matching ads, null is passed to showScreenAd.
            val screenAd = if (listScreenAd.isNotEmpty()) listScreenAd[homeScreenCount % listScreenAd.size] else null
            showScreenAd(this@HomeActivity, screenAd) {
                // After the screen ad, show the VIP activity dialog at most once a day
                val activityShowTime = SPUtil.getHomeActivityLastShowTime()
                // The dialog appears only when config 282 loaded, its listClass is non-blank, and
                // the last show was not on the same day. Both times are in milliseconds.
                if (paths?.isSuccess() == true){
                    // Example: a dialog shown at 23:00 and the app reopened at 08:00 the next day
                    // gives different days, so the dialog shows again.
                    if (!paths.data?.listClass.isNullOrBlank() && !DateUtil.isSameDay(
                            activityShowTime,
                            System.currentTimeMillis())){
                        HomeVipActivityDialog.getInstance(paths.data?.listClass ?: "")
                            .setWidth(-1).setHeight(-2).setMargin(28).setOutCancel(false)
                            .show(supportFragmentManager)
                        // The time is saved right after show is called, so closing the dialog at
                        // once still uses up that day's showing.
                        SPUtil.setHomeActivityShowTime()
                    }
                }
            }
        }
    }
    private fun getVersion(){
        val versionBean = mViewModel.version()
        // The observer is bound to this activity's lifecycle; getVersion is called only from
        // initView, so only one is attached.
        versionBean.observe(this, { it ->
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    try {
                        // A payload that fastjson cannot parse throws, is printed and is otherwise
                        // ignored, so checkVersion is skipped.
                        val info = JSON.parseObject(data.toString(), object : TypeReference<VersionInfo>() {})
                        info?.let { checkVersion(it) }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                override fun onFailure(msg: String) {
                    LogUtils.eTag("version",msg)
                }
                override fun onCompleted() { }
            })
        })
    }

    /**
     * All four fragments are added and hidden in one transaction. The performClick in initView
     * then commits a second transaction that shows home; transactions run in commit order, so the
     * show comes after the adds.
     */
    private fun initFrag(){
        transaction.add(R.id.frg_container, homeFrag)
        transaction.add(R.id.frg_container, chatFrag)
        transaction.add(R.id.frg_container, aiVideoFragment)
        transaction.add(R.id.frg_container, mineFrag)
        hideFrag(transaction)
        transaction.setMaxLifecycle(homeFrag, Lifecycle.State.RESUMED)
        transaction.setMaxLifecycle(chatFrag, Lifecycle.State.STARTED)
        transaction.setMaxLifecycle(aiVideoFragment, Lifecycle.State.STARTED)

        transaction.setMaxLifecycle(mineFrag, Lifecycle.State.STARTED)
        transaction.commitAllowingStateLoss()
    }

    /**
     * Only queues hide operations on the given transaction; the caller shows one fragment and
     * commits in that same transaction.
     */
    private fun hideFrag(transaction: FragmentTransaction) {
        transaction.hide(homeFrag)
        transaction.hide(chatFrag)
        transaction.hide(aiVideoFragment)

        transaction.hide(mineFrag)
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key goes through the exit check; all other keys keep the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitApp(keyCode, event)
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    private fun exitApp(keyCode: Int, event: KeyEvent): Boolean {
        // When CheckClick.isExitApp() is true, every activity is finished and the default back
        // handling runs. Otherwise the press only shows a toast and returns false without calling
        // super.
        return if (CheckClick.isExitApp()) {
            ActivityUtils.finishAllActivities()
            super.onKeyDown(keyCode, event)
        } else {
            showShort("再次点击回到桌面")
            false
        }
    }

    private fun getUserInfo() {
        // The token comes from the cached "user" object; with no cached user, wxUser or token, no
        // request is made.
        val userInfo = SPUtil.getObject(this, "user") as User?
        val tokenValue = if (userInfo != null && userInfo.wxUser != null) {
            userInfo.wxUser.tokenValue
        } else null
        // Each call detaches the previous observer and observes a newly returned LiveData, so
        // repeated calls from resume and events do not stack observers.
        if (tokenValue != null) {
            userInfoObserver?.let { userInfoLiveData?.removeObserver(it) }
            userInfoObserver =
                Observer<Resource<JsonElement>> { source ->
                    source.handler(object : Resource.OnHandleCallback<JsonElement> {
                        override fun onSuccess(data: JsonElement?) {
                            if (data == null) return
                            ALog.E("  user  info : $data")
                            val `object` = data.asJsonObject
                            // The stored user is read again when the response arrives, not when
                            // the request started.
                            val user = SPUtil.getObject(this@HomeActivity, "user") as User?
                            val wxUserBean = User.WxUserBean()
                            // The token fields are copied from the stored user, so the rebuilt
                            // wxUser keeps them.
                            wxUserBean.tokenName = user?.tokenName
                            wxUserBean.tokenValue = user?.tokenValue
                            // Each field is copied only when its JSON value is not null; a null
                            // leaves the new bean's default in place.
                            if (!`object`["expireDate"].isJsonNull) wxUserBean.expireDate =`object`["expireDate"].asString

                            if (!`object`["userId"].isJsonNull) wxUserBean.userId = `object`["userId"].asString

                            if (!`object`["uid"].isJsonNull) wxUserBean.uid = `object`["uid"].asString

                            if (!`object`["userHead"].isJsonNull) wxUserBean.header = `object`["userHead"].asString

                            if (!`object`["isMember"].isJsonNull) wxUserBean.isMember = `object`["isMember"].asString

                            if (!`object`["userName"].isJsonNull) wxUserBean.userName = `object`["userName"].asString

                            if (!`object`["invitCode"].isJsonNull) wxUserBean.invitCode = `object`["invitCode"].asString

                            if (!`object`["inviteUrl"].isJsonNull) wxUserBean.inviteUrl = `object`["inviteUrl"].asString

                            // useNum is read as an int, while every other field is read as a
                            // string.
                            if (!`object`["useNum"].isJsonNull) wxUserBean.useNum = `object`["useNum"].asInt

                            user?.wxUser = wxUserBean
                            // The updated user is saved under the same "user" key, then
                            // GetUserInfoSucEvent tells subscribers the stored profile changed.
                            SPUtil.setObject(this@HomeActivity, "user", user)
                            EventBus.getDefault().post(GetUserInfoSucEvent())
                        }

                        override fun onFailure(msg: String?) {
                            ALog.E("请求失败>>$msg")
                        }

                        override fun onCompleted() {

                        }
                    }
                    )
                }
            userInfoLiveData = mViewModel.getUserInfo()
            // The observer is kept in userInfoObserver so a later call or onDestroy can detach it.
            userInfoLiveData?.observeForever(userInfoObserver!!)
        }
    }


    override fun onResume() {
        super.onResume()
        // Refreshes the profile on every return to this screen, for example after leaving it to
        // pay.
        getUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Detaches the forever observer so the LiveData no longer calls into a destroyed activity.
        userInfoObserver?.let { userInfoLiveData?.removeObserver(it) }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateUserInfo(event: UpdateUserInfoEvent?) {
        // EventBus delivers this on the main thread, so getUserInfo can touch LiveData directly.
        if (event != null) {
            getUserInfo()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun paySuc(castMessage: CastMessage<*>?) {
        if (castMessage != null) {
            // Only code 4160 triggers a reload; every other CastMessage code is ignored.
            if (castMessage.code == 4160){
                getUserInfo()
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun aliPaySuc(event: PaySuccessEvent?){
        // A payment success event reloads the profile in the same way as a user update.
        if (event != null) {
           getUserInfo()
        }
    }

    /**
     * Sticky: a MainChangeTabEvent posted earlier is delivered when onCreate registers. That
     * happens after initView has already tapped home, so the event's tab replaces the default
     * selection.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(event: MainChangeTabEvent) {
        // TAB_DRAW and TAB_VIDEO_CREATE both tap tvVideoCreate; indices outside the five constants
        // do nothing.
        when(event.tabIndex) {
            TAB_HOME->  binding.tvHome.performClick()
            TAB_CHAT-> binding.tvChat.performClick()
            TAB_DRAW-> binding.tvVideoCreate.performClick()
            TAB_VIDEO_CREATE-> binding.tvVideoCreate.performClick()
            TAB_MINE-> binding.tvMine.performClick()
        }
    }

    override fun onClick(v: View) {
        try {
            // Each tap starts a new transaction, clears all four selection flags and queues hides
            // for every fragment before showing the chosen one.
            transaction = supportFragmentManager.beginTransaction()
            binding.tvHome.isSelected = false
            binding.tvChat.isSelected = false
            binding.tvVideoCreate.isSelected = false
            binding.tvMine.isSelected = false
            hideFrag(transaction)
            when (v.id) {
                R.id.tvHome -> {binding.tvHome.isSelected = true
                    transaction.show(homeFrag)
                    // The visible tab is allowed to reach RESUMED and the hidden ones are held at
                    // STARTED, so hidden fragments get onPause but keep their state and views.
                    transaction.setMaxLifecycle(homeFrag, Lifecycle.State.RESUMED)
                    transaction.setMaxLifecycle(chatFrag, Lifecycle.State.STARTED)
                    transaction.setMaxLifecycle(aiVideoFragment, Lifecycle.State.STARTED)

                    transaction.setMaxLifecycle(mineFrag, Lifecycle.State.STARTED)
                    transaction.commitAllowingStateLoss()
                    // The statistics event is sent after the commit call, with a tab label that
                    // differs per branch.
                    UMEvent.doStatistics("event_home_tab",
                        mutableMapOf("tab" to "首页"))//统计页面
                }
                R.id.tvChat -> {
                    binding.tvChat.isSelected = true
                    transaction.show(chatFrag)
                    transaction.setMaxLifecycle(homeFrag, Lifecycle.State.STARTED)
                    transaction.setMaxLifecycle(chatFrag, Lifecycle.State.RESUMED)
                    transaction.setMaxLifecycle(aiVideoFragment, Lifecycle.State.STARTED)
                    transaction.setMaxLifecycle(mineFrag, Lifecycle.State.STARTED)
                    transaction.commitAllowingStateLoss()
                    UMEvent.doStatistics("event_home_tab",
                        mutableMapOf("tab" to "对话"))//统计页面
                }
                R.id.tvVideoCreate -> {
                    binding.tvVideoCreate.isSelected = true
                    transaction.show(aiVideoFragment)
                    transaction.setMaxLifecycle(homeFrag, Lifecycle.State.STARTED)
                    transaction.setMaxLifecycle(chatFrag, Lifecycle.State.STARTED)
                    transaction.setMaxLifecycle(aiVideoFragment, Lifecycle.State.RESUMED)
                    transaction.setMaxLifecycle(mineFrag, Lifecycle.State.STARTED)
                    transaction.commitAllowingStateLoss()
                    UMEvent.doStatistics("event_home_tab",
                        mutableMapOf("tab" to "灵感")) //统计页面
                }
                R.id.tvMine -> {binding.tvMine.isSelected = true
                    transaction.show(mineFrag)
                    transaction.setMaxLifecycle(homeFrag, Lifecycle.State.STARTED)
                    transaction.setMaxLifecycle(chatFrag, Lifecycle.State.STARTED)
                    transaction.setMaxLifecycle(aiVideoFragment, Lifecycle.State.STARTED)

                    transaction.setMaxLifecycle(mineFrag, Lifecycle.State.RESUMED)
                    transaction.commitAllowingStateLoss()
                    UMEvent.doStatistics("event_home_tab",
                        mutableMapOf("tab" to "我的"))//统计页面
                }
            }
        }catch (e: Exception) {
            // Any exception from the transaction or the statistics call is logged here and not
            // rethrown.
            LogUtils.e(e.message)
        }
    }
}
