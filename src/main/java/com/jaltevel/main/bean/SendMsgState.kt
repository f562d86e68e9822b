/*
 * Declares a marker annotation kept at runtime for reflective lookup.
 */
package com.jaltevel.main.bean

@Retention(AnnotationRetention.RUNTIME)
annotation class SendMsgState
