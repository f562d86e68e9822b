/*
 * Runs a screen with a weekly sign-in grid, a score label and a list of user tasks. onCreate
 * registers with EventBus and then calls initView, initData and initEvent in that order. initData
 * starts two independent coroutines: one fills signInInfos and builds the grid, the other merges
 * the task list with per-task status flags in refreshUserTask. Task taps go through userTaskJump
 * into finishTask, which reports to SignInViewModel, reloads the task list and posts
 * UpdateUserInfoEvent. GetUserInfoSucEvent brings the score label back in step with the cached
 * user.
 */
package com.jaltevel.main.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.jaltevel.main.utils.CheckClick
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.activity.user.InviteActivity
import com.jaltevel.main.advertisement.getAdConfigItemList
import com.jaltevel.main.advertisement.requestRewardAd
import com.jaltevel.main.base.BaseViewBindingAct
import com.jaltevel.main.bean.GetUserInfoSucEvent
import com.jaltevel.main.bean.SignInInfo
import com.jaltevel.main.bean.UpdateUserInfoEvent
import com.jaltevel.main.bean.User
import com.jaltevel.main.bean.UserTaskBean
import com.jaltevel.main.databinding.ActSignInBinding
import com.jaltevel.main.nicedialog.SignInRuleDialog
import com.jaltevel.main.rvAdapter.SignInInfoAdapter
import com.jaltevel.main.rvAdapter.SignInTaskAdapter
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.jumpToMarket
import com.jaltevel.main.utils.parseInt
import com.jaltevel.main.utils.setOnDebounceClickListener
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.statistic.UMEvent
import com.jaltevel.main.viewmodel.SignInViewModel
import com.gyf.immersionbar.ImmersionBar
import java.util.Calendar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SignInActivity : BaseViewBindingAct<ActSignInBinding>() {
    private val viewModel: SignInViewModel by viewModels()

    /**
     * Backing list shared by the grid adapter and the span lookup, so both always see the same
     * items.
     */
    private val signInInfos: MutableList<SignInInfo> by lazy { mutableListOf() }
    private val signInAdapter: SignInInfoAdapter by lazy {
        SignInInfoAdapter()
    }
    private val signInTaskAdapter: SignInTaskAdapter by lazy {
        SignInTaskAdapter()
    }

    override fun createViewBinding(layoutInflater: LayoutInflater): ActSignInBinding {
        return ActSignInBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration is needed for getUserInfoSuc to receive events, and onDestroy undoes it.
        EventBus.getDefault().register(this)
        ImmersionBar.with(this)
            .statusBarView(binding.viewStatus)
            .statusBarDarkFont(false)
            .init()
        initView()
        initData()
        initEvent()
    }

    private fun initView() {
        // Posting waits until layout has run, so the view positions are measured. Example:
        // viewTop.top 300, titleBar.top 50 and titleBar.height 150 give a padding of 100. The
        // content is only made visible after that.
        binding.layoutContent.post {
            val paddingTop = binding.viewTop.top - binding.titleBar.top - binding.titleBar.height
            binding.layoutContent.setPadding(0, paddingTop, 0, 0)
            binding.layoutContent.visibility = View.VISIBLE
        }
        val user = SPUtil.getObject(this, "user") as? User
        // Falls back to 0 when no cached user or no wxUser exists.
        binding.tvScoreNum.text = (user?.wxUser?.useNum ?: 0).toString()

        binding.rvTask.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvTask.adapter = signInTaskAdapter
    }

    private fun initSignInList() {
        // Four columns, where an item with itemType 2 spans two of them. For example, six single
        // items plus one double item fill 8 spans, which is exactly two rows. The bounds check
        // guards against a position outside the current list.
        val layoutManager = GridLayoutManager(this, 4)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (position >= 0 && position < signInInfos.size && signInInfos[position].itemType == 2) 2 else 1
            }
        }
        binding.rvSignIn.layoutManager = layoutManager
        binding.rvSignIn.adapter = signInAdapter
        signInAdapter.setNewData(signInInfos)
    }

    private fun initData() {
        lifecycleScope.launch {
            // A null result, a failed result or empty data all show the same toast and leave the
            // screen.
            viewModel.getSignInInfo()?.run {
                if (isSuccess && !data.isNullOrEmpty()) {
                    signInInfos.clear()
                    signInInfos.addAll(data!!)
                    initSignInList()
                } else {
                    showShort("网络异常，请稍候重试")
                    onBackPressed()
                }
            } ?: run {
                showShort("网络异常，请稍候重试")
                onBackPressed()
            }
        }

        // Runs in its own coroutine, so the task list loads even if the sign-in request is slow or
        // fails.
        lifecycleScope.launch {
            refreshUserTask()
        }
    }

    private suspend fun refreshUserTask() {
        // The two requests run one after the other, and if either fails or returns no data the
        // whole task group is hidden.
        val userTaskRet = viewModel.getUserTask()
        val userTaskStatusRet = viewModel.getUserTaskStatus()
        if (userTaskRet?.isSuccess == true && userTaskStatusRet?.isSuccess == true && !userTaskRet.data.isNullOrEmpty() && userTaskStatusRet.data != null) {
            val status = userTaskStatusRet.data!!
            // A task with status 1 can no longer be tapped
            userTaskRet.data!!.forEach { userTask ->
                when (userTask.id) {
                    // In this mapping a true flag gives 0 (tappable) and anything else gives 1.
                    // Task 3 is always 0, and ids not listed keep the status they arrived with.
                    1 -> {
                        userTask.taskStatus =
                            if (status.threeSign == true) 0 else 1
                    }

                    2 -> {
                        userTask.taskStatus =
                            if (status.fiveSign == true) 0 else 1
                    }

                    3 -> userTask.taskStatus = 0

                    5 -> {
                        userTask.taskStatus =
                            if (status.ad == true) 0 else 1
                    }

                    4 -> {
                        userTask.taskStatus =
                            if (status.good == true) 0 else 1
                    }
                }
            }

            // When SPUtil.isReviewModel returns true, tasks 4 and 5 are left out of the list.
            val taskList = if (SPUtil.isReviewModel(this)) {
                userTaskRet.data!!.filter { it.id != 4 && it.id != 5 }.toMutableList()
            } else {
                userTaskRet.data!!.toMutableList()
            }

            // Lower status values come first, and because sortBy is stable, tied tasks keep their
            // server order.
            if (taskList.size > 1) {
                taskList.sortBy { it.taskStatus }
            }

            signInTaskAdapter.setNewData(taskList)
            binding.groupTask.visibility = View.VISIBLE
        } else {
            binding.groupTask.visibility = View.GONE
        }
    }

    private fun initEvent() {
        signInAdapter.setOnItemClickListener { _, _, position ->
            if (position >= 0 && position < signInAdapter.data.size) {
                val signInInfo = signInAdapter.data[position]
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. Subtracting 1 and then mapping
                // 0 to 7 gives Monday = 1 up to Sunday = 7. For example, Wednesday gives 4 − 1 =
                // 3, which is compared with the id "3".
                val currentWeekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1
                val isTodaySignInInfo = (if (currentWeekday == 0) 7 else currentWeekday).toString() == signInInfo.id
                UMEvent.doStatistics(
                    "event_sign_in_click",
                    mutableMapOf(
                        "weekday" to (signInInfo.week ?: "")
                    )
                )
                // Only the unsigned item for today sends a request. On success the item is updated
                // locally instead of reloading the grid.
                if (signInInfo.isSign != 1 && isTodaySignInInfo) {
                    lifecycleScope.launch {
                        viewModel.signInToday(signInInfo.id)?.run {
                            if (this.isSuccess) {
                                signInAdapter.data[position].isSign = 1
                                signInAdapter.notifyItemChanged(position)
                                EventBus.getDefault().post(UpdateUserInfoEvent())
                            }
                        }
                    }
                }
            }
        }
        signInTaskAdapter.setOnItemClickListener { _, view, position ->
            if (!CheckClick.isClick()) {
                if (position >= 0 && position < signInTaskAdapter.data.size) {
                    val userTaskBean = signInTaskAdapter.data[position]
                    UMEvent.doStatistics(
                        "event_task_click",
                        mutableMapOf(
                            "task_name" to (userTaskBean.taskName ?: "")
                        )
                    )
                    // Tasks with status 1 still record the statistics event but do nothing else.
                    if (userTaskBean.taskStatus != 1) {
                        userTaskJump(userTaskBean, position)
                    }
                }
            }
        }

        binding.titleBar.setOnBackListener {
            onBackPressed()
        }

        binding.titleBar.setOnSettingsListener {
            lifecycleScope.launch {
                // The dialog is shown even when the rule request fails, in which case it receives
                // a null value.
                val ruleRet = viewModel.getSignInRule()
                SignInRuleDialog.getInstance(ruleRet?.data?.dictValue)
                    .setMargin(40)
                    .setWidth(ConstraintLayout.LayoutParams.MATCH_PARENT)
                    .setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT)
                    .show(supportFragmentManager)
            }
        }
        binding.btnMineScore.setOnDebounceClickListener {
            BuyVipScoreV2Activity.startActivity(
                this,
                true,
                "签到页"
            )
        }
    }

    private fun userTaskJump(userTaskBean: UserTaskBean, position: Int) {
        when (userTaskBean.id) {
            // Tasks 1 and 2 have no extra step and are reported as finished right away.
            1, 2 -> {
                finishTask(userTaskBean)
            }

            3 -> {
                InviteActivity.startActivity(this)
                UMEvent.doStatistics("event_invite_show")
            }

            4 -> {
                jumpToMarket(this)
                // The task is reported 3000 ms after leaving for the market. Since this runs in
                // lifecycleScope, the report is cancelled if the activity is destroyed first.
                lifecycleScope.launch {
                    delay(3000)
                    finishTask(userTaskBean)
                }
            }

            5 -> {
                // Keeps only the ad config entries whose trimmed position matches this screen's
                // reward slot.
                val rewardAdItem = getAdConfigItemList(this).filter {
                    it.position?.trim() == "签到任务_激励视频"
                }
                showLoading(getString(R.string.reward_ad_loading))
                requestRewardAd(
                    this,
                    rewardAdItem.let {
                        if (!it.isNullOrEmpty()) {
                            // Picks one of the matching ad ids by taking the count stored under
                            // REWARD_AD_COUNT modulo the list size. For example, a count of 5 with
                            // 2 entries gives index 1. An empty list or a null adId falls back to
                            // the fixed literal.
                            it[(SPUtil.getObject(this, "REWARD_AD_COUNT") as String?)
                                .parseInt() % it.size].adId?.trim()
                        } else {
                            "103111227"
                        }
                    } ?: "103111227",
                    {
                        hideLoading()
                    },
                    {
                        showShort(getString(R.string.reword_ad_load_error))
                        hideLoading()
                    },
                    {
                        // Only this last callback reports the task, so the other two paths just
                        // end the loading state.
                        finishTask(userTaskBean)
                    })
            }
        }
    }

    private fun finishTask(userTaskBean: UserTaskBean) {
        lifecycleScope.launch {
            // A null id leaves the coroutine before any refresh or event.
            viewModel.finishTask(userTaskBean.id ?: return@launch)?.run {
                if (this.isSuccess) {
                    showShort(getString(R.string.finish_task_suc))
                }
            }
            // The reload and the event happen whether the finish request succeeded or not, so the
            // list always reflects the server's status.
            refreshUserTask()
            EventBus.getDefault().post(UpdateUserInfoEvent())
        }
    }

    /**
     * Delivered on the main thread, so the label can be set directly, and the value is re-read
     * from the cached user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getUserInfoSuc(getUserInfoSucEvent: GetUserInfoSucEvent) {
        val user = SPUtil.getObject(this, "user") as? User
        binding.tvScoreNum.text = (user?.wxUser?.useNum ?: 0).toString()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        /**
         * Starts the screen through ActivityUtils with no extras.
         */
        fun startActivity() {
            ActivityUtils.startActivity(SignInActivity::class.java)
        }
    }
}
