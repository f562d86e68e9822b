package com.jaltevel.main.bean

/**
 * Body of the login call: a WeChat login sends the authorization code, appType 2 the account and
 * password.
 */
class WXReq(
    var appType: Int = 0,
    var code: String? = null,
    var userName: String? = null,
    var password: String? = null
)
