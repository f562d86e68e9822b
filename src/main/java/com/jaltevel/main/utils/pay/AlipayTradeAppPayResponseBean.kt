package com.jaltevel.main.utils.pay

/**
 * Gson target for "alipay_trade_app_pay_response" inside the pay result; field names must match
 * its keys.
 */
class AlipayTradeAppPayResponseBean {
    var out_trade_no: String? = null
}
