/*
 * Shows a horizontal strip of dub categories above a four-column grid of voices for the selected
 * category. On view creation it fetches the categories, marks the first one selected, then loads
 * that category's voices, marks the first voice selected and posts it as a DubVoiceChangeEvent on
 * the default EventBus. The selection is not stored as an index but in each bean's isSelected
 * flag. Both click handlers find the current selection by scanning adapter data, swap the flags
 * and refresh the old and new rows.
 */
package com.jaltevel.main.fragment.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.DubClassBean
import com.jaltevel.main.bean.DubVoiceChangeEvent
import com.jaltevel.main.bean.DubVoiceItem
import com.jaltevel.main.databinding.FragDubClassBinding
import com.jaltevel.main.layoutmanager.CenterLayoutManager
import com.jaltevel.main.rvAdapter.tools.DubClassAdapter
import com.jaltevel.main.rvAdapter.tools.DubVoiceAdapter
import com.jaltevel.main.viewmodel.DubClassViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DubClassFrag : BaseViewBindingFragment<FragDubClassBinding>() {
    companion object {
        fun getInstance(): DubClassFrag {
            return DubClassFrag()
        }
    }

    /**
     * Scoped to this fragment, so the view model survives configuration changes with it.
     */
    private val viewModel by viewModels<DubClassViewModel>()
    val dubClassAdapter by lazy { DubClassAdapter() }
    private val dubVoiceAdapter by lazy { DubVoiceAdapter() }
    /**
     * Lazy, so requireContext runs only when initView first uses it, after the fragment is
     * attached.
     */
    private val centerLayoutManager by lazy { CenterLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false) }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragDubClassBinding {
        return FragDubClassBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adapters must be attached before initData fills them and before initEvent registers
        // click listeners on them.
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        binding.rvClass.layoutManager = centerLayoutManager
        binding.rvClass.adapter = dubClassAdapter
        binding.rvContent.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvContent.adapter = dubVoiceAdapter

    }

    private fun initData() {
        if (isDetached) return
        // Launched in lifecycleScope, so the requests are cancelled when the fragment is
        // destroyed.
        lifecycleScope.launch {
            val dubClassResult = viewModel.getDubClassList()
            // A null result, a failure or an empty category list leaves both lists empty.
            if (dubClassResult != null && dubClassResult.isSuccess() && !dubClassResult.data.isNullOrEmpty()) {
                val dubClassBean = dubClassResult.data!![0]
                dubClassBean.isSelected = true
                requestVoiceList(dubClassBean, dubClassResult.data!!, true)
            }
        }
    }

    private suspend fun requestVoiceList(
        dubClassBean: DubClassBean,
        dubClassList: List<DubClassBean>,
        needSelectFirstVoice: Boolean = false
    ) {
        // Neither adapter is updated unless this request succeeds with at least one voice.
        val voiceListResult = viewModel.getDubVoiceList(dubClassBean.id)
        if (voiceListResult != null && voiceListResult.isSuccess() && !voiceListResult.data.isNullOrEmpty()) {
            if (needSelectFirstVoice) {
                val dubVoiceItem = voiceListResult.data!![0]
                dubVoiceItem.isSelected = true
                EventBus.getDefault().post(DubVoiceChangeEvent(dubVoiceItem))
            }
            // The category list is set here as well, so on first load the categories and voices
            // appear together.
            dubClassAdapter.setNewData(dubClassList)
            dubVoiceAdapter.setNewData(voiceListResult.data)
        }
    }

    private fun initEvent() {
        dubClassAdapter.setOnItemClickListener { _, _, position ->
            val selectedBean = dubClassAdapter.data.firstOrNull { it.isSelected }
            // If no category is flagged, indexOf(null) yields -1, so the equality check below
            // cannot match a real position.
            val selectedPosition = dubClassAdapter.data.indexOf(selectedBean)
            // Tapping the already selected category, or a stale out-of-range position, does
            // nothing.
            if (position == selectedPosition || position < 0 || position >= dubClassAdapter.data.size) return@setOnItemClickListener
            centerLayoutManager.smoothScrollToPosition(binding.rvClass, RecyclerView.State(), position)
            dubClassAdapter.data[position].isSelected = true
            dubClassAdapter.notifyItemChanged(position)
            selectedBean?.isSelected = false
            dubClassAdapter.notifyItemChanged(selectedPosition)
            lifecycleScope.launch {
                // The default needSelectFirstVoice is false, so switching category posts no voice
                // event and selects no voice automatically.
                requestVoiceList(dubClassAdapter.data[position], dubClassAdapter.data)
            }
        }
        dubVoiceAdapter.setOnItemClickListener { _, _, position ->
            val selectedBean = dubVoiceAdapter.data.firstOrNull { it.isSelected }
            val selectedPosition = dubVoiceAdapter.data.indexOf(selectedBean)
            if (position == selectedPosition || position < 0 || position >= dubVoiceAdapter.data.size) return@setOnItemClickListener
            dubVoiceAdapter.data[position].isSelected = true
            dubVoiceAdapter.notifyItemChanged(position)
            selectedBean?.isSelected = false
            dubVoiceAdapter.notifyItemChanged(selectedPosition)
            // Only a changed voice selection is posted, and the event carries the newly flagged
            // item.
            EventBus.getDefault().post(DubVoiceChangeEvent(dubVoiceAdapter.data[position]))
        }
    }
}
