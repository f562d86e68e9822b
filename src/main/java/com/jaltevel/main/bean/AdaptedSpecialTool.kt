/*
 * Groups fixed tool-id lists, one IntArray per module, in a companion object so they are reachable
 * without an instance.
 */
package com.jaltevel.main.bean

/**
 * 功能:各模块适配的特殊工具id列表
 */
class AdaptedSpecialTool {
    companion object {
        /**
         * The ids are unsorted, so checking membership needs a linear scan such as contains. No id
         * appears in two lists.
         */
        val office_list = intArrayOf(268, 267, 266, 265, 264, 263, 262, 261, 260, 259, 258, 257, 256, 255, 254, 314, 311, 310, 307, 306, 305, 304, 303, 302, 253, 45, 44, 43, 42, 41, 40, 39, 38, 37, 36, 35, 34, 33, 32, 252)

        val dy_list = intArrayOf(323, 309, 308, 277, 276, 275, 274, 273, 272, 88, 87, 84, 83, 82, 81, 80, 60, 59, 58, 56)

        val thesis_study_list = intArrayOf(283, 282, 281, 280, 279, 278)

        val life_list = intArrayOf(1275, 1274, 1273, 1270, 1269, 322, 159, 158, 157, 156, 155, 154, 153, 152, 151, 150, 149)

        val xhs_list = intArrayOf(271, 270, 269, 251, 250,248, 162, 57, 249)

        val gzh_list = intArrayOf(321, 320, 319, 318, 317)
    }
}
