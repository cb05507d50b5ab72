/*
 * Gives ViewModelLazy the activity's own store, so InitialViewModel lives as long as that store,
 * across configuration changes.
 */
package org.calriren.gbaemu.gba.initial.ui

import androidx.lifecycle.ViewModelStore
import androidx.activity.ComponentActivity

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    /**
     * Asks the activity on every call rather than holding a store.
     */
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
