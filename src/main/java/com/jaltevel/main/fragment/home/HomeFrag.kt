/*
 * Builds the home screen: a promotional banner, three fixed shortcut buttons and a four-column
 * tool grid, all filled from one coroutine that loads two config lists and the tool list in
 * parallel. Click handlers on the banner, buttons and grid read the data that coroutine stored, so
 * taps before loading finishes find empty lists and do nothing. A separate banner ad is requested
 * each time the fragment is shown again after being hidden. The ad slot rotates between configured
 * ad ids using a counter read from shared preferences.
 */
package com.jaltevel.main.fragment.home

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.SignInActivity
import com.jaltevel.main.activity.WebViewActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.advertisement.getAdConfigItemList
import com.jaltevel.main.advertisement.showBannerAd
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.AdConfigInfoItem
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.bean.HomeToolBean
import com.jaltevel.main.databinding.FragHomeBinding
import com.jaltevel.main.rvAdapter.BannerAdapter
import com.jaltevel.main.rvAdapter.tools.ToolsAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.image.loadImageCorner
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.toolJump
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.HomeToolViewModel
import com.gyf.immersionbar.ImmersionBar
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 功能：首页
 */
class HomeFrag : BaseViewBindingFragment<FragHomeBinding>(), View.OnClickListener {
    private val viewModel by viewModels<HomeToolViewModel>()
    private val configViewModel by viewModels<ConfigViewModel>()

    /**
     * Created lazily, but initView attaches it to the grid before initData fills it, so setNewData
     * updates an adapter already on screen.
     */
    private val toolAdapter by lazy { ToolsAdapter() }

    /**
     * Holds the "top" config items in order; indices 0, 1 and 2 feed btnAiVideo, btnSmartPic and
     * btnRepair. It is filled only when at least three items arrive, and stays empty otherwise.
     */
    private var topTools: MutableList<ConfigListItem> = mutableListOf()

    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragHomeBinding {
        // Inflates without the container, so the root view takes no layout params from the parent.
        return FragHomeBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must run first so the grid has its layout manager and adapter before any data
        // is set.
        initView()

        initData()

        // 注册点击事件
        initListener()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarColor(R.color.transparent)
            .statusBarDarkFont(false)
            .init()

        binding.rvTools.layoutManager = GridLayoutManager(context, 4)
        binding.rvTools.adapter = toolAdapter

    }

    private fun initData() {
        if (isDetached) {
            return
        }
        // The three requests run concurrently inside the lifecycle scope; no view is touched until
        // all three have been awaited, so the banner, buttons and grid update together.
        lifecycleScope.launch {
            val async1 = async {
                configViewModel.getConfig("banner")
            }

            val async2 = async {
                configViewModel.getConfig("top")
            }

            val async3 = async {
                viewModel.getToolList()
            }

            val config = async1.await()
            val top = async2.await()
            val tools = async3.await()

            // 更新 banner 数据
            if (config?.data?.isNotEmpty() == true) {
                // 保证Banner 显示
                binding.banner.visibility = View.VISIBLE

                // A new indicator is created on each load.
                val myIndicator = CircleIndicator(requireContext())
                myIndicator.setBackgroundColor(Color.TRANSPARENT)
                // Items labelled "promotion" in any letter case are dropped from the banner. The
                // banner stays visible even when every item is filtered out, because visibility is
                // decided before filtering.
                binding.banner.setAdapter(
                    BannerAdapter(config.data.filter { item ->
                        item.dictLabel?.lowercase() != "promotion"
                    }.toMutableList())
                )
                    .addBannerLifecycleObserver(this@HomeFrag) //添加生命周期观察者
                    .setStartPosition(0)
                    .setIndicator(myIndicator)
                    .setOnBannerListener { data, position ->
                        LogUtils.dTag("bannerClick", GsonUtils.toJson(data))
                        // The cast yields null for non-ConfigListItem data, and bannerJump then
                        // takes its fallback branch.
                        bannerJump(data as? ConfigListItem)
                    }
            } else {
                // GONE removes the banner's space so the content below moves up.
                binding.banner.visibility = View.GONE
            }

            // Fewer than three items hides all three buttons, because each button is bound to a
            // fixed index. For example, two items leave every button hidden.
            if (!top?.data.isNullOrEmpty() && top!!.data.size >= 3) {
                // 处理 top 数据
                binding.btnAiVideo.visibility = View.VISIBLE
                topTools.clear()
                topTools.addAll(top.data)
                binding.btnAiVideo.loadImageCorner(top.data[0].listClass)

                binding.btnSmartPic.visibility = View.VISIBLE
                binding.btnSmartPic.loadImageCorner(top.data[1].listClass)

                binding.btnRepair.visibility = View.VISIBLE
                binding.btnRepair.loadImageCorner(top.data[2].listClass)
            } else {
                // INVISIBLE keeps the buttons' space, so the layout does not shift.
                binding.btnAiVideo.visibility = View.INVISIBLE
                binding.btnRepair.visibility = View.INVISIBLE
                binding.btnSmartPic.visibility = View.INVISIBLE
            }

            // 处理 tools 数据
            toolAdapter.setNewData(tools?.data?.filter {
                // Tools whose dictValue matches one of these keys are left out of the grid; a null
                // response gives an empty grid.
                it.dictValue !in listOf(
                    "aihb",
                    "aipy",
                    "tpxf",
                    "zpfgh",
                    "gqxf",
                    "styleVideo",
                )
            } ?: mutableListOf())
        }
    }

    /**
     * Runs only on hide/show transitions, so the banner ad is not requested from onViewCreated,
     * only when a hidden fragment is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            showHomeBannerAd()
        }
    }

    private fun initListener() {
        binding.btnAiVideo.setOnClickListener(this)
        binding.btnSmartPic.setOnClickListener(this)
        binding.btnRepair.setOnClickListener(this)

        toolAdapter.setOnItemClickListener { _, _, position ->
            if (position in 0..<toolAdapter.data.size) {
                val item = toolAdapter.data[position]
                toolJump(
                    requireContext(),
                    item.dictValue,
                    item.dictLabel,
                    item.isMember_2
                )
            }
        }
    }

    private fun showHomeBannerAd() {
        val configItemList = getAdConfigItemList(context)

        // Keeps only ad configs whose trimmed position equals the home-banner label.
        val homeBannerAdIds = configItemList
            .filter { item -> item.position?.trim() == "首页_banner" }

        val homeBannerAdId: AdConfigInfoItem? = run {
            // The counter is only read here; a missing value counts as 0.
            val count = SPUtil.getValue(context, "CK_HOME_BANNER_AD_COUNT", Int::class.java) ?: 0

            if (homeBannerAdIds.isNotEmpty()) {
                // Rotates through the matching ids: with 3 ids and a count of 4, index 4 % 3 = 1
                // is used.
                homeBannerAdIds[count % homeBannerAdIds.size]
            } else {
                // With no matching config, showBannerAd receives null along with the default id.
                null // 明确返回空值
            }
        }

        // Width is the screen minus 30dp of margin. Height is a quarter of it with integer
        // division, so 1050 px gives 1050 * 75 / 300 = 262.
        val width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30f)
        val height = width * 75 / 300 // 保持宽高比
        showBannerAd(
            context = requireActivity(),
            adConfigInfoItem = homeBannerAdId,
            defaultAdId = "103512826",
            mBannerContainer = binding.flAdContainer,
            bannerWidth = width,
            bannerHeight = height
        )
    }

    /**
     * Each button opens the tool stored at its own index in topTools. The size checks match how
     * topTools is filled, so a tap before data arrives does nothing.
     */
    override fun onClick(v: View) {
        when (v) {
            binding.btnAiVideo -> {
                if (topTools.isNotEmpty()) {
                    toolJump(
                        requireContext(),
                        topTools[0].dictValue,
                        topTools[0].dictLabel,
                        topTools[0].isMember_2
                    )
                }

            }
            binding.btnSmartPic -> {
                if (topTools.isNotEmpty() && topTools.size >= 2) {
                    toolJump(
                        requireContext(),
                        topTools[1].dictValue,
                        topTools[1].dictLabel,
                        topTools[1].isMember_2
                    )
                }

            }
            binding.btnRepair -> {
                if (topTools.isNotEmpty() && topTools.size >= 3) {
                    toolJump(
                        requireContext(),
                        topTools[2].dictValue,
                        topTools[2].dictLabel,
                        topTools[2].isMember_2
                    )
                }
            }
        }
    }

    /**
     * Dispatches on the lowercased dictLabel. Null data or an unknown label falls through to the
     * toast asking the user to upgrade.
     */
    private fun bannerJump(data: ConfigListItem?) {
        when (data?.dictLabel?.lowercase()) {
            "h5" -> {
                // WebViewActivity receives a fixed title and the item's dictValue as the url, both
                // wrapped in a bundle under the "data" extra.
                val mBundle = bundleOf()
                mBundle.putString("title", "隐私协议")
                mBundle.putString("url", data.dictValue)

                val intent = Intent(requireContext(), WebViewActivity::class.java)
                intent.putExtra("data", mBundle)
                startActivity(intent)
            }
            "vip" -> {
                BuyVipScoreV2Activity.startActivity(requireContext(), false, "首页_banner")
            }
            "vipjf" -> {
                BuyVipScoreV2Activity.startActivity(requireContext(), true, "首页_banner_积分")
            }
            "tools" -> {
                try {
                    // For this label, dictValue holds a HomeToolBean as JSON. Carriage returns,
                    // newlines and tabs are stripped before parsing.
                    val replace = data.dictValue
                        ?.replace("\r", "")
                        ?.replace("\n", "")
                        ?.replace("\t", "")
                    LogUtils.dTag("bannerClick", " tool json ： $replace")
                    val fromJson = GsonUtils.fromJson(
                        replace,
                        HomeToolBean::class.java
                    )

                    toolJump(
                        requireContext(),
                        fromJson.dictValue,
                        fromJson.dictLabel,
                        fromJson.isMember_2
                    )
                } catch (e: Exception) {
                    // Parse or navigation failures are only logged, so a bad banner entry does
                    // nothing on tap.
                    LogUtils.dTag("bannerClick", e.toString())
                }

            }
            "sign" -> {
                SignInActivity.startActivity()
            }
            "chrome" -> {
                // 不跳转
            }
            "promotion" -> {
                // Requires a non-blank dictValue and only works when the host activity is a
                // HomeActivity; otherwise the tap is ignored.
                if (activity != null && !data.dictValue.isNullOrBlank()) {
                    // 下载 apk
                    (activity as? HomeActivity)?.downloadApk(data.dictValue)
                }
            }
            else -> {
                showShort("请升级至最新版本后重试")
            }
        }
    }

    companion object {
        /**
         * Returns a new instance each call with no arguments.
         */
        fun getInstance(): HomeFrag {
            return HomeFrag()
        }
    }
}
