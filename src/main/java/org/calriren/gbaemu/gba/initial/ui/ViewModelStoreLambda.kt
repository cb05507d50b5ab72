package org.calriren.gbaemu.gba.initial.ui

import androidx.lifecycle.ViewModelStore
import d.f_2

class ViewModelStoreLambda(private val activity: f_2) : () -> ViewModelStore {
    /**
     * Asks the activity on every call rather than holding a store.
     */
    override fun invoke(): ViewModelStore = activity.n()
}
