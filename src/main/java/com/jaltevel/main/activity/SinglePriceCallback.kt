/*
 * Handles the single-purchase price response by parsing it into the activity's price list and,
 * when the list is non-empty, creating and showing a NoUseNumPopup built from the first entry. The
 * popup's click listener acts on positions 1 to 3 by sharing an invite over WeChat, opening
 * BuySingleActivity or opening BuyVipScoreV2Activity. The popup is assigned to the activity before
 * sysDictDetail is called, because SysDictDetailCallback later reads that popup. Failures and
 * completion are ignored.
 */
package com.jaltevel.main.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.jaltevel.main.R
import com.jaltevel.main.activity.user.BuySingleActivity
import com.jaltevel.main.activity.user.BuyVipScoreV2Activity
import com.jaltevel.main.bean.MemberCost
import com.jaltevel.main.bean.User
import com.jaltevel.main.utils.SPUtil
import com.jaltevel.main.utils.WeChatShareUtils
import com.jaltevel.main.utils.net.Resource
import com.jaltevel.main.win.NoUseNumPopup
import com.google.gson.JsonElement

class SinglePriceCallback(private val activity: AiDrawNewTwoActivity) : Resource.OnHandleCallback<JsonElement> {
    override fun onSuccess(data: JsonElement) {
        activity.buySinglePrice = JSON.parseObject(data.toString(), SinglePriceListType())
        // An empty list leaves any earlier popup in place and skips sysDictDetail.
        if (activity.buySinglePrice.isNotEmpty()) {
            val memberCost: MemberCost = activity.buySinglePrice[0]
            activity.noUseNumpopup = NoUseNumPopup(activity, memberCost)
            activity.noUseNumpopup?.setOnItemClickListener { position ->
                val bundle = Bundle()
                when (position) {
                    1 -> {
                        // When the user is not logged in, position 1 does nothing and the popup
                        // stays open.
                        if (activity.isLogin()) {
                            val user: User? = SPUtil.getObject(activity, "user") as User?
                            val bitmap = BitmapFactory.decodeResource(activity.resources, R.mipmap.ic_launcher)
                            val shareText = "邀请码：${user?.wxUser?.invitCode}，欢迎来到${AppUtils.getAppName()}，智能创作一键成片!"
                            WeChatShareUtils.getInstance(activity).shareUrl(user?.wxUser?.inviteUrl, AppUtils.getAppName(), bitmap, shareText, 0)
                        }
                    }
                    2 -> {
                        // The prices go into a bundle nested under "data", while position 3 passes
                        // its bundle directly, so the two screens receive extras of different
                        // shapes.
                        bundle.putParcelableArrayList("buy_single_price", activity.buySinglePrice as ArrayList<MemberCost>)
                        ActivityUtils.startActivity(Bundle().apply { putBundle("data", bundle) }, BuySingleActivity::class.java)
                        activity.noUseNumpopup?.dismiss()
                    }
                    3 -> {
                        bundle.putParcelableArrayList("buy_member_list", activity.buyMemberTypes as ArrayList<out Parcelable>)
                        ActivityUtils.startActivity(bundle, BuyVipScoreV2Activity::class.java)
                        activity.noUseNumpopup?.dismiss()
                    }
                }
            }
            activity.noUseNumpopup?.show(activity.window.decorView)
            // This runs after the popup is shown, so a later status response has an ad view to
            // toggle.
            activity.sysDictDetail()
        }
    }

    override fun onFailure(msg: String) {}

    override fun onCompleted() {}
}
