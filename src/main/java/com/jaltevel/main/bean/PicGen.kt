package com.jaltevel.main.bean

/**
 * The answer of a drawing request: the task id to poll, or at once the picture path and its
 * share id.
 */
class PicGen {
    var id: String? = null
    var path: String? = null
    var shareId: Int = 0
}
