/*
 * Event object holding only whether an Alipay payment succeeded.
 */
package com.jaltevel.main.utils.pay

class AlipayResultEvent (val success: Boolean)
