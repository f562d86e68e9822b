/*
 * Source-retained marker annotation for value and type parameters, without members.
 */
package com.jaltevel.main.activity.tool

@Target(AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.VALUE_PARAMETER)
@Retention(AnnotationRetention.SOURCE)
annotation class WatermarkType
