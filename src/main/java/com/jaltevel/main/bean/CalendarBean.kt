package com.jaltevel.main.bean

import java.io.Serializable

/**
 * Only repeatRule is mutable; the other fields are fixed once built.
 */
data class CalendarBean(
    val eventId: Long,
    val eventType: String,
    val eventTitle: String,
    val eventBeginTime: Long,
    val eventEndTime: Long,
    // Kept as text: a Uri is not Serializable.
    val eventUri: String,
    var repeatRule: String,
) : Serializable
