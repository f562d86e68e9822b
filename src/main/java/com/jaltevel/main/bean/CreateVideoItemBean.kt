/*
 * One create-video list entry with its keyword, URLs and sort order, and an optional draw-feed ad.
 */
package com.jaltevel.main.bean

import com.bytedance.sdk.openadsdk.TTDrawFeedAd

import java.io.Serializable

data class CreateVideoItemBean(
    val id: Int? = 0,
    val sameKeyword: String? = "",
    val exampleUrl: String? = "",
    val sourceUrl: String? = "",
    val type: Int? = 0,
    val sort: Int? = 0,
    val imgUrl: String? = "",
    val isMember: Int? = 0,
    val itemType: Int = 0,
    val videoAd: TTDrawFeedAd? = null
): Serializable {
    /**
     * True only when isMember equals 1; null, 0 or any other value gives false.
     */
    val isMember_2: Boolean get() {
        return isMember != null && isMember == 1
    }
}
