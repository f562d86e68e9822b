/*
 * Supplies the activity's view model store, which is read at each call rather than captured up
 * front.
 */
package com.jaltevel.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ViewModelStoreLambda(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
