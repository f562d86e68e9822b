package com.jaltevel.aicreate.douyinapi

import com.umeng.socialize.douyin.DYCallbackActivity

/**
 * 抖音回调Activity
 */
class DouYinEntryActivity : DYCallbackActivity()
