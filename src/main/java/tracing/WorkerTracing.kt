package tracing

import androidx.work.ListenableWorker

/**
 * Trace sections of the app's workers. The app records none, so there is nothing to turn off.
 */
object WorkerTracing {
    fun disableTraceEvents(worker: ListenableWorker) {
    }
}
