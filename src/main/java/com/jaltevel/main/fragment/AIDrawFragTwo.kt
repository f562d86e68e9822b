/*
 * Shows a button that opens AIDrawDoorActivity and builds a tabbed pager of type pages from the
 * view model's list. Loading begins in lazyInit, whose timing is set by the base fragment. The
 * result's JSON is parsed into PageItem entries, which feed both the FragStateAdapter pages and
 * the tab titles.
 */
package com.jaltevel.main.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.ActivityUtils
import com.jaltevel.main.activity.AIDrawDoorActivity
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.PageItem
import com.jaltevel.main.databinding.FragAiDrawTwoBinding
import com.jaltevel.main.rvAdapter.FragStateAdapter
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.viewmodel.AIDrawViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.JsonElement

class AIDrawFragTwo  : BaseViewBindingFragment<FragAiDrawTwoBinding>(){
    /**
     * viewModels scopes this view model to the fragment, so it lives as long as this fragment
     * does.
     */
    private val mViewModel by viewModels<AIDrawViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding.aiCreationBtn.setOnClickListener {
            ActivityUtils.startActivity(AIDrawDoorActivity::class.java)
        }
    }

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragAiDrawTwoBinding {
        return FragAiDrawTwoBinding.inflate(layoutInflater)
    }

    override fun lazyInit() {
        super.lazyInit()
        getSameTypeList()
    }

    private fun getSameTypeList(){
        // A detached fragment has no activity to build pages for, so the method stops before
        // observing anything.
        if (isDetached) {
            // 当前页面没有被依附在activity上，结束
            return
        }
        // Passing the fragment as lifecycle owner stops callbacks once the fragment is destroyed.
        mViewModel.sameTypeList().observe(this){
            it.handler(object : Resource.OnHandleCallback<JsonElement> {
                override fun onSuccess(data: JsonElement) {
                    // The Gson element is turned back into text so that fastjson can parse it, and
                    // the TypeReference keeps the generic List type. An empty JSON array yields an
                    // empty list.
                    val resList: List<PageItem> = JSON.parseObject(data.toString(),object : TypeReference<List<PageItem>>(){})
                    // This throws if the fragment has lost its activity by the time the result
                    // arrives.
                    val adapter = FragStateAdapter(activity!!, resList)
                    binding.viewPager.adapter = adapter
                    // ViewPager2 不接受 0 作为预加载页数
                    if (resList.isNotEmpty()) {
                        // Every page stays alive off-screen, so with 4 types all 4 stay in memory
                        // and swiping never reloads them.
                        binding.viewPager.offscreenPageLimit = resList.size
                    }
                    // The adapter must be set before attach. The tab at position 2 gets the third
                    // item's typeName, so tabs and pages share one list order.
                    TabLayoutMediator(binding.tabLayout,binding.viewPager) { tab: TabLayout.Tab, position: Int ->
                        tab.text = resList[position].typeName
                    }.attach()

                }

                // Failure and completion do nothing, so on an error the pager stays empty.
                override fun onCompleted() {
                }

                override fun onFailure(msg: String) {
                }

            })
        }

    }

}
