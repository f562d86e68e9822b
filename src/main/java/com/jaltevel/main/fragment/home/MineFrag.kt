/*
 * Shows the user's profile page: name, avatar, ID, VIP expiry and score, all read from the stored
 * "user" object, plus rows that open record, settings, purchase, invite and feedback screens. Each
 * resume runs initData and then checkLogin to read that local state again, and a
 * GetUserInfoSucEvent or LOGON_SUCCESS message does the same. Nickname and avatar edits go through
 * EditUserInfoViewModel.updateUserInfo, which posts UpdateUserInfoEvent on success. An avatar is
 * uploaded first, and its returned URL is kept in uploadedUrl for that call. Logout clears the
 * stored user, then a delayed CastMessage sends the app to LoginActivity.
 */
package com.jaltevel.main.fragment.home

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.LoginActivity
import com.jaltevel.main.activity.user.AiPhotographyRecordListActivity
import com.jaltevel.main.activity.user.AudioRecordActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.activity.user.EditUserInfoActivity
import com.jaltevel.main.activity.user.FeedBackActivity
import com.jaltevel.main.activity.user.GenerateVideoRecordActivity
import com.jaltevel.main.activity.user.InviteActivity
import com.jaltevel.main.activity.user.LikeActivity
import com.jaltevel.main.activity.user.SameRecordActivity
import com.jaltevel.main.activity.user.SettingsActivity
import com.jaltevel.main.activity.user.VideoStyleRecordListActivity
import com.jaltevel.main.advertisement.getAdConfigItemList
import com.jaltevel.main.advertisement.showBannerAd
import com.jaltevel.main.base.App
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.AdConfigInfoItem
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.bean.GetUserInfoSucEvent
import com.jaltevel.main.bean.UpdateUserInfoEvent
import com.jaltevel.main.bean.User
import com.jaltevel.main.databinding.FragMineBinding
import com.jaltevel.main.nicedialog.ConformDialog
import com.jaltevel.main.nicedialog.InputDialog
import com.jaltevel.main.utils.ALog
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.getChannel
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.image.ImageLoadEngine
import com.jaltevel.main.utils.image.getRealLocalPath
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.EditUserInfoViewModel
import com.jaltevel.main.viewmodel.MineFragViewModel
import com.jaltevel.main.viewmodel.UserViewModel
import com.google.gson.JsonElement
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.XXPermissions
import com.luck.picture.lib2.config.MediaType
import com.luck.picture.lib2.entity.LocalMedia
import com.luck.picture.lib2.interfaces.OnResultCallbackListener
import com.luck.picture.lib2.model.PictureSelector
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Plain views are dispatched through the single onClick below, while the avatar and nickname use
 * debounced lambdas set up in initEvent.
 */
class MineFrag : BaseViewBindingFragment<FragMineBinding>(), View.OnClickListener {
    /**
     * Each view model is scoped to this fragment: MineFragViewModel redeems codes,
     * EditUserInfoViewModel uploads the avatar and saves profile edits, and UserViewModel performs
     * logout.
     */
    private val viewModel by viewModels<MineFragViewModel>()
    private val userInfoViewModel by viewModels<EditUserInfoViewModel>()
    private val userViewModel by viewModels<UserViewModel>()

    //选择的头像url
    private var uploadedUrl: String? = ""

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragMineBinding {
        return FragMineBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paints the status bar behind viewStatus with light icons, so the header area sits under
        // it.
        ImmersionBar.with(this).statusBarView(binding.viewStatus).statusBarDarkFont(false).init()
        initEvent()



        // The like and same-record rows are shown only when the cached CK_AI_DRAW_SWITCH item has
        // dictValue "1". A null item hides both rows. A parse exception is only logged, so the
        // layout's own visibility stays.
        try {
            val codItem: ConfigListItem? = GsonUtils.fromJson(
                SPUtil.getObject(requireContext(), "CK_AI_DRAW_SWITCH") as String?,
                ConfigListItem::class.java
            )
            binding.tvMineLike.visibility = if ("1" == codItem?.dictValue) View.VISIBLE else View.GONE
            binding.tvSameRecord.visibility = if ("1" == codItem?.dictValue) View.VISIBLE else View.GONE
        } catch (ex: Exception) {
            LogUtils.e(ex.toString())
        }

    }

    override fun onResume() {
        super.onResume()
        ALog.E("mineFrag 1 onResume")
        // Runs on every resume, so returning from the edit, purchase or settings screens re-reads
        // the stored user.
        initData()
    }
    private fun initData() {
        // For example, version name "1.2.0" on channel "abc" gives "v1.2.0-abc".
        binding.tvVersion.text = "v" + AppUtils.getAppVersionName() + "-" + getChannel()

        checkLogin()

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Acts only when the fragment becomes visible again after a hide/show transaction. It then
        // saves the current nickname and avatar to the server and rebuilds the banner.
        if (!hidden) {
            updateUserInfo()
            showMineBannerAd()
        }
    }
    private fun initEvent() {
        binding.btnEditUserInfo.setOnClickListener(this)
        binding.btnOpenVip.setOnClickListener(this)
        binding.btnMineScore.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)
        binding.tvMineLike.setOnClickListener(this)
        binding.tvSameRecord.setOnClickListener(this)
        binding.tvSetting.setOnClickListener(this)
        binding.tvVideoRecord.setOnClickListener(this)
        binding.tvImageStyleRecord.setOnClickListener(this)
        binding.tvAudioRecord.setOnClickListener(this)

        // In review mode the video-style record row is hidden, though its listener is still
        // attached.
        binding.tvVideoStyleRecord.visibility = if(!SPUtil.isReviewModel(context)) View.VISIBLE else View.GONE
        binding.tvVideoStyleRecord.setOnClickListener(this)

        binding.tvFeedBack.setOnClickListener(this)
        binding.tvScoreCode.setOnClickListener(this)
        binding.tvLoginOut.setOnClickListener(this)
        // This observer only logs. The profile refresh on resume happens in onResume above.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                ALog.E("mineFrag onResume")
            }
        })
        binding.ivAvatar.setOnDebounceClickListener {
            // Below Android 11 this requests READ plus WRITE_EXTERNAL_STORAGE. On 11 and 12 it
            // requests READ_EXTERNAL_STORAGE plus MANAGE_EXTERNAL_STORAGE. On 13 and later it
            // requests READ_MEDIA_IMAGES, READ_MEDIA_VIDEO and MANAGE_EXTERNAL_STORAGE.
            val permissionWrite =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) "android.permission.MANAGE_EXTERNAL_STORAGE" else "android.permission.WRITE_EXTERNAL_STORAGE"
            val permissionRead: Array<String> = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO"
                )
            } else {
                arrayOf("android.permission.READ_EXTERNAL_STORAGE")
            }
            val permissions = permissionRead.plus(permissionWrite)
            XXPermissions.with(this)
                .permission(permissions)
                .request { _, all ->
                    if (all) {
                        chooseImage()
                    }
                }
        }

        binding.tvNickName.setOnDebounceClickListener {
            // The dialog is prefilled with the shown name. On confirm, the new name is written
            // into tvNickName before updateUserInfo runs, because that method reads the nickname
            // from this view.
            val nickDialog = InputDialog(
                getString(R.string.edit_nickname),
                getString(R.string.edit_nickname_hint),
                binding.tvNickName.text?.toString() ?: "",
                { nickName ->
                    binding.tvNickName.text = nickName
                    updateUserInfo()
                })
                .setMargin(SizeUtils.dp2px(28f))
                .setShowBottom(false)
                .setOutCancel(false)
            nickDialog.show(childFragmentManager)
        }
    }

    override fun onClick(v: View) {
        if (v == binding.btnEditUserInfo) {

            EditUserInfoActivity.startActivity(requireContext())
        } else if (v == binding.btnOpenVip) {
            // Both purchase buttons open the same screen. The boolean selects score rather than
            // VIP, and the last argument is a source label.
            BuyVipScoreV2Activity.startActivity(requireContext(), false, "我的-开通VIP")
        } else if (v == binding.btnMineScore) {
            BuyVipScoreV2Activity.startActivity(requireContext(), true, "我的-积分")
        } else if (v == binding.btnShare) {
            UMEvent.doStatistics("event_invite_show")
            InviteActivity.startActivity(requireContext())
        } else if (v == binding.tvMineLike) {
            requireContext().startActivity(Intent(requireContext(), LikeActivity::class.java))
        } else if (v == binding.tvSameRecord) {
            requireContext().startActivity(Intent(requireContext(), SameRecordActivity::class.java))
        } else if (v == binding.tvSetting) {
            requireContext().startActivity(Intent(requireContext(), SettingsActivity::class.java))
        } else if (v == binding.tvVideoRecord) {
            GenerateVideoRecordActivity.startActivity(requireContext())
        } else if (v == binding.tvImageStyleRecord) {
            AiPhotographyRecordListActivity.startActivity(requireContext())
        } else if (v == binding.tvAudioRecord) {
            AudioRecordActivity.startActivity(requireContext())
        } else if (v == binding.tvVideoStyleRecord) {
            VideoStyleRecordListActivity.startActivity(requireContext())
        }  else if (v == binding.tvFeedBack) {
            FeedBackActivity.startActivity()
        } else if (v == binding.tvScoreCode) {
            val codDialog = InputDialog(
               getString(R.string.past_code),
               getString(R.string.input_code_hint)
            ) { code ->
                   if (!isDetached) {
                       lifecycleScope.launch {
                           val res = viewModel.codeToScore(code)

                           // A null result or a failed one shows the server message, or an empty
                           // toast when there is none.
                           if (res?.isSuccess == true) {
                               showShort(getString(R.string.code_to_score_suc))
                           } else {
                               showShort(res?.msg ?: "")
                           }
                       }
                   }
               }
            codDialog.setOutCancel(false)
                .setMargin(28)
                .show(childFragmentManager)
        } else if (v == binding.tvLoginOut) {
            ConformDialog("确定退出登录?") {
                loginOut()
            }.setOutCancel(false).show(childFragmentManager)
        }
    }

    private fun loginOut() {
        if (isDetached) {
            return
        }
        // The fragment itself is the observer owner. Only onSuccess acts, so a failed logout keeps
        // the stored user and the current screen.
        userViewModel.loginOut().observe(this) { res ->
            res.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    SPUtil.removeByKey(App.instance, "user")
                    // The stored user is removed first, and the broadcast is sent 500 ms later.
                    // The LOGIN_OUT code is the one onMessage answers by finishing every activity and
                    // opening LoginActivity.
                    Handler().postDelayed({
                        // 发送消息
                        EventBus.getDefault().post(CastMessage(CastMessage.LOGIN_OUT, ""))
                    }, 500)
                }

                override fun onFailure(msg: String) {
                }

                override fun onCompleted() {
                }
            })


        }
    }


    private fun chooseImage() {
        PictureSelector.create(this)
            .openGallery(MediaType.IMAGE)
            .isDisplayCamera(false)
            .setImageEngine(ImageLoadEngine())
            .setMaxSelectNum(1)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: List<LocalMedia>) {
                    // At most one image can be picked, so only the first entry is used. An empty
                    // result or a detached fragment ends here.
                    if (result.isEmpty() || isDetached) {
                        return
                    }
                    val filePath = result[0].getRealLocalPath()
                    showLoading(getString(R.string.string_image_uploading))
                    // A null path is sent as an empty string. On success the avatar shows the
                    // local file rather than the returned URL, and the URL is kept so
                    // updateUserInfo sends it. A failure toast is posted to the UI thread.
                    userInfoViewModel.updateImageView(filePath ?: "") { isSuc, msgOrUrl ->
                        hideLoading()
                        if (isSuc) {
                            binding.ivAvatar.loadImage(filePath, true)
                            uploadedUrl = msgOrUrl
                            updateUserInfo()
                        } else {
                            ThreadUtils.runOnUiThread {
                                showShort(msgOrUrl)
                            }
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }


    /**
     * Sends the nickname text shown on screen, together with an avatar. That avatar is the URL
     * uploaded in this session, or the stored header when uploadedUrl is null or blank. For
     * example, with no upload yet, uploadedUrl is "" and the stored wxUser.header is sent, which
     * is null when no user is stored.
     */
    private fun updateUserInfo() {
        if (isDetached) {
            return
        }
        val userInfo = SPUtil.getObject(activity, "user") as User?
        lifecycleScope.launch {
            val res = userInfoViewModel.updateUserInfo(
                binding.tvNickName.text.toString(),
                if (uploadedUrl.isNullOrBlank()) {
                    userInfo?.wxUser?.header
                } else {
                    uploadedUrl
                }
            )
            // Only a successful save broadcasts UpdateUserInfoEvent. A failure is silent.
            if (res?.isSuccess == true) {
                EventBus.getDefault().post(UpdateUserInfoEvent())
            }
        }
    }

    private fun checkLogin() {
        val userInfo = SPUtil.getObject(activity, "user") as User?
        ALog.E(" mineFrag userInfo : " + GsonUtils.toJson(userInfo))
        // A missing user or an empty tokenValue counts as logged out: default avatar and the login
        // prompt text.
        if (userInfo == null || TextUtils.isEmpty(userInfo.tokenValue)) {
            binding.ivAvatar.setImageResource(R.drawable.ic_ai_chatter)
            binding.tvNickName.text = "请先登录"
        } else {
            binding.tvNickName.text = userInfo.wxUser?.userName
            // A blank header falls back to the bundled avatar image instead of loading an empty
            // URL.
            if (userInfo.wxUser?.header.isNullOrBlank()) {
                binding.ivAvatar.setImageResource(R.drawable.ic_ai_chatter)
            }
            else {//User Avatar
                binding.ivAvatar.loadImage(userInfo.wxUser?.header, true)
            }
            // Membership comes from SPUtil.isMember, not from the expiry field. That result sets
            // only the icon, because tvVip is rewritten below.
            if (SPUtil.isMember()) {
                binding.ivVipIcon.visibility = View.VISIBLE
                binding.tvVip.text = userInfo.wxUser?.expireDate
            } else {
                binding.ivVipIcon.visibility = View.GONE
                binding.tvVip.text = getString(R.string.not_vip)
            }
        }
        // Score shows 0 when there is no user or no useNum.
        binding.tvMineScore.text = (userInfo?.wxUser?.useNum ?: 0).toString()
        // tvVip is set again here for every case, so its final text is the stored expireDate when
        // that is non-empty and the not_vip string otherwise.
        binding.tvVip.text = if (userInfo?.wxUser?.expireDate.isNullOrEmpty()) getString(R.string.not_vip) else userInfo?.wxUser?.expireDate
        // A non-blank uid is shown after a tab, as "\tID：" plus the uid. Otherwise the field is
        // cleared.
        if (!userInfo?.wxUser?.uid.isNullOrBlank()) {
            binding.tvUserId.text = "\tID：" + userInfo?.wxUser?.uid
        }else{
            binding.tvUserId.text = ""
        }
    }

    override fun onMessage(msg: CastMessage<*>?) {
        // A null message matches no branch and is ignored.
        when (msg?.code) {
            CastMessage.LOGON_SUCCESS -> {
                checkLogin()
            }

            CastMessage.LOGIN_OUT -> {
                // All activities are finished before LoginActivity starts, so a login there opens
                // home again (a "Net401" login would only close itself).
                ActivityUtils.finishAllActivities()
                requireContext().startActivity(Intent(requireContext(), LoginActivity::class.java))
            }

            else -> {}
        }
    }

    //展示banner广告
    private fun showMineBannerAd() {
        val adConfigInfoItemList = getAdConfigItemList(context)
        // Picks only ad configs whose trimmed position equals the profile-page banner label.
        val bannerList = adConfigInfoItemList.filter { it.position?.trim() == "我的_banner" }
        //获取当前点击计数器
        val currentBannerCounter = SPUtil.getValue(context, "CK_MINE_BANNER_AD_COUNT", Int::class.java) ?: 0
        var currentBannerAd: AdConfigInfoItem? = null
        // The stored counter chooses one ad in rotation. For example, counter 5 with 3 matching
        // ads gives index 5 % 3 = 2. This method only reads the counter and never increments it.
        // With no matching config, currentBannerAd stays null.
        if (bannerList.isNotEmpty()) {
            // Ad to display:currentBannerCounter % 广告数量
            val count = currentBannerCounter % bannerList.size
            currentBannerAd = bannerList[count]
        }
        val margin = SizeUtils.dp2px(30f)
        val realWidth = ScreenUtils.getScreenWidth() - margin
        // Keeps a 4:1 box. For example, a 1080 px screen at 3x density loses dp2px(30) = 90 px,
        // giving 990 wide and 990 * 75 / 300 = 247 high after integer division.
        val realHeight = realWidth * 75 / 300
        // Receives a null config when no banner matches, along with the container and computed
        // size.
        showBannerAd(
            requireActivity(),
            currentBannerAd,
            "YOUR_MINE_BANNER_AD_ID",
            binding.flAdContainer,
            realWidth,
            realHeight
        )
    }
    /**
     * Runs on the main thread for each GetUserInfoSucEvent, reloading the version label and the
     * stored profile into the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getUserInfoSuc(getUserInfoSucEvent: GetUserInfoSucEvent) {
        initData()
    }
}
