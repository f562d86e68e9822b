/*
 * Supplies CreationExtras for view model creation, using the producer's result when it is non-null
 * and the activity's defaults otherwise.
 */
package com.jaltevel.main.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLambda(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
