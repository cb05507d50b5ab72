package tracing

import androidx.work.ListenableWorker

/**
 * The app records no trace events for its workers, so there is nothing to turn off.
 */
object WorkerTracing {
    fun disableTraceEvents(worker: ListenableWorker) {}
}
