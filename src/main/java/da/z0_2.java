/*
 * Forwards each call to the job helpers in kotlinx.coroutines JobKt, or to Job.invokeOnCompletion,
 * without adding any logic. Methods b, e, f and m also take an int mask and a marker object. When
 * the mask bit for an argument is set, that argument is replaced by its default before the call.
 * The marker is never read.
 */
package da;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

// Static entry points that delegate to the job functions of kotlinx.coroutines.
public abstract class z0_2 {
    public static final CompletableJob a(Job parent) {
        return JobKt.Job(parent);
    }

    /**
     * Takes mask and marker as well as the parent; a set bit in mask stands for a left-out argument,
     * which gets its default, as in e, f and m.
     */
    public static CompletableJob b(Job parent, int mask, Object marker) {
        // Bit 1 replaces the parent with null, which creates a root job. For example, mask 1 calls
        // Job(null) whatever parent was passed.
        return JobKt.Job((mask & 1) != 0 ? null : parent);
    }

    public static final void c(CoroutineContext context, CancellationException cause) {
        JobKt.cancel(context, cause);
    }

    public static final void d(Job job, String message, Throwable cause) {
        JobKt.cancel(job, message, cause);
    }

    public static void e(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        // Bit 1 replaces the cause with null, so the context's job is cancelled with the library's
        // default cancellation exception.
        JobKt.cancel(context, (mask & 1) != 0 ? null : cause);
    }

    public static void f(Job job, String message, Throwable cause, int mask, Object marker) {
        // Only bit 2 is checked, and it nulls the cause; the message is always passed through. For
        // example, mask 3 cancels with the given message and a null cause.
        JobKt.cancel(job, message, (mask & 2) != 0 ? null : cause);
    }

    public static final Object g(Job job, Continuation continuation) {
        // Suspending call in continuation-passing form: it returns either the result or the
        // coroutine suspended marker, and it needs a live continuation.
        return JobKt.cancelAndJoin(job, continuation);
    }

    public static final void h(CancellableContinuation continuation, Future future) {
        // Ties the future to the continuation, so cancelling the continuation also cancels the
        // future.
        JobKt.cancelFutureOnCancellation(continuation, future);
    }

    public static final void i(CoroutineContext context) {
        // Throws CancellationException if the Job in this context is no longer active.
        JobKt.ensureActive(context);
    }

    public static final void j(Job job) {
        JobKt.ensureActive(job);
    }

    public static final Job k(CoroutineContext context) {
        // The library throws if the context holds no Job.
        return JobKt.getJob(context);
    }

    public static final DisposableHandle l(Job job, boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler) {
        return job.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

    public static DisposableHandle m(Job job, boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler, int mask, Object marker) {
        // Bit 1 forces onCancelling to false and bit 2 forces invokeImmediately to true, matching
        // their defaults. For example, mask 3 calls invokeOnCompletion(false, true, handler).
        return job.invokeOnCompletion((mask & 1) == 0 && onCancelling, (mask & 2) != 0 || invokeImmediately, handler);
    }

    public static final boolean n(CoroutineContext context) {
        return JobKt.isActive(context);
    }
}
