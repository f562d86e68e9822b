/*
 * Integer outcome codes: 0 means failure and 1 means success.
 */
package com.jaltevel.main.utils

object ProcessResult {
    const val FAIL = 0
    const val SUCCESS = 1
}
