/*
 * Gives ViewModelLazy the activity's default factory, so InitialActivity's view model is made the
 * same way the activity itself would make it.
 */
package org.calriren.gbaemu.gba.initial.ui

import androidx.lifecycle.ViewModelProvider
import androidx.activity.ComponentActivity

class DefaultFactoryProducer(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    /**
     * Asks the activity on every call; nothing is cached here.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
