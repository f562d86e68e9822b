/*
 * Adapts a Kotlin lambda into a LiveData Observer, so the value from each change is handed
 * straight to the wrapped function.
 */
package com.jaltevel.main.activity

import androidx.lifecycle.Observer

internal class AiDrawNewTwoObserver(private val function:  (t: Any?) -> Unit) :
    Observer<Any?> {

    override fun onChanged(value: Any?) {
        function(value)
    }
}
