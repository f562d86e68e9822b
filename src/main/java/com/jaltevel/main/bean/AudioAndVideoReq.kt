package com.jaltevel.main.bean

/**
 * A share link whose speech is to be turned into text; type names the media kind.
 */
data class AudioAndVideoReq(
    val type: String,
    val url: String?
)
