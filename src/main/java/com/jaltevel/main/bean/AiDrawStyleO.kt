package com.jaltevel.main.bean

/**
 * A style group as the style list sends it; child holds its styles. Properties live in the body
 * so that fastjson finds the one no-argument constructor.
 */
class AiDrawStyleO {
    var id: Int = 0
    var name: String? = null
    var type: Int = 0
    var child: List<ChildBean> = ArrayList()

    class ChildBean {
        var id: Int = 0
        var code: Int = 0
        var name: String? = null
        var bigClassId: Int = 0
    }
}
