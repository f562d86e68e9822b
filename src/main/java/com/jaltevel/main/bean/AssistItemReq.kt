package com.jaltevel.main.bean

/**
 * One page of the assistants of a type.
 */
data class AssistItemReq(
    val pageNumber: Int,
    val typeId: Int
)
