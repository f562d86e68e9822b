/*
 * Shows a three-column grid of creation types loaded through the view model, flattening grouped
 * server data into a single list. On view creation the fragment wires item clicks to open
 * CreateFormActivity with the tapped model, sets up the grid and adapter, then calls getData.
 * getData observes the view model's type list, parses the JSON into AITypeNet groups and rebuilds
 * mList as header entries, each followed by its children. Header positions are collected in
 * specialItems and handed to the list view, and the swipe refresh widget serves as a loading
 * indicator.
 */
package com.jaltevel.main.fragment.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.jaltevel.main.R
import com.jaltevel.main.activity.CreateFormActivity
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.AITypeModel
import com.jaltevel.main.bean.AITypeNet
import com.jaltevel.main.databinding.FragCreateBinding
import com.jaltevel.main.rvAdapter.CreateAdapter
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.viewmodel.CreationViewModel
import com.google.gson.JsonElement

class CreateFrag : BaseViewBindingFragment<FragCreateBinding>() {

    /**
     * Scoped to this fragment by viewModels, so the instance outlives configuration changes but is
     * not shared with the host activity.
     */
    private val mViewModel by viewModels<CreationViewModel>()

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragCreateBinding {
        return FragCreateBinding.inflate(layoutInflater)
    }
    /**
     * Lazy because requireContext throws before attachment; the first access is in onViewCreated,
     * when a context exists.
     */
    val adapter: CreateAdapter by lazy {
        CreateAdapter(requireContext()) }
    /**
     * One list instance is kept for the fragment's life; getData clears and refills it before
     * passing it to the adapter.
     */
    val mList: MutableList<AITypeModel> by lazy {
        ArrayList(); }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.swipeRefresh.setOnRefreshListener {
            getData()
        }
        // Disabling the widget stops the pull gesture, so the listener above is not reached by
        // pulling, and getData runs from onViewCreated.
        binding.swipeRefresh.isEnabled = false;
        // The tapped model is stored under "create_data" inside a bundle that is itself put under
        // "data", so the receiving activity must unwrap both keys.
        adapter.setOnItemClickListener {
            val bundle = Bundle()
            bundle.putSerializable("create_data",it)
            val intent =
                Intent(activity, CreateFormActivity::class.java)
            intent.putExtra("data", bundle)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
        val manager = GridLayoutManager(activity, 3)
        binding.listView.layoutManager = manager;
        binding.listView.adapter = adapter;
        getData();
    }

    /**
     * Positions in mList of header entries, rebuilt on each successful load.
     */
    private val specialItems: MutableList<Int> = ArrayList()
    private fun getAssistantType(){
        // Returns before touching binding or the view lifecycle when the fragment is detached.
        if (isDetached){
            return
        }else {
            binding.swipeRefresh.isRefreshing = true;
            mViewModel.getAssistantType().observe(viewLifecycleOwner) {
                it.handler(object :Resource.OnHandleCallback<JsonElement>{
                    override fun onSuccess(data: JsonElement) {

                    }

                    override fun onFailure(msg: String) {
                    }

                    // Hides the indicator that was shown before observing.
                    override fun onCompleted() {
                        binding.swipeRefresh.isRefreshing = false;
                    }
                })
            }
        }
    }

    private fun getData(){
        // Same detached guard as getAssistantType, so no request starts without a view.
        if (isDetached){
            return
        }
        binding.swipeRefresh.isRefreshing = true
        // Observing with viewLifecycleOwner ties delivery to the fragment's view rather than the
        // fragment itself.
        mViewModel.getTypeList().observe(viewLifecycleOwner){
            it.handler(object :Resource.OnHandleCallback<JsonElement>{
                override fun onSuccess(data: JsonElement) {
                    // The Gson element is turned back into text so fastjson can bind it to the
                    // typed list.
                    val list: List<AITypeNet> = JSON.parseObject(data.toString(),object : TypeReference<List<AITypeNet>>() {});
                    mList.clear()
                    specialItems.clear()
                    // Running index over all child entries, used to cycle icons and backgrounds
                    var childIndex = 0
                    // Example: groups with 3 and 2 children give mList = [H, c, c, c, H, c, c] and
                    // specialItems = [0, 4]; the five children take icon indices 0 to 4, because
                    // childIndex carries across groups.
                    for (i in list.indices){
                        // Group header entry; its position is marked as a special item of the list view
                        val model = AITypeModel()
                        model.type = list[i].type
                        model.id = list[i].id
                        model.pid = list[i].pid
                        model.createTime = list[i].createTime
                        model.updateTime = list[i].updateTime
                        model.viewType = 5
                        mList.add(model)
                        specialItems.add(mList.size-1)
                        for (j in list[i].children.indices){
                            val childModel = AITypeModel()
                            childModel.type = list[i].children[j].type
                            childModel.id = list[i].children[j].id
                            childModel.pid = list[i].children[j].pid
                            childModel.createTime = list[i].children[j].createTime
                            childModel.updateTime = list[i].children[j].updateTime
                            childModel.viewType = 1
                            // Modulo wraps the cycle, so with 16 icons the child at childIndex 16
                            // gets the first icon again.
                            childModel.icon = modelIcons[childIndex%modelIcons.size]
                            childModel.background = modelBackgrounds[childIndex%modelBackgrounds.size]
                            mList.add(childModel)
                            childIndex++
                        }
                    }
                    // Special positions come from the freshly rebuilt list, so they line up with
                    // the data set on the adapter next.
                    binding.listView.setSpecialItem(specialItems)
                    adapter.setData(mList)
                    // A full refresh is needed because the whole list was replaced in place.
                    adapter.notifyDataSetChanged()
                }

                override fun onFailure(msg: String) {
                }

                override fun onCompleted() {
                    // Clears the loading indicator set at the start of getData.
                    binding.swipeRefresh.isRefreshing = false
                }

            })
        }
    }

    /**
     * Both this array and modelBackgrounds hold 16 entries, so a child's icon and background share
     * the same index and stay paired.
     */
    val modelIcons = intArrayOf(
        R.mipmap.create_1,
        R.mipmap.create_2,
        R.mipmap.create_3,
        R.mipmap.create_4,
        R.mipmap.create_5,
        R.mipmap.create_6,
        R.mipmap.create_7,
        R.mipmap.create_8,
        R.mipmap.create_9,
        R.mipmap.create_10,
        R.mipmap.create_11,
        R.mipmap.create_12,
        R.mipmap.create_13,
        R.mipmap.create_14,
        R.mipmap.create_15,
        R.mipmap.create_16
    )
    val modelBackgrounds = intArrayOf(
        R.drawable.create_model_bg_1,
        R.drawable.create_model_bg_2,
        R.drawable.create_model_bg_3,
        R.drawable.create_model_bg_4,
        R.drawable.create_model_bg_5,
        R.drawable.create_model_bg_6,
        R.drawable.create_model_bg_7,
        R.drawable.create_model_bg_8,
        R.drawable.create_model_bg_9,
        R.drawable.create_model_bg_10,
        R.drawable.create_model_bg_11,
        R.drawable.create_model_bg_12,
        R.drawable.create_model_bg_13,
        R.drawable.create_model_bg_14,
        R.drawable.create_model_bg_15,
        R.drawable.create_model_bg_16
    )


}
