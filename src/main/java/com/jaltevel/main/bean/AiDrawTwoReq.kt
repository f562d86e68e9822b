package com.jaltevel.main.bean

/**
 * Body of the second drawing screen's cost and generate calls. version 2 answers with a task id
 * whose pictures are polled; isSame marks a "same style" drawing; styles are style codes; inputUrl
 * is the reference picture of a picture-to-picture drawing.
 */
class AiDrawTwoReq(
    var version: Int = 0,
    var prompt: String? = null,
    var negativePrompt: String? = null,
    var model: String? = null,
    var num: Int = 1,
    var width: Int = 0,
    var height: Int = 0,
    var steps: Int = 0,
    var cfgScale: Int = 0,
    var strength: Float = 0f,
    var resolution: String? = null,
    var inputUrl: String? = null,
    var isSame: Int = 0,
    var styles: List<Int> = ArrayList()
)
