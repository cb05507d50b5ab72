package da;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

// Static entry points that delegate to the job implementation classes.
public abstract class z0_2 {
    public static final z_2 a(v0_2 parent) {
        return B0_2.a(parent);
    }

    /**
     * Takes mask and marker as well as the parent and passes both to B0_2.b unchanged; e, f and m
     * follow the same pattern.
     */
    public static z_2 b(v0_2 parent, int mask, Object marker) {
        return B0_2.b(parent, mask, marker);
    }

    public static final void c(I9.g_2 context, CancellationException cause) {
        B0_2.c(context, cause);
    }

    public static final void d(v0_2 job, String message, Throwable cause) {
        B0_2.d(job, message, cause);
    }

    public static void e(I9.g_2 context, CancellationException cause, int mask, Object marker) {
        B0_2.e(context, cause, mask, marker);
    }

    public static void f(v0_2 job, String message, Throwable cause, int mask, Object marker) {
        B0_2.f(job, message, cause, mask, marker);
    }

    public static final Object g(v0_2 job, I9.d_2 continuation) {
        return B0_2.g(job, continuation);
    }

    /**
     * This is the only method routed to A0_2. From here on, each method calls the B0_2 method one
     * letter earlier, so i calls B0_2.h and n calls B0_2.m.
     */
    public static final void h(n_2 continuation, Future future) {
        A0_2.a(continuation, future);
    }

    public static final void i(I9.g_2 context) {
        B0_2.h(context);
    }

    public static final void j(v0_2 job) {
        B0_2.i(job);
    }

    public static final v0_2 k(I9.g_2 context) {
        return B0_2.j(context);
    }

    public static final b0_2 l(v0_2 job, boolean onCancelling, boolean invokeImmediately, r0_2 handler) {
        return B0_2.k(job, onCancelling, invokeImmediately, handler);
    }

    public static b0_2 m(v0_2 job, boolean onCancelling, boolean invokeImmediately, r0_2 handler, int mask, Object marker) {
        return B0_2.l(job, onCancelling, invokeImmediately, handler, mask, marker);
    }

    public static final boolean n(I9.g_2 context) {
        return B0_2.m(context);
    }
}
