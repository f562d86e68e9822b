/*
 * Defines the string keys under which the app's cached values are stored, covering device
 * identifiers, coupon data, score usage, local records, feature switches, dialog timing and
 * advertising display counters. Each constant's value is spelled exactly like its own name.
 */
package com.jaltevel.main.cons

/**
 * Because each value equals its name, renaming a constant only changes how code refers to it,
 * while editing the string creates a different key.
 */
object CacheKey {
    // 设备标识
    const val CK_ANDROID_ID = "CK_ANDROID_ID"
    /**
     * The plain and the UP variant are distinct keys, so the two values are kept apart.
     */
    const val CK_OAID = "CK_OAID"
    const val CK_UP_OAID = "CK_UP_OAID"
    // 优惠券信息
    const val CK_COUPON_INFO = "CK_COUPON_INFO"
    //使用积分条数
    const val CK_USE_SCORE_NUMBER = "CK_USE_SCORE_NUMBER"
    const val CK_AI_PHOTOGRAPHY_LOCAL_RECORD = "CK_AI_PHOTOGRAPHY_LOCAL_RECORD"
    const val CK_STITCHING_VIDEO_LIST = "CK_STITCHING_VIDEO_LIST"
    const val CK_VIDEO_STYLE_LOCAL_RECORD = "CK_VIDEO_STYLE_LOCAL_RECORD"
    // AI绘图开关
    const val CK_AI_DRAW_SWITCH = "CK_AI_DRAW_SWITCH"
    // 首页上次激活活动弹窗时间
    const val CK_HOME_ACTIVITY_DIALOG_SHOW_TIME = "CK_HOME_ACTIVITY_DIALOG_SHOW_TIME"
    const val CK_SPLASH_GUIDE = "CK_SPLASH_GUIDE"
    //记录视频广告播放条数
    const val CK_AI_VIDEO_AD_COUNT = "CK_AI_VIDEO_AD_COUNT"
    //记录开屏广告展示条数
    const val CK_SPLASH_AD_SHOW_COUNT = "CK_SPLASH_AD_SHOW_COUNT"
    //记录首页广告展示条数
    const val CK_HOME_SCREEN_AD_COUNT = "CK_HOME_SCREEN_AD_COUNT"
    /**
     * Each advertising placement keeps its own counter key, so one placement's count is never
     * shared with another.
     */
    const val CK_GUIDE_SCREEN_AD_COUNT = "CK_GUIDE_SCREEN_AD_COUNT"
    const val CK_HOME_BANNER_AD_COUNT = "CK_HOME_BANNER_AD_COUNT"
    const val CK_MINE_BANNER_AD_COUNT = "CK_MINE_BANNER_AD_COUNT"
    const val CK_CREATE_BANNER_AD_COUNT = "CK_CREATE_BANNER_AD_COUNT"
    const val CK_WATERMARK_BANNER_AD_COUNT = "CK_WATERMARK_BANNER_AD_COUNT"
    const val CK_XHS_REMOVE_BANNER_AD_COUNT = "CK_XHS_REMOVE_BANNER_AD_COUNT"
    const val CK_BUY_VIP_BANNER_AD_COUNT = "CK_BUY_VIP_BANNER_AD_COUNT"
}
