/*
 * Forwards only true flags downstream and drops false values.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import kotlinx.coroutines.flow.FlowCollector

class TrueFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Boolean> {
    override suspend fun emit(flag: Boolean) {
        if (flag) downstream.emit(flag)
    }
}
