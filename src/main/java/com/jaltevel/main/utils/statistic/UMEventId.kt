/*
 * Event ID strings for analytics reporting, grouped into general app events, guide-flow events and
 * tool events. The string value, not the constant name, is the ID that gets reported, so changing
 * a value starts a separate event.
 */
package com.jaltevel.main.utils.statistic

object UMEventId {

    const val EVENT_HOME_TAB = "event_home_tab" // 启动（展示）
    const val EVENT_SIGN_IN_CLICK = "event_sign_in_click" // 签到点击
    const val EVENT_TASK_CLICK = "event_task_click" // 任务点击
    const val EVENT_INVITE_SHOW = "event_invite_show" // 邀请展示
    const val EVENT_INVITE_COPY_CODE = "event_invite_copy_code" // 复制邀请码
    const val EVENT_INVITE_COPY_URL = "event_invite_copy_url" // 复制邀请链接
    const val EVENT_INVITE_SHARE = "event_invite_share" // 邀请分享
    const val EVENT_PAY_DIALOG_SHOW = "event_pay_dialog_show" // 支付弹窗展示
    const val EVENT_PAY_SHOW = "event_pay_show" // 展示
    const val EVENT_PAY_SUC = "event_pay_suc" // 支付成功
    const val EVENT_PAY_ERROR = "event_pay_error" // 支付失败

    /**
     * Names start with GUIDE_ but values start with "event_guide_", so GUIDE_PAY_SUC and
     * EVENT_PAY_SUC are distinct IDs even though their comments match.
     */
    const val GUIDE_PAY_SUC = "event_guide_pay_suc" // 支付成功
    const val GUIDE_PAY_ERROR = "event_guide_pay_error" // 支付失败
    const val GUIDE_PAY_SHOW = "event_guide_pay_show" // 引导支付展示
    const val GUIDE_LOGIN = "event_guide_login" // 引导页注册
    const val GUIDE_JUMP = "event_guide_jump" // 引导页跳过
    const val GUIDE_CHOOSE_SEX = "event_guide_choose_sex" // 引导页选择性别
    const val GUIDE_CHOOSE_AGE = "event_guide_choose_age" // 引导页选择年龄
    const val GUIDE_CHOOSE_FUNC = "event_guide_choose_func" // 引导页选择功能
    const val GUIDE_FUN_INTRO = "event_guide_fun_intro" // 进入功能介绍页面
    const val GUIDE_REPORT = "event_guide_report" // 引导页分析中
    /**
     * These _VALUE IDs are separate strings from the plain choose events above, so both kinds can
     * be reported for one guide step.
     */
    const val GUIDE_CHOOSE_SEX_VALUE = "event_guide_choose_sex_value" // 引导页选择性别
    const val GUIDE_CHOOSE_AGE_VALUE = "event_guide_choose_age_value" // 引导页选择年龄
    const val GUIDE_CHOOSE_FUNC_VALUE = "event_guide_choose_func_value" // 引导页选择功能

    /**
     * Tool events share the "event_tool_" value prefix.
     */
    const val EVENT_TOOL_CREATE = "event_tool_create" // 应用创建
    const val EVENT_TOOL_USE = "event_tool_use" // 应用使用
}
