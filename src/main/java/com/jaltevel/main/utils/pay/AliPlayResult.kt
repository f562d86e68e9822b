/*
 * Gson target for the JSON stored under the pay result's "result" key.
 */
package com.jaltevel.main.utils.pay

class AliPlayResult{
    var alipay_trade_app_pay_response: AlipayTradeAppPayResponseBean? = null
    var sign: String? = null
    var sign_type: String? = null
}
