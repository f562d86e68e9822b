/*
 * Shows the live-photo clips from the latest extraction in a selectable two-column grid. onResult
 * stops any playing video and replaces the adapter data with new XhsLiveResult objects, so a new
 * result starts unselected. The isEdit flag, the adapter's edit state and the button label change
 * together only through setEdit; selection goes through toggle or the select-all box, each ending
 * in showSelectAll, and saving reads the same isSelected flags.
 */
package com.jaltevel.main.fragment.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.jzvd.Jzvd
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.XHSInfo
import com.jaltevel.main.bean.XhsLiveResult
import com.jaltevel.main.databinding.FragXhsLivesBinding
import com.jaltevel.main.rvAdapter.tools.LiveResultAdapter
import com.jaltevel.main.utils.image.downloadVideos
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The live photos of a Xiaohongshu note, each playing as a short video. In edit mode (the edit
 * button, or a long press) taps select clips instead of playing them; the selected clips are
 * saved to the gallery.
 */
class XHSLiveFragment : BaseViewBindingFragment<FragXhsLivesBinding>() {

    companion object {
        fun getInstance(): Fragment = XHSLiveFragment()
    }

    private val liveAdapter by lazy { LiveResultAdapter() }
    /**
     * Mirrors the adapter's edit state so the edit button can flip it; setEdit is its only writer.
     */
    private var isEdit = false

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        FragXhsLivesBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvResult.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.rvResult.itemAnimator = null
        binding.rvResult.adapter = liveAdapter
        liveAdapter.setEmptyView(emptyView)
        // A click on a child view of the cell toggles that clip's selection.
        liveAdapter.setOnItemChildClickListener { _, _, position -> toggle(position) }
        // A long press switches edit mode on before toggling, and returning true marks the long
        // press as handled.
        liveAdapter.setOnItemLongClickListener { _, _, position ->
            setEdit(true)
            toggle(position)
            true
        }
        binding.btnEdit.setOnDebounceClickListener { setEdit(!isEdit) }
        binding.ivSelect.setOnDebounceClickListener {
            // With everything selected the box clears the selection, otherwise it selects all.
            val selectAll = liveAdapter.data.any { !it.isSelected }
            liveAdapter.data.forEach { it.isSelected = selectAll }
            liveAdapter.notifyDataSetChanged()
            showSelectAll()
        }
        binding.btnSave.setOnDebounceClickListener {
            // mapNotNull drops selected clips without a liveUrl, so fewer files may be saved than
            // clips selected.
            val selected = liveAdapter.data.filter { it.isSelected }.mapNotNull { it.liveUrl }
            if (selected.isEmpty()) {
                showShort("请先选择要保存的素材")
            } else {
                // The cast throws ClassCastException unless the host activity is a
                // BaseViewBindingAct.
                downloadVideos(requireActivity() as BaseViewBindingAct<*>, selected)
            }
        }
        // Sets the label and the adapter's edit state for the first time, starting outside edit
        // mode.
        setEdit(false)
    }

    private fun toggle(position: Int) {
        val item = liveAdapter.getItem(position) ?: return
        item.isSelected = !item.isSelected
        liveAdapter.notifyItemChanged(position)
        showSelectAll()
    }

    private fun setEdit(edit: Boolean) {
        isEdit = edit
        liveAdapter.setEdit(edit)
        binding.tvEdit.text = if (edit) "完成" else "编辑"
    }

    private fun showSelectAll() {
        val allSelected = liveAdapter.data.isNotEmpty() && liveAdapter.data.all { it.isSelected }
        binding.ivSelect.setBackgroundResource(if (allSelected) R.mipmap.box_checked else R.mipmap.box_unchecked)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onResult(xhsInfo: XHSInfo) {
        // Stops any playing clip before the cells are replaced.
        Jzvd.releaseAllVideos()
        liveAdapter.setNewData(xhsInfo.liveList.orEmpty().map { XhsLiveResult(it) }.toMutableList())
        showSelectAll()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page stops playback so no clip keeps playing in the background.
        Jzvd.releaseAllVideos()
    }
}
