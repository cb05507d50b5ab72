/*
 * Wraps a one-argument function as a LiveData Observer that forwards every changed value to it,
 * taking equality and hash from the wrapped function.
 */
package org.calriren.gbaemu.gba.initial.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Only another observer that also exposes a function delegate can be equal, and the
        // delegates are compared, not the wrappers.
        if (!(other is Observer<*>) || !(other is FunctionAdapter)) {
            return false
        }
        return getFunctionDelegate().equals((other as FunctionAdapter).getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
