package com.jaltevel.main.bean

import java.io.Serializable

/**
 * A "same style" type: one tab, whose samples are requested by id.
 */
class PageItem : Serializable {
    var id: Int = 0
    var typeName: String? = null
}
