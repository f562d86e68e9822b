package com.jaltevel.main.utils

/**
 * Values 1 to 5, each distinct, one per task type.
 */
object UserTaskJump {
    //3签任务 前往签到
    const val TASK_JUMP_TYPE_SIGN_3 = 1

    //5签任务 前往签到
    const val TASK_JUMP_TYPE_SIGN_5 = 2

    //点击分享
    const val TASK_JUMP_TYPE_SHARE = 3

    //去好评
    const val TASK_JUMP_TYPE_POSITIVE_REVIEWS = 4

    //查看激励视频
    const val TASK_JUMP_TYPE_REWARD_VIDEO = 5
}
