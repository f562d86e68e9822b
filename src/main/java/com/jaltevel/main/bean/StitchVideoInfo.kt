package com.jaltevel.main.bean

import com.luck.picture.lib2.entity.LocalMedia
import java.io.Serializable

/**
 * Pairs a video's online and local paths with its picked LocalMedia as a Serializable value.
 */
data class StitchVideoInfo(
    var onlinePath: String? = null,
    var localPath: String? = null,
    var localMedia: LocalMedia? = null
) : Serializable
