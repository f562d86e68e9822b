/*
 * Builds the home tool screen: a banner carousel, two four-column tool grids, a two-column
 * staggered list of creation templates, and a sign-in button with a repeating scale animation.
 * onViewCreated first sets up the grids. It then loads the banner config, tool list and template
 * list in one coroutine, fills the adapters, and wires the click handlers. Banner, tool and
 * template clicks are routed to other screens by label, member flag, hotType or template id.
 * onResume starts an animation that restarts itself at each end while the fragment is resumed, and
 * onPause cancels it and clears animatorSet.
 */
package com.jaltevel.main.fragment.home

import android.animation.Animator
import android.animation.AnimatorSet
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.AIChatActivity
import com.jaltevel.main.activity.HomeActivity
import com.jaltevel.main.activity.SignInActivity
import com.jaltevel.main.activity.WebViewActivity
import com.jaltevel.main.activity.create.CreateDouYinAct
import com.jaltevel.main.activity.create.CreateGZHAct
import com.jaltevel.main.activity.create.CreateLifeAct
import com.jaltevel.main.activity.create.CreateOfficeAct
import com.jaltevel.main.activity.create.CreateThesisStudyAct
import com.jaltevel.main.activity.create.CreateXhsAct
import com.jaltevel.main.activity.tool.HomeCreateAct
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.base.BaseViewBindingFragment
import com.jaltevel.main.bean.AdaptedSpecialTool
import com.jaltevel.main.bean.ConfigListItem
import com.jaltevel.main.bean.HomeCreateBean
import com.jaltevel.main.bean.HomeToolBean
import com.jaltevel.main.databinding.FragHomeToolBinding
import com.jaltevel.main.interceptors.EaseCubicInterpolator
import com.jaltevel.main.rvAdapter.BannerAdapter
import com.jaltevel.main.rvAdapter.SpecialToolAdapter
import com.jaltevel.main.rvAdapter.tools.ToolsAdapter
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.toolJump
import com.jaltevel.main.utils.animation.AnimatorListener
import com.jaltevel.main.utils.animation.CommonAnimateHelper
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.view.StaggeredDividerItemDecoration
import com.jaltevel.main.viewmodel.ConfigViewModel
import com.jaltevel.main.viewmodel.HomeToolViewModel
import com.youth.banner.indicator.CircleIndicator
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class HomeToolFrag : BaseViewBindingFragment<FragHomeToolBinding>() {
    companion object {
        /**
         * Returns a new fragment on every call, with no arguments set.
         */
        fun getInstance(): HomeToolFrag {
            return HomeToolFrag()
        }
    }

    /**
     * Holds the current animation loop, so startAnimation can skip a second start and onPause can
     * cancel it.
     */
    private var animatorSet: AnimatorSet? = null
    private val commonAnimateHelper: CommonAnimateHelper by lazy {
        CommonAnimateHelper()
    }
    private val viewModel by viewModels<HomeToolViewModel>()
    private val configViewModel by viewModels<ConfigViewModel>()
    /**
     * The adapters are lazy fields of the fragment, so the same instances are attached to the
     * RecyclerViews in initView and initData and receive the click listeners in initEvent.
     */
    private val hotToolAdapter: ToolsAdapter by lazy { ToolsAdapter() }
    private val jfToolAdapter: ToolsAdapter by lazy { ToolsAdapter() }
    private val specialToolAdapter: SpecialToolAdapter by lazy {
        SpecialToolAdapter()
    }


    override fun createViewBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?
    ): FragHomeToolBinding {
        return FragHomeToolBinding.inflate(layoutInflater)
    }

    /**
     * Order matters: the grids get their adapters before data arrives, and the click listeners are
     * set on the same adapter instances that the data later fills.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // Both tool grids show four items per row; initData decides which tools go in which grid
        // by isMember_2.
        val hotManager = GridLayoutManager(requireContext(), 4)
        binding.rvHotTools.layoutManager = hotManager
        binding.rvHotTools.adapter = hotToolAdapter


        val jfManager = GridLayoutManager(requireContext(), 4)
        binding.rvJFTools.layoutManager = jfManager
        binding.rvJFTools.adapter = jfToolAdapter
    }

    override fun onResume() {
        super.onResume()
        // Posting to btnSign defers the start until the view's queued work has run, so the
        // animation begins on an attached, laid-out button.
        binding.btnSign.post {
            startAnimation()
        }
    }

    private fun startAnimation() {
        // onResume can fire while a loop is still running; returning here keeps two loops from
        // driving the same button.
        if (animatorSet?.isRunning == true) {
            return
        }

        binding.btnSign.clearAnimation()
        // Passes the button, the easing, 1000 and the values 1, 1.2, 1 to the helper's scale
        // animation; the listener starts the next pass when one ends.
        animatorSet = commonAnimateHelper.animObjectScale(
            binding.btnSign,
            EaseCubicInterpolator(0.0f, 0.0f, 0.58f, 1.0f),
            1000,
            object : AnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Restarts only while the fragment is resumed, so an end that arrives after
                    // pausing does not start a new pass.
                    if (isResumed) {
                        startAnimation()
                    }
                }
            },
            1f, 1.2f, 1f
        )
    }

    private fun initData() {
        // Returns without loading if the fragment is detached.
        if (isDetached) {
            return
        }

        // Runs in the view lifecycle scope, so the coroutine is cancelled together with the view
        // it writes to.
        viewLifecycleOwner.lifecycleScope.launch {
            // Each async is awaited at once, so the requests run one after another: banner config,
            // then tool list, then template list. The UI is filled only after all three return.
            val bannerResp = async {
                configViewModel.getConfig("banner")
            }.await()

            val toolListResp = async {
                viewModel.getToolList()
            }.await()

            val homeCreateList = async {
                viewModel.getHomeCreateList()
            }.await()

            // A null response or an empty list hides the banner. Otherwise the banner gets a fresh
            // adapter, an indicator and a click handler, and is bound to this fragment's
            // lifecycle.
            bannerResp?.data.also { bannerList ->
                if (!bannerList.isNullOrEmpty()){
                    binding.rvBanner.also {
                        it.visibility = View.VISIBLE
                        it.setAdapter(BannerAdapter(bannerList))
                            .addBannerLifecycleObserver(this@HomeToolFrag)
                            .setStartPosition(0)
                            .setIndicator(CircleIndicator(requireContext()))
                            .setOnBannerListener { data, position ->
                                data.also {
                                    LogUtils.dTag("bannerClick", GsonUtils.toJson(it))
                                }
                                // A clicked item that is not a ConfigListItem reaches bannerJump
                                // as null, which shows the upgrade toast.
                                bannerJump(data as? ConfigListItem)
                            }
                    }
                } else {
                    binding.rvBanner.visibility = View.GONE
                }
            }

            // The list returned by map is discarded. The change still holds because each bean is
            // edited in place, so the filtered lists below already carry the free icon (a drawable
            // id turned into a string) for the two listed dictValue codes.
            toolListResp?.data?.let {
                it.map { homeToolBean ->
                    if (homeToolBean.dictValue == "spqys" || homeToolBean.dictValue == "wjccx") {
                        homeToolBean.ivFuncDesc = R.drawable.ic_free_icon.toString()
                    }
                    homeToolBean
                }
            }

            // isMember_2 splits one list: true goes to the hot grid and false to the other, so
            // each tool appears in exactly one grid. A null list passes null to both adapters.
            hotToolAdapter.setNewData(toolListResp?.data?.filter {
                it.isMember_2
            })

            jfToolAdapter.setNewData(toolListResp?.data?.filter {
                !it.isMember_2
            })

            // Only templates whose state is 1 are shown.
            specialToolAdapter.setNewData(homeCreateList?.data?.filter {
                (it.state == 1)
            })

            // GAP_HANDLING_NONE stops the staggered grid from moving items between columns to fill
            // gaps.
            val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE

            // The divider is added once per initData call, which runs once per view from
            // onViewCreated. The layout manager and adapter are set only after the data is already
            // in the adapter.
            binding.rvSpecialTools.addItemDecoration(
                StaggeredDividerItemDecoration(
                    requireContext(),
                    7
                )
            )
            binding.rvSpecialTools.layoutManager = manager
            binding.rvSpecialTools.adapter = specialToolAdapter
        }
    }

    private fun bannerJump(data: ConfigListItem?) {
        // The label is lowercased, so letter case in the config does not affect matching.
        val jumpLabel = data?.dictLabel?.lowercase()

        // Missing data or a missing label is treated like an unknown label below and shows the
        // toast asking the user to upgrade and retry.
        if (data == null || jumpLabel == null) {
            showShort("请升级至最新版本后重试")
            return
        }

        when (jumpLabel) {
            "promotion" -> {
                // Downloads the APK named by dictValue. Nothing happens if the value is blank or
                // the host activity is not HomeActivity.
                if (activity != null) {
                    val dictValue = data.dictValue
                    if (dictValue.isNullOrBlank()) return

                    (activity as? HomeActivity)?.downloadApk(data.dictValue)
                }
            }
            "tools" -> {
                try {
                    // Here dictValue holds a HomeToolBean as JSON. Carriage returns, newlines and
                    // tabs are stripped before parsing, and the bean is then routed through
                    // toolJump like a grid click.
                    val jsonValue = data.dictValue
                        ?.replace("\r", "")
                        ?.replace("\n", "")
                        ?.replace("\t", "")

                    LogUtils.dTag("bannerClick", " tool json ： $jsonValue")
                    val bean = GsonUtils.fromJson(jsonValue, HomeToolBean::class.java)
                    toolJump(requireContext(), bean.dictValue, bean.dictLabel, bean.isMember_2)
                } catch (e: Exception) {
                    // A parse failure, or a null bean failing on access, ends here and is only
                    // logged, so the click does nothing.
                    LogUtils.dTag("bannerClick", e.toString())
                }
            }


            "h5" -> {
                // Opens dictValue as a URL in WebViewActivity with a fixed title, both passed in a
                // bundle under the extra key data.
                val bundle = bundleOf()
                bundle.putString("title", "隐私协议")
                bundle.putString("url", data.dictValue)
                startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
                    putExtra("data", bundle)
                })
            }

            "vip" -> {
                // Both vip cases open the same purchase screen and differ only in the flag and
                // source tag: false here, true for vipjf.
                BuyVipScoreV2Activity.startActivity(requireContext(), false, "首页_banner")
            }

            "sign" -> {
                SignInActivity.startActivity()
            }

            "vipjf" -> {
                BuyVipScoreV2Activity.startActivity(requireContext(), true, "首页_banner_积分")
            }

            "chrome" -> {
            }

            else -> {
                // An unknown label shows the upgrade toast; the chrome label is matched above and
                // does nothing.
                showShort("请升级至最新版本后重试")
            }
        }
    }

    private fun initEvent() {

        binding.btnSign.setOnDebounceClickListener {
            SignInActivity.startActivity()
        }

        // Each click listener checks the position against the adapter's current data size before
        // reading, so an out-of-range position is ignored.
        hotToolAdapter.setOnItemClickListener { adapter, view, position ->
            if (position in 0 until hotToolAdapter.data.size) {
                val data = hotToolAdapter.data[position]
                toolJump(requireContext(), data.dictValue, data.dictLabel, data.isMember_2)
            }
        }

        jfToolAdapter.setOnItemClickListener { adapter, view, position ->
            if (position in 0 until jfToolAdapter.data.size) {
                val data = jfToolAdapter.data[position]
                toolJump(requireContext(), data.dictValue, data.dictLabel, data.isMember_2)
            }
        }

        specialToolAdapter.setOnItemClickListener { adapter, view, position ->
            if (position in 0 until specialToolAdapter.data.size) {
                val data = specialToolAdapter.data[position]
                // hotType picks the route: 2 opens HomeCreateAct with the whole bean, and any
                // other value goes to jumpToClassicCreate.
                val hotType = data.hotType

                // 从首页跳转
                val params = mutableMapOf<String, String>()
                // jumpInfo is title-id, using id when hotType is 2 and aiTemplateId otherwise. For
                // example, title Essay with hotType 2 and id 15 gives Essay-15.
                params["jumpInfo"] = "${data.title}-${
                    if (hotType == 2) {
                        data.id
                    } else {
                        data.aiTemplateId
                    }
                }"
                params["from"] = "首页"
                // The event is recorded before navigating, for every click on a valid position.
                UMEvent.doStatistics("event_tool_create", params)

                if (hotType == 2) {
                    HomeCreateAct.startActivity(requireContext(), data)
                } else {
                    jumpToClassicCreate(data)
                }
            }
        }
    }

    private fun jumpToClassicCreate(specialToolBean: HomeCreateBean?) {
        // A null bean or template id falls back to 0, which is then looked up like any other id.
        val id = specialToolBean?.aiTemplateId?:0

        // The lists are checked in order, and the first one containing the id wins. Each create
        // screen gets the raw aiTemplateId plus the title, prompt and description, with missing
        // strings passed as empty.
        when {
            AdaptedSpecialTool.dy_list.contains(id) -> {
                CreateDouYinAct.startActivity(
                    requireContext(),
                    specialToolBean?.aiTemplateId,
                    specialToolBean?.title?:"",
                    specialToolBean?.systemPrompt ?: "",
                    specialToolBean?.description ?: ""
                )
            }
            AdaptedSpecialTool.gzh_list.contains(id) -> {
                CreateGZHAct.startActivity(
                    requireContext(),
                    specialToolBean?.aiTemplateId,
                    specialToolBean?.title?:"",
                    specialToolBean?.systemPrompt ?: "",
                    specialToolBean?.description ?: ""
                )
            }
            AdaptedSpecialTool.life_list.contains(id) -> {
                CreateLifeAct.startActivity(
                    requireContext(),
                    specialToolBean?.aiTemplateId,
                    specialToolBean?.title?:"",
                    specialToolBean?.systemPrompt ?: "",
                    specialToolBean?.description ?: ""
                )
            }
            AdaptedSpecialTool.office_list.contains(id) -> {
                CreateOfficeAct.startActivity(
                    requireContext(),
                    specialToolBean?.aiTemplateId,
                    specialToolBean?.title?:"",
                    specialToolBean?.systemPrompt ?: "",
                    specialToolBean?.description ?: ""
                )
            }
            AdaptedSpecialTool.thesis_study_list.contains(id) -> {
                CreateThesisStudyAct.startActivity(
                    requireContext(),
                    specialToolBean?.aiTemplateId,
                    specialToolBean?.title?:"",
                    specialToolBean?.systemPrompt ?: "",
                    specialToolBean?.description ?: ""
                )
            }
            AdaptedSpecialTool.xhs_list.contains(id) -> {
                CreateXhsAct.startActivity(
                    requireContext(),
                    specialToolBean?.aiTemplateId,
                    specialToolBean?.title?:"",
                    specialToolBean?.systemPrompt ?: "",
                    specialToolBean?.description ?: ""
                )
            }
            else -> {
                // An id found in no list opens the chat screen with only the prompt and
                // description.
                AIChatActivity.startActivity(
                    requireContext(),
                    specialToolBean?.systemPrompt ?: "",
                    specialToolBean?.description ?: ""
                )
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Cancelling and nulling the set lets the next onResume start a fresh loop, because the
        // isRunning check then finds no set.
        animatorSet?.cancel()
        animatorSet = null
        // clearAnimation removes any view animation left on the button; the animator set was
        // already cancelled above.
        binding.btnSign.clearAnimation()
    }
}
