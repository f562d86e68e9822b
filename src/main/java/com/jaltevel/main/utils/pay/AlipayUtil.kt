/*
 * Runs an Alipay app payment for an order string off the main thread, judges success, records a
 * statistics event and posts the outcome on EventBus. pay launches a coroutine on Dispatchers.IO,
 * and the blocking PayTask.payV2 call runs inside it on Dispatchers.Default. The JSON under the
 * returned map's "result" key is parsed into AliPlayResult to read out_trade_no. Success needs
 * both the 9000 status and a non-empty trade number. A CastMessage with code 4160 is posted either
 * way, so listeners always get a result.
 */
package com.jaltevel.main.utils.pay

import android.app.Activity
import android.util.Log
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.jaltevel.main.bean.CastMessage
import com.jaltevel.main.utils.showShort
import com.jaltevel.main.utils.statistic.UMEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

object AlipayUtil {
    fun pay(activity: Activity, body: String, from: String) {
        CoroutineScope(Dispatchers.IO).launch {
            val result = withContext(context = Dispatchers.Default) {
                val alipay = PayTask(activity)
                alipay.payV2(body, true)
            }
            Log.e("zz", GsonUtils.toJson(result))

            // 支付结果解析
            var out_trade_no: String? = null

            val resultJsonString = result["result"]
            if (!resultJsonString.isNullOrEmpty()) {
                // Malformed or unexpected JSON leaves out_trade_no null, which counts as failure
                // instead of crashing the coroutine.
                try {
                    val payResp: AliPlayResult = GsonUtils.fromJson(resultJsonString, AliPlayResult::class.java)
                    out_trade_no = payResp.alipay_trade_app_pay_response?.out_trade_no
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // 支付宝的返回值有9000才算完全成功
            val payResult =
                result["resultStatus"] == "9000" && !out_trade_no.isNullOrEmpty()


            // 添加应用指标统计- 支付结果
            if (payResult) {
                showShort("支付成功")
                val map: MutableMap<String, String> = mutableMapOf(
                    "from" to from,
                    "pay_way" to "支付宝",
                    "error_type" to "支付成功"
                )
                UMEvent.doStatistics(
                    "event_pay_suc",
                    map
                )
                // A from value containing the guide-page marker also logs a second event with the
                // same map.
                if (from.contains("引导页")) {
                    UMEvent.doStatistics("event_guide_pay_suc", map)
                }
            } else {
                showShort("支付失败")
                val map: MutableMap<String, String> = mutableMapOf(
                    "from" to from,
                    "pay_way" to "支付宝",
                    "error_type" to "其他"
                )
                UMEvent.doStatistics(
                    "event_pay_error",
                    map
                )
            }


            //支付失败也返回一个默认的支付结果过去
            val message =
                CastMessage(4160, if (payResult) "支付成功" else "支付失败")
            EventBus.getDefault().post(message)
        }
    }
}
