/*
 * Supplies the activity's default view model factory, which is read from the activity each time
 * this is invoked.
 */
package com.jaltevel.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactoryLambda(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
