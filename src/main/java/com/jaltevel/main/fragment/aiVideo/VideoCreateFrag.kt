/*
 * Lists the AiClassInfo entries handed to the fragment and routes a tap to a screen chosen by the
 * entry's dictValue. getInstance packs the list into the arguments bundle as a Parcelable array.
 * The lazy children property reads it back, and initData keeps only the AiClassInfo elements
 * before giving them to the adapter. A tap launches GenerateVideoAct or VideoStyleAct with whether
 * isMember equals 1, or shows a toast for any other dictValue.
 */
package com.jaltevel.main.fragment.aiVideo

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.jaltevel.main.activity.tool.video.GenerateVideoAct
import com.jaltevel.main.activity.tool.video.VideoStyleAct
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.AiClassInfo
import com.jaltevel.main.databinding.FragVideoCreateBinding
import com.jaltevel.main.rvAdapter.home.VideoInfoAdapter

class VideoCreateFrag : BaseViewBindingFragment<FragVideoCreateBinding>() {
    /**
     * The property is read once, on first access. It is null when the arguments or the array are
     * absent, and its elements come back typed only as Parcelable.
     */
    private val children: MutableList<Parcelable>? by lazy {
        arguments?.getParcelableArray("children")?.toMutableList()
    }

    private val adapter by lazy { VideoInfoAdapter() }

    companion object {
        /**
         * A null list stores a null array, which later yields an empty adapter.
         */
        fun getInstance(children: List<AiClassInfo>?): VideoCreateFrag {
            val fragment = VideoCreateFrag()
            val bundle = Bundle()
            bundle.putParcelableArray("children", children?.toTypedArray())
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
        // Elements that are not AiClassInfo are dropped. Null children leaves result empty, and it
        // is still set so the list shows nothing.
        val result = mutableListOf<AiClassInfo>()
        children?.forEach {
            if (it is AiClassInfo) {
                result.add(it)
            }
        }
        adapter.setNewData(result)
    }

    private fun initListener() {
        adapter.setOnItemClickListener { _, _, position ->
            when {
                // Positions outside 0 until data.size, such as -1, are ignored.
                position < 0 || position >= adapter.data.size -> {}
                else -> {
                    val item = adapter.data[position]
                    // "wssp" and "tssp" open the same screen and differ only in the last flag,
                    // true versus false. "spzdm" opens VideoStyleAct instead.
                    when (item.dictValue) {
                        "wssp" -> {
                            // isMember == 1 turns every other value, such as 0 or 2, into false.
                            GenerateVideoAct.startActivity(requireContext(), item.isMember == 1, "", "", true)
                        }
                        "tssp" -> {
                            GenerateVideoAct.startActivity(requireContext(), item.isMember == 1, "", "", false)
                        }
                        "spzdm" -> {
                            VideoStyleAct.startActivity(requireContext(), item.isMember == 1)
                        }
                        else -> showToast("请升级至最新版本后重试")
                    }
                }
            }
        }
    }
}
