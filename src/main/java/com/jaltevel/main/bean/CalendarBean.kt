package com.jaltevel.main.bean

import android.net.Uri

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
    val eventUri: Uri,
    var repeatRule: String,
) : Serializable
