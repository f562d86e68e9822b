package com.jaltevel.main.bean

/**
 * An assistant type group as the type list sends it, with its sub-types in children. Properties
 * live in the body so that fastjson finds the one no-argument constructor.
 */
class AITypeNet {
    var id: Long = 0
    var pid: Long = 0
    var type: String? = null
    var createTime: String? = null
    var updateTime: String? = null
    var children: List<AITypeNet> = ArrayList()
}
