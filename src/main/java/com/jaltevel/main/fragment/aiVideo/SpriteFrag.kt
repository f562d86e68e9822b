/*
 * Shows a vertical list of videos loaded through VideoViewModel and opens VideoDetailAct for the
 * tapped entry. onViewCreated first attaches the adapter to the RecyclerView. It then starts a
 * coroutine on lifecycleScope that fetches the list and replaces the adapter's data, and finally
 * registers the click handler. Clicks always index into whatever data the adapter holds at that
 * moment.
 */
package com.jaltevel.main.fragment.aiVideo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltevel.main.activity.tool.video.VideoDetailAct
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.databinding.FragVideoCreateBinding
import com.jaltevel.main.rvAdapter.home.VideoCreateAdapter
import com.jaltevel.main.viewmodel.tools.VideoViewModel
import kotlinx.coroutines.launch

class SpriteFrag : BaseViewBindingFragment<FragVideoCreateBinding>() {
    /**
     * viewModels scopes this VideoViewModel to the fragment, so it is shared by every call made
     * here.
     */
    private val mViewModel by viewModels<VideoViewModel>()

    private val adapter by lazy { VideoCreateAdapter() }

    companion object {
        /**
         * The bundle carries no arguments.
         */
        fun getInstance(): SpriteFrag {
            val fragment = SpriteFrag()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createViewBinding(layoutInflater: LayoutInflater, container: ViewGroup?): FragVideoCreateBinding {
        return FragVideoCreateBinding.inflate(layoutInflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initListener()
    }

    private fun initView() {
        binding.rvVideoCreate.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.rvVideoCreate.adapter = adapter
    }

    private fun initData() {
        // A detached fragment skips the fetch; the coroutine is cancelled with the fragment's
        // lifecycle.
        if (isDetached.not()) {
            lifecycleScope.launch {
                val result = mViewModel.getVideoList()
                // A null result or null data becomes an empty list, so the adapter is cleared
                // rather than left holding old items.
                adapter.setNewData(result?.data.orEmpty().toMutableList())
            }
        }
    }

    private fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            when {
                // Out-of-range positions such as -1, or 5 when there are five items, are ignored.
                position < 0 || position >= adapter.data.size -> {}
                else -> {
                    val item = adapter.data[position]
                    VideoDetailAct.startAct(requireContext(), item)
                }
            }
        }
    }

}
