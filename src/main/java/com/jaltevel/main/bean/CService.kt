package com.jaltevel.main.bean

/**
 * A customer-service contact entry: dictLabel names the channel, dictValue holds the contact.
 */
class CService {
    var dictLabel: String? = null
    var dictValue: String? = null
}
