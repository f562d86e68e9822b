/*
 * Shows the pictures from the latest extraction in a selectable grid. onResult replaces the
 * adapter data with fresh RemoveWatermarkResult objects wrapping each picture URL, so a new result
 * starts with nothing selected. Taps on a cell and the select-all button flip the isSelected flags
 * in the adapter's data, and each path then calls showSelectAll so the checkbox icon matches; the
 * save button reads the same flags to build the download list.
 */
package com.jaltevel.main.fragment.tools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.jaltevel.main.R
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.RemoveWatermarkResult
import com.jaltevel.main.bean.XHSInfo
import com.jaltevel.main.databinding.FragXhsImagesBinding
import com.jaltevel.main.rvAdapter.tools.RemoveWatermarkResultAdapter
import com.jaltevel.main.utils.image.downloadImage
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The pictures of a Xiaohongshu note: a two-column grid where taps select pictures, "select all",
 * and saving the selected ones to the gallery.
 */
class XHSImageFragment : BaseViewBindingFragment<FragXhsImagesBinding>() {

    companion object {
        fun getInstance(): Fragment = XHSImageFragment()
    }

    /**
     * Created on first use, so the sticky event and onViewCreated share one adapter whichever
     * reaches it first.
     */
    private val resultAdapter by lazy { RemoveWatermarkResultAdapter() }

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?) =
        FragXhsImagesBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvResult.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // Selection redraws the cell in place instead of animating it.
        binding.rvResult.itemAnimator = null
        binding.rvResult.adapter = resultAdapter
        resultAdapter.setEmptyView(emptyView)
        // A null item ends the handler early; otherwise only the tapped cell is redrawn.
        resultAdapter.setOnItemClickListener { _, _, position ->
            val item = resultAdapter.getItem(position) ?: return@setOnItemClickListener
            item.isSelected = !item.isSelected
            resultAdapter.notifyItemChanged(position)
            showSelectAll()
        }
        binding.btnSelectAll.setOnDebounceClickListener {
            // With everything selected the button clears the selection, otherwise it selects all.
            val selectAll = resultAdapter.data.any { !it.isSelected }
            resultAdapter.data.forEach { it.isSelected = selectAll }
            resultAdapter.notifyDataSetChanged()
            showSelectAll()
        }
        binding.btnSave.setOnDebounceClickListener {
            // A null imageUrl becomes an empty string, so each selected picture keeps an entry in
            // the list.
            val selected = resultAdapter.data.filter { it.isSelected }.map { it.imageUrl ?: "" }
            if (selected.isEmpty()) {
                showShort("请先选中需要下载的图片")
            } else {
                downloadImage(requireActivity(), selected)
            }
        }
        // Sets the checkbox icon for whatever data the adapter already holds when the view is
        // built.
        showSelectAll()
    }

    private fun showSelectAll() {
        // An empty list shows the unchecked box, since all would be true for no items.
        val allSelected = resultAdapter.data.isNotEmpty() && resultAdapter.data.all { it.isSelected }
        binding.ivSelect.setBackgroundResource(if (allSelected) R.mipmap.box_checked else R.mipmap.box_unchecked)
    }

    /**
     * Sticky: the result of the last extraction arrives even when this page is created later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onResult(xhsInfo: XHSInfo) {
        resultAdapter.setNewData(xhsInfo.images.orEmpty().map { RemoveWatermarkResult(it) }.toMutableList())
        showSelectAll()
    }
}
