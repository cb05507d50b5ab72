/*
 * Adapts a Kotlin Function1 into a LiveData Observer. Equality and hashing follow the wrapped
 * function, so two adapters built around equal functions compare equal and hash alike.
 */
package premium.theme;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

// Observer that forwards each value to the wrapped function.
public final class FunctionObserver implements Observer, FunctionAdapter {
    public final kotlin.jvm.functions.Function1 function;

    public FunctionObserver(kotlin.jvm.functions.Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        // The function is required to be non-null, so hashCode and onChanged can use it without
        // checks.
        this.function = function;
    }

    @Override
    public final kotlin.Function getFunctionDelegate() {
        return function;
    }

    @Override
    public final void onChanged(Object obj) {
        function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        // A non-Observer, or an Observer that is not a FunctionAdapter, is never equal. Otherwise
        // only the wrapped functions are compared.
        if (obj instanceof Observer) {
            if (obj instanceof FunctionAdapter) {
                return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the same delegate that equals compares, so equal adapters always have equal hash
        // codes.
        return getFunctionDelegate().hashCode();
    }
}
