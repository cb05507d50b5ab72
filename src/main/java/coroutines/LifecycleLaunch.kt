@file:JvmName("LifecycleLaunch")

package coroutines

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLogger

/**
 * Runs block each time the owner reaches state, and cancels it each time the owner drops below.
 */
fun LifecycleOwner.launchOnState(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job =
    lifecycleScope.launch { repeatOnLifecycle(state, block) }

/**
 * launch whose failure is logged instead of thrown.
 */
fun CoroutineScope.safeLaunch(block: suspend CoroutineScope.() -> Unit): Job =
    launch(CoroutineExceptionHandler { _, t -> AppLogger.e("safeLaunch failed: $t") }, block = block)

/**
 * The block's result, or null when it takes longer than the given seconds.
 */
suspend fun <T> runWithTimeout(seconds: Int, block: suspend () -> T): T? =
    withTimeoutOrNull(seconds * 1000L) { block() }

/**
 * The block's result, or its failure (a timeout after the given milliseconds included).
 */
suspend fun <T> runCatchingWithTimeout(millis: Int, block: suspend () -> T): Result<T> =
    runCatching { withTimeout(millis.toLong()) { block() } }
