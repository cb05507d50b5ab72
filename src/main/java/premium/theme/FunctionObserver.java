package premium.theme;

import S9.k_2;
import S9.q_2;

import androidx.lifecycle.D_2;

// Observer that forwards each value to the wrapped function.
public final class FunctionObserver implements D_2, k_2 {
    public final R9.l_2 function;

    public FunctionObserver(R9.l_2 function) {
        q_2.g(function, "function");
        this.function = function;
    }

    @Override
    public final E9.b_2 a() {
        return function;
    }

    @Override
    public final void b(Object obj) {
        function.f(obj);
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around the same function
     * count as one observer.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof D_2) {
            if (obj instanceof k_2) {
                return q_2.b(a(), ((k_2) obj).a());
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return a().hashCode();
    }
}
