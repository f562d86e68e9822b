package com.jaltevel.main.bean

/**
 * A dictionary switch; status "1" means on.
 */
class SysDict {
    var status: String? = null
}
