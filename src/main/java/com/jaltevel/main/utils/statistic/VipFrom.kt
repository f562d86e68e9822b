/*
 * String constants naming where a VIP upgrade was started from.
 */
package com.jaltevel.main.utils.statistic

object VipFrom {
    /**
     * 启动页升级按钮
     */
    const val VIP_FROM_SPLASH = "splash"

    /**
     * 启动页升级弹窗的升级按钮
     */
    const val VIP_FROM_SPLASH_DIALOG = "splash_dialog"

}
