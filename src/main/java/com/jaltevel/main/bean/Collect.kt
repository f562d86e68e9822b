package com.jaltevel.main.bean

/**
 * A collected chat text.
 */
class Collect {
    var content: String? = null
}
