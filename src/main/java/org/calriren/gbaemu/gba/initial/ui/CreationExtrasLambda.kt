package org.calriren.gbaemu.gba.initial.ui

import d.f_2
import f2.a_2

class CreationExtrasLambda(private val extrasProducer: (() -> a_2)?, private val activity: f_2) : () -> a_2 {
    /**
     * Falls back to the activity only when no producer was supplied.
     */
    override fun invoke(): a_2 = extrasProducer?.invoke() ?: activity.i()
}
