/*
 * Wraps the Play in-app review API in coroutines. The client and the fetched ReviewInfo live in
 * two fields that prepare fills and schedule reads, so each call to prepare replaces both.
 */
package app.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Google Play's in-app review: prepare asks for the review flow ahead of time, schedule shows it
 * after a delay. Without a prepared flow nothing is shown.
 */
class ReviewManager {

    private var manager: com.google.android.play.core.review.ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    suspend fun prepare(context: Context) {
        val reviews = ReviewManagerFactory.create(context)
        manager = reviews
        // await throws if the request fails, and by then manager is already set while reviewInfo
        // keeps its earlier value.
        reviewInfo = reviews.requestReviewFlow().await()
    }

    suspend fun schedule(activity: Activity, delayMillis: Long) {
        // The delay runs before the check, so a prepare that finishes during the wait still
        // counts.
        delay(delayMillis)
        val info = reviewInfo ?: return
        // Launching is switched to the main thread, and await suspends until the returned task
        // completes.
        withContext(Dispatchers.Main) {
            manager?.launchReviewFlow(activity, info)?.await()
        }
    }

    /**
     * Bridges a Play Services Task to a suspend call: the listener resumes with the result or
     * rethrows the task's exception, and cancelling the coroutine leaves the task running.
     */
    private suspend fun <T> Task<T>.await(): T = suspendCancellableCoroutine { cont ->
        addOnCompleteListener {
            val error = it.exception
            if (error != null) cont.resumeWithException(error) else cont.resume(it.result)
        }
    }
}
