/*
 * Coroutine Flow helpers for plain collection, failure-tolerant collection and time-based
 * batching. chunkedWithin runs a ticker coroutine beside the upstream collection. Both touch one
 * shared list, guarded by a mutex, and the ticker must be stopped for the output flow to complete.
 */
package flowutil

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AppLogger

suspend fun <T> Flow<T>.collectEach(action: suspend (T) -> Unit) = collect { action(it) }

/**
 * Both functions would compile to the same static signature, a Flow and an action, so this one
 * needs a different JVM name.
 */
@JvmName("collectEachOf")
suspend fun <T> collectEach(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectEach(action)

/**
 * Collects like collectEach, but a failure, upstream or in action, is logged and ends the
 * collection instead of being thrown.
 */
suspend fun <T> Flow<T>.safeCollect(action: suspend (T) -> Unit) =
    onEach(action).catch { AppLogger.e("safeCollect failed: $it") }.collect()

/**
 * Every millis, the values that arrived since the last chunk, possibly none. The rest is sent when
 * the flow completes.
 */
fun <T> Flow<T>.chunkedWithin(millis: Long): Flow<List<T>> = channelFlow {
    val mutex = Mutex()
    val chunk = mutableListOf<T>()
    val ticker = launch {
        while (true) {
            delay(millis)
            send(mutex.withLock { chunk.toList().also { chunk.clear() } })
        }
    }
    collect { mutex.withLock { chunk.add(it) } }
    // The ticker loops forever, and channelFlow completes only once its child coroutines finish,
    // so the ticker is cancelled here.
    ticker.cancel()
    send(chunk.toList())
}
