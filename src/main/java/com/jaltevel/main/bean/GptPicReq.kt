package com.jaltevel.main.bean

/**
 * Asks for num pictures of size (e.g. "512x512") drawn from content.
 */
class GptPicReq(
    var size: String? = null,
    var num: Int = 1,
    var content: String? = null
)
