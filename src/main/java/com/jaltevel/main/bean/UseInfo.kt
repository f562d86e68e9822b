package com.jaltevel.main.bean

/**
 * The invitation counts: friends invited, free uses earned in total and still usable.
 */
class UseInfo {
    var inviteNum: Int = 0
    var total: Int = 0
    var usable: Int = 0
}
