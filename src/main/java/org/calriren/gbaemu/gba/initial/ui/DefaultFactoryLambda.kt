package org.calriren.gbaemu.gba.initial.ui

import androidx.lifecycle.ViewModelProvider
import d.f_2

class DefaultFactoryLambda(private val activity: f_2) : () -> ViewModelProvider.Factory {
    /**
     * Asks the activity on every call; nothing is cached here.
     */
    override fun invoke(): ViewModelProvider.Factory = activity.h()
}
