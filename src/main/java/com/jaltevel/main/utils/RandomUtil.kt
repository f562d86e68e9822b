package com.jaltevel.main.utils

import kotlin.random.Random

object RandomUtil {

    /**
     * A random number from [min] to [max], both included.
     */
    @JvmStatic
    fun getNum(min: Int, max: Int): Int = Random.nextInt(min, max + 1)
}
