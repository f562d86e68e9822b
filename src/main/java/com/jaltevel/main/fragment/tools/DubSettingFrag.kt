/*
 * Shows the stored dub voice volume and speed on two sliders and lets the user change them. Each
 * setting is kept as an integer from 0 to 100 through SPUtil and shown as value * 3 / 100, a value
 * from 0 to 3. The fragment applies no change itself: it saves the new value and posts a
 * DubVolumeChangeEvent or DubSpeedChangeEvent for a subscriber elsewhere. Volume is saved and
 * posted on every progress change, while speed is saved and posted only when the drag ends.
 */
package com.jaltevel.main.fragment.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.DubSpeedChangeEvent
import com.jaltevel.main.bean.DubVolumeChangeEvent
import com.jaltevel.main.databinding.FragDubSettingBinding
import com.jaltevel.main.utils.SPUtil
import org.greenrobot.eventbus.EventBus

class DubSettingFrag : BaseViewBindingFragment<FragDubSettingBinding>() {

    companion object {
        fun getInstance(): DubSettingFrag {
            return DubSettingFrag()
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragDubSettingBinding {
        return FragDubSettingBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
        initEvent()
    }


    /**
     * A stored value that is missing or not positive falls back to 50, so a volume of 0 that was
     * saved earlier comes back as 50. The integer multiply runs first, then the float divide: 50 *
     * 3 = 150, and 150 / 100f = 1.5.
     */
    private fun initView() {
        var dubVoiceVolume = SPUtil.getValue(requireContext(),"dub_voice_volume", Int::class.java)
        if(dubVoiceVolume == null || dubVoiceVolume <= 0){
            dubVoiceVolume = 50
        }

        binding.tvMaxVolume.text = "${dubVoiceVolume * 3 / 100f}"
        binding.sbVolume.progress = dubVoiceVolume
        binding.sbVolume.max = 100

        var dubVoiceSpeed = SPUtil.getValue(requireContext(),"dub_voice_speed", Int::class.java)
        if(dubVoiceSpeed == null || dubVoiceSpeed <= 0){
            dubVoiceSpeed = 50
        }

        binding.tvMaxSpeed.text = "${dubVoiceSpeed * 3 / 100f}"
        binding.sbSpeed.progress = dubVoiceSpeed
        binding.sbSpeed.max = 100
    }

    /**
     * This runs after initView, so setting the initial progress there fires no listener and
     * neither saves nor posts anything.
     */
    private fun initEvent() {
        binding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // The callback's own progress argument is shadowed here. The value is read from
                // the SeekBar, with 50 used only when the SeekBar is null.
                val progress = seekBar?.progress ?: 50
                binding.tvMaxVolume.text= "${progress * 3/100f}"

                SPUtil.setValue(requireContext(),"dub_voice_volume",progress)
                EventBus.getDefault().post(DubVolumeChangeEvent(progress * 3/100f))
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })

        binding.sbSpeed.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {

            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            // Speed is committed only on release, so dragging through intermediate values saves
            // and posts nothing for them.
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val progress = seekBar?.progress ?: 50
                binding.tvMaxSpeed.text= "${progress * 3/100f}"

                SPUtil.setValue(requireContext(),"dub_voice_speed",progress)

                EventBus.getDefault().post(DubSpeedChangeEvent(progress * 3/100f))
            }

        })
    }

    private fun initData() {

    }
}
