/*
 * Runs a text-to-dubbing screen: the user types text, chooses a voice, speed and volume, and
 * submits them through DubViewModel.createDub. Voice, speed and volume arrive as EventBus events
 * whose handlers overwrite the voiceType, speed and volume fields, and those fields are read when
 * the create button is pressed. Two fragments share the flContent container and are swapped by the
 * tvClass and tvSetting tabs. onCreate registers with EventBus and then runs initView, initData
 * and initEvent in that order, and onDestroy unregisters and releases the player. One JzvdStd view
 * plays voice samples and toggles between playing and paused.
 */
package com.jaltevel.main.activity.tool

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import cn.jzvd.JzvdStd
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.AudioRecordActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.bean.DubSpeedChangeEvent
import com.jaltevel.main.bean.DubVoiceChangeEvent
import com.jaltevel.main.bean.DubVoiceItem
import com.jaltevel.main.bean.DubVolumeChangeEvent
import com.jaltevel.main.bean.HttpRes
import com.jaltevel.main.databinding.ActAiAudioBinding
import com.jaltevel.main.fragment.tools.DubClassFrag
import com.jaltevel.main.fragment.tools.DubSettingFrag
import com.jaltevel.main.nicedialog.BuyScoreDialog
import com.jaltevel.main.nicedialog.BuyVipDialog
import com.jaltevel.main.utils.FragmentHelper
import com.jaltevel.main.utils.KeyboardUtil
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.filterEmoji
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.image.loadImage
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.view.jzvd.JZMediaExo
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.DubViewModel
import com.gyf.immersionbar.ImmersionBar
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Ai配音
 */
class AiAudioActivity : BaseViewBindingAct<ActAiAudioBinding>() {

    /**
     * Supplies createDub, the only network call made on submit.
     */
    val viewModel: DubViewModel by viewModels()
    /**
     * Used once, in initData, to load the points cost shown on the create button.
     */
    private val configViewModel: ConfigViewModel by viewModels()
    /**
     * Kept so onDestroy can remove the same listener instance that initEvent added.
     */
    private var textWatcher: TextWatcher? = null
    private val createNeedVip: Boolean by lazy {
        // A missing intent gives false, but an intent without the extra gives true, so a launch
        // that skips startActivity still requires membership.
        intent?.getBooleanExtra("createNeedVip", true) ?: false
    }

    /**
     * One lazy instance per tab is reused, so every tab switch passes the same fragment object to
     * FragmentHelper.showFragment.
     */
    private val dubClassFrag: DubClassFrag by lazy { DubClassFrag.getInstance() }
    private val dubSettingFrag: DubSettingFrag by lazy { DubSettingFrag.getInstance() }

    //当前位置
    private var currentIndex = 0
    /**
     * Sent to createDub until onVoiceChanged replaces it with the chosen voice's soundTag.
     */
    var voiceType = "BV700_V2_streaming"
    /**
     * Speed and volume start at the values the settings tab shows (stored, or 50 → 1.5).
     */
    var speed = 1f
    /**
     * Both values are replaced in initView, so the 1f defaults only hold before onCreate runs.
     */
    var volume = 1f
    /**
     * Null until the first voice event; while null, the play button does nothing because
     * auditionUrl reads as null.
     */
    private var voiceItem: DubVoiceItem? = null

    // Resolved lazily so the launch intent is available when it is read
    val maxLength: Int by lazy { if (createNeedVip && !SPUtil.isMember()) 500 else 5000 }


    companion object {
        /**
         * The only way this file sets the createNeedVip extra, which decides both the input limit
         * and the membership check on submit.
         */
        fun startActivity(context: Context, createNeedVip: Boolean) {
            context.startActivity(Intent(context, AiAudioActivity::class.java).apply {
                putExtra("createNeedVip", createNeedVip)
            })
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActAiAudioBinding {
        return ActAiAudioBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering before initView means the activity is already subscribed when the first
        // fragment is shown.
        EventBus.getDefault().register(this@AiAudioActivity)

        // keyboardEnable lets the layout adjust when the soft keyboard opens over the text field.
        ImmersionBar.with(this).statusBarView(binding.viewStatus)
            .keyboardEnable(true)
            .statusBarDarkFont(false)
            .init()

        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // The voice tab is shown first, which matches currentIndex starting at 0.
        FragmentHelper.showFragment(supportFragmentManager, R.id.flContent, dubClassFrag)
        // The length filter caps typed or pasted text at maxLength, 500 or 5000 characters.
        binding.etContent.filterEmoji(arrayOf(InputFilter.LengthFilter(maxLength)))
        binding.tvContentLength.text = "0/${maxLength}"
        // Starts disabled because the watcher only reacts to later edits, and the field is empty
        // at this point.
        binding.btnCreateDub.isEnabled = false
        // A stored value of 0 or less, or none at all, falls back to 50. Integer math runs before
        // the float division, so a stored 100 gives 300 / 100f = 3.0.
        speed = (SPUtil.getValue(this, "dub_voice_speed", Int::class.java)?.takeIf { it > 0 } ?: 50) * 3 / 100f
        volume = (SPUtil.getValue(this, "dub_voice_volume", Int::class.java)?.takeIf { it > 0 } ?: 50) * 3 / 100f
    }

    private fun initData() {
        lifecycleScope.launch {
            // A null or failed response leaves the button label unchanged; on success the
            // dictValue of this config entry is appended as the points cost.
            val httpRes: HttpRes<ConfigListItem>? = configViewModel.getConfigById(316)
            httpRes?.let {
                if (httpRes.isSuccess()) {
                    binding.btnCreateDub.text =
                        getString(R.string.string_create_dub) + "(积分-${httpRes.data?.dictValue})"
                }
            }
        }
    }


    private fun initEvent() {

        binding.titleBar.setOnBackListener {
            onBackPressed()
        }

        binding.titleBar.setOnSettingsListener {
            showReportDialog()
        }

        // Each edit updates the counter and enables the create button with the active background
        // only while the field holds at least one character; emptying it disables the button
        // again.
        val watcher = object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                binding.tvContentLength.text = "${text?.length ?: 0}/${maxLength}"
                if ((text?.length ?: 0) > 0) {
                    binding.btnCreateDub.isEnabled = true
                    binding.btnCreateDub.setBackgroundResource(R.drawable.shape_solid_4f7fff_r40)
                } else {
                    binding.btnCreateDub.isEnabled = false
                    binding.btnCreateDub.setBackgroundResource(R.drawable.shape_solid_adc3ff_r40)
                }
            }

            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        }
        binding.etContent.addTextChangedListener(watcher)
        textWatcher = watcher

        binding.btnPlayVoice.setOnDebounceClickListener {
            // Does nothing until a voice with a non-empty sample URL has arrived through
            // onVoiceChanged.
            if (!voiceItem?.auditionUrl.isNullOrEmpty()) {
                playAudio(voiceItem?.auditionUrl)
            }
        }

        binding.btnCreateDub.setOnClickListener {
            KeyboardUtil.closeKeyboard(binding.etContent, this@AiAudioActivity)
            // The text is trimmed, so input made only of whitespace counts as empty and reaches
            // the hint toast.
            val textContent = binding.etContent.text?.toString()?.trim()
            if (!textContent.isNullOrEmpty()) {
                // Non-members are stopped here, before any network call. The purchase dialog is
                // shown and a statistics event is logged, then the click handler returns.
                if (createNeedVip && !SPUtil.isMember()) {
                    BuyVipDialog {
                        BuyVipScoreV2Activity.startActivity(
                            this@AiAudioActivity, from = "生成配音"
                        )
                    }.show(this@AiAudioActivity.supportFragmentManager)
                    UMEvent.doStatistics(
                        eventId = "event_pay_dialog_show", mutableMapOf("from" to "生成配音")
                    )
                    return@setOnClickListener
                }

                lifecycleScope.launch {
                    showLoading(getString(R.string.get_complete_ing))
                    KeyboardUtils.hideSoftInput(binding.etContent)
                    // Sends the fields as they stand at the moment of the click, so a voice, speed
                    // or volume event that arrives later only affects the next submit.
                    val res = viewModel.createDub(voiceType, textContent, speed, volume)
                    hideLoading()
                    if (res?.isSuccess() == true) {
                        showShort("创建成功")
                        // On success the settings area is swapped for the result area;
                        // btnCreateAgain reverses this.
                        binding.sucGroup.visibility = View.VISIBLE
                        binding.settingGroup.visibility = View.GONE
                    } else {
                        // Code 402 opens the points purchase dialog; any other failure, or a null
                        // response, shows the server message, or an empty toast when there is
                        // none.
                        if (res?.code == 402) {
                            //积分不足
                            BuyScoreDialog {
                                BuyVipScoreV2Activity.startActivity(
                                    this@AiAudioActivity, true, "Ai配音_积分不足"
                                )
                            }.show(supportFragmentManager)
                        } else {
                            showShort(res?.msg ?: "")
                        }
                    }
                }
            } else {
                showShort(getString(R.string.input_dub_content))
            }
        }

        binding.btnToAudioList.setOnClickListener {
            AudioRecordActivity.startActivity(this@AiAudioActivity)
        }

        binding.btnCreateAgain.setOnClickListener {
            binding.sucGroup.visibility = View.GONE
            binding.settingGroup.visibility = View.VISIBLE
        }

        binding.tvClass.setOnClickListener {
            // The guard skips restyling and re-showing when the tab is already active. The active
            // tab gets white 16sp bold text and the other gets 13sp plain text.
            if (currentIndex != 0) {
                currentIndex = 0
                binding.tvClass.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvClass.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.tvClass.paintFlags = Paint.FAKE_BOLD_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.tvSetting.setTextColor(
                    ContextCompat.getColor(
                        this@AiAudioActivity, R.color.color_f1f5fb
                    )
                )
                binding.tvSetting.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                binding.tvSetting.paintFlags = Paint.ANTI_ALIAS_FLAG
                FragmentHelper.showFragment(supportFragmentManager, R.id.flContent, dubClassFrag)
            }
        }

        binding.tvSetting.setOnClickListener {
            // Mirrors the tvClass handler with the roles reversed, then shows the settings
            // fragment.
            if (currentIndex != 1) {
                currentIndex = 1
                binding.tvSetting.setTextColor(ContextCompat.getColor(this, R.color.white))
                binding.tvSetting.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.tvSetting.paintFlags = Paint.FAKE_BOLD_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                binding.tvClass.setTextColor(
                    ContextCompat.getColor(
                        this@AiAudioActivity, R.color.color_f1f5fb
                    )
                )
                binding.tvClass.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                binding.tvClass.paintFlags = Paint.ANTI_ALIAS_FLAG
                FragmentHelper.showFragment(supportFragmentManager, R.id.flContent, dubSettingFrag)
            }
        }
    }


    /**
     * Works as a toggle: if a sample is playing, pauseAudio pauses it and this returns without
     * restarting. Otherwise the URL is loaded into the JzvdStd view with JZMediaExo as its media
     * class and playback starts.
     */
    private fun playAudio(audioPath: String?) {
        try {
            if (pauseAudio()) return
            binding.jzvdStd.setUp(audioPath, "", 0, JZMediaExo::class.java)
            binding.jzvdStd.startVideo()
            binding.ivPlayState.setImageResource(R.drawable.ic_dub_pause)
        } catch (e: Exception) {
            LogUtils.d(e.toString())
        }
    }

    /**
     * Returns true only when it actually paused playback, which lets playAudio tell a pause click
     * from a play click. Any exception is logged and the method returns false.
     */
    private fun pauseAudio(): Boolean {
        try {
            // 5: player is currently playing
            if (binding.jzvdStd.state == 5) {
                JzvdStd.goOnPlayOnPause()
                binding.ivPlayState.setImageResource(R.drawable.ic_dub_play)
                return true
            }
        } catch (e: Exception) {
            LogUtils.d(e.toString())
        }
        return false
    }


    /**
     * Leaving the screen hides the keyboard and stops any playing sample, so audio does not
     * continue in the background.
     */
    override fun onPause() {
        super.onPause()
        KeyboardUtil.closeKeyboard(binding.etContent, this@AiAudioActivity)
        pauseAudio()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate. The listener removal and player release that
        // follow are wrapped so that a failure is only logged.
        EventBus.getDefault().unregister(this@AiAudioActivity)
        try {
            binding.etContent.removeTextChangedListener(textWatcher)
            JzvdStd.releaseAllVideos()
        } catch (e: Exception) {
            LogUtils.d(e.toString())
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVoiceChanged(dubVoiceChangeEvent: DubVoiceChangeEvent) {
        // Stops the previous voice's sample before the new voice replaces the stored item.
        pauseAudio()
        voiceItem = dubVoiceChangeEvent.voiceItem
        binding.ivDubAvatar.loadImage(dubVoiceChangeEvent.voiceItem.icoUrl, true)
        binding.tvRole.text = String.format(
            getString(R.string.string_dub_role), dubVoiceChangeEvent.voiceItem.name
        )
        // The next createDub call takes its voice type from here, so the chosen voice is used only
        // after this event arrives.
        voiceType = voiceItem?.soundTag.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeedChanged(dubSpeedChangeEvent: DubSpeedChangeEvent) {
        // Overwrites the value that initView derived from preferences; it is used on the next
        // submit.
        speed = dubSpeedChangeEvent.speed
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVolumeChanged(dubVolumeChangeEvent: DubVolumeChangeEvent) {
        // Overwrites the value that initView derived from preferences; it is used on the next
        // submit.
        volume = dubVolumeChangeEvent.volume
    }

}
