/*
 * Marker annotation for Int connection-state codes, kept for runtime reflection.
 */
package com.jaltevel.main.bean

@Retention(AnnotationRetention.RUNTIME)
annotation class SSEState
