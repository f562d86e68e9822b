/*
 * Shows a vertical list of draw-video templates loaded through VideoViewModel and opens
 * DrawVideoAct for the tapped entry. onViewCreated attaches the lazily created adapter before
 * initData and initEvent run, so both work on that same instance. Loading runs in a coroutine on
 * the fragment's lifecycleScope.
 */
package com.jaltevel.main.fragment.aiVideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltevel.main.R
import com.jaltevel.main.activity.tool.video.DrawVideoAct
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.databinding.FragmentDrawVideoBinding
import com.jaltevel.main.rvAdapter.tools.DrawVideoAdapter
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import kotlinx.coroutines.launch

class DrawVideoFragment : BaseViewBindingFragment<FragmentDrawVideoBinding>(){

    /**
     * Scoped to this fragment by viewModels, not shared with the host activity.
     */
    private val mViewModel by viewModels<VideoViewModel>()

    companion object {
        fun getInstance(): DrawVideoFragment {

            return DrawVideoFragment()
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDrawVideoBinding {
        return FragmentDrawVideoBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvDrawVideoTemplate.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // First access creates the lazy adapter; later calls reuse it.
        binding.rvDrawVideoTemplate.adapter = drawVideoAdapter
        initView()
        initData()
        initEvent()
    }

    //绘画视频吧工具
    private val drawVideoAdapter by lazy {
        DrawVideoAdapter()
    }

    private fun initData() {
        if (isDetached) return
        lifecycleScope.launch {
            val res = mViewModel.getDrawTempList()
            // Rows show only for a non-null, successful response with a non-empty list; an empty
            // list or a failure shows empty_data instead.
            if(res != null && res.isSuccess() && !res.data.isNullOrEmpty()) {
                res.data?.let { list ->
                    drawVideoAdapter.setNewData(list)
                }
            }else{
                drawVideoAdapter.setEmptyView(R.layout.empty_data)
            }
        }
    }

    private fun initEvent() {
        drawVideoAdapter.setOnItemClickListener { adapter, view, position ->
            if (position in 0 until adapter.data.size){
                val item = drawVideoAdapter.data[position]
                DrawVideoAct.openActivity(requireContext(), item)
            }
        }
    }

    private fun initView() {

    }

}
