package com.jaltevel.main.bean

/**
 * A writing assistant of the assistant list; systemPrompt goes with every message sent to it.
 */
data class AssistItemBean(
    val id: Int? = 0,
    val title: String? = "",
    val description: String? = "",
    val systemPrompt: String? = "",
    val iconUrl: String? = "",
    val useNum: Int? = 0
)
