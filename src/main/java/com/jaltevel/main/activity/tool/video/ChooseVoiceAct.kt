/*
 * Lets the user pick a dubbing voice and hands it back to the caller as an activity result. The
 * voice list lives in DubClassFrag, shown in flContent. A selection reaches this screen only as a
 * DubVoiceChangeEvent on the EventBus, which updates voiceItem, the avatar, the role label and the
 * create button's background. The play button toggles an audition clip through the jzvdStd player,
 * and both a new selection and onPause stop current playback. Registration with the EventBus in
 * initEvent is paired with unregistering in onDestroy, which also releases every Jzvd player.
 */
package com.jaltevel.main.activity.tool.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.DubVoiceChangeEvent
import com.jaltevel.main.bean.DubVoiceItem
import com.jaltevel.main.databinding.ActivtyChooseVoiceBinding
import com.jaltevel.main.fragment.tools.DubClassFrag
import com.jaltevel.main.utils.FragmentHelper
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.view.jzvd.JZMediaExo
import com.gyf.immersionbar.ImmersionBar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 配音选择页面
 */
class ChooseVoiceAct : BaseViewBindingAct<ActivtyChooseVoiceBinding>() {

    companion object {
        /**
         * The caller receives the chosen voice in onActivityResult under the given requestCode, as
         * the voiceItem extra.
         */
        fun startActivityForResult(activity: Activity, requestCode: Int) {
            val intent = Intent(activity, ChooseVoiceAct::class.java)
            activity.startActivityForResult(intent, requestCode)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarView(binding.viewStatus)
            .statusBarDarkFont(true).init()
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        FragmentHelper.showFragment(supportFragmentManager, R.id.flContent, DubClassFrag.getInstance())
    }

    private fun initEvent() {
        EventBus.getDefault().register(this)
        binding.titleBar.setOnBackListener {
            onBackPressed()
        }
        binding.btnPlayVoice.setOnDebounceClickListener {
            // Nothing happens until a voice with a non-empty audition URL has been chosen; a null
            // voiceItem makes the URL null and fails the check.
            if (!voiceItem?.auditionUrl.isNullOrEmpty()) {
                playAudio(voiceItem?.auditionUrl)
            }
        }
        binding.btnCreateDub.setOnDebounceClickListener {
            if (voiceItem == null) {
                showShort("请先选择配音角色")
                return@setOnDebounceClickListener
            }
            // The launching intent is reused as the result data; DubVoiceItem must be Parcelable
            // or Serializable for this putExtra overload to apply.
            intent.putExtra("voiceItem", voiceItem)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun playAudio(audioUrl: String?) {
        try {
            // Acts as a toggle: a press while the clip is playing only pauses it, and the player
            // is set up and started from the URL only when it was not playing.
            val isPause = pauseAudio()
            if (isPause) {
                return
            }
            binding.jzvdStd.setUp(audioUrl, "", Jzvd.SCREEN_NORMAL, JZMediaExo::class.java)
            binding.jzvdStd.startVideo()
            binding.ivPlayState.setImageResource(R.drawable.ic_dub_pause)
        } catch (e: Exception) {
            LogUtils.d(e.toString())
        }
    }


    private fun pauseAudio(): Boolean {
        //暂停 播放
        try {
            // Returns true only if the player was in STATE_PLAYING and got paused, which is how
            // playAudio tells a pause press from a play press.
            if (binding.jzvdStd.state == Jzvd.STATE_PLAYING) {
                JzvdStd.goOnPlayOnPause()
                binding.ivPlayState.setImageResource(R.drawable.ic_dub_play)
                return true
            }
        } catch (e: Exception) {
            LogUtils.d(e.toString())
        }
        return false
    }

    override fun onPause() {
        super.onPause()
        pauseAudio()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        try {
            JzvdStd.releaseAllVideos()
        } catch (e: java.lang.Exception) {
            LogUtils.d(e.toString())
        }
    }

    private fun initData() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun voiceChangeEvent(dubVoiceChangeEvent: DubVoiceChangeEvent) {
        pauseAudio()
        voiceItem = dubVoiceChangeEvent.voiceItem
        binding.ivDubAvatar.loadImage(dubVoiceChangeEvent.voiceItem.icoUrl, true)
        binding.tvRole.text = String.format(getString(R.string.string_dub_role), dubVoiceChangeEvent.voiceItem.name)
        if (voiceItem != null) {
            binding.btnCreateDub.setBackgroundResource(R.drawable.shape_solid_4f7fff_r40)
        }
    }

    private var voiceItem: DubVoiceItem? = null

    override fun createViewBinding(layoutInflater: LayoutInflater): ActivtyChooseVoiceBinding {
        return ActivtyChooseVoiceBinding.inflate(layoutInflater)
    }


}
