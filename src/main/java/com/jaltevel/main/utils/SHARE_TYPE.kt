/*
 * Source-only marker for share-type fields and parameters, dropped at compile time.
 */
package com.jaltevel.main.utils

/**
 * 分享类型
 */
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.TYPE_PARAMETER)
@Retention(
    AnnotationRetention.SOURCE
)
annotation class SHARE_TYPE
