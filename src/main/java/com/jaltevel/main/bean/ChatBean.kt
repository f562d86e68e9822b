/*
 * Integer codes for SSE connection states and message check and send outcomes.
 */
package com.jaltevel.main.bean

const val SSE_STATE_CONNECTED = 0
const val SSE_STATE_CLOSED = 1
const val SSE_STATE_FAIL = 2

const val SEND_MSG_SUC = 0
const val SEND_MSG_CHECK_ERROR = 1
const val SEND_MSG_CHECK_SUC = 2
const val SEND_MSG_SEND_ERROR = 3
