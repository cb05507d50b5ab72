/*
 * Supplies the CreationExtras argument of ViewModelLazy. InitialActivity passes null, so its view
 * model gets the activity's default extras, read afresh on each call.
 */
package org.calriren.gbaemu.gba.initial.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProducer(private val extrasProducer: (() -> CreationExtras)?, private val activity: ComponentActivity) : () -> CreationExtras {
    /**
     * Falls back to the activity only when no producer was supplied.
     */
    override fun invoke(): CreationExtras = extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
