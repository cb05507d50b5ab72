/*
 * Queries subscription and in-app purchases concurrently in the given scope and suspends until
 * both finish, returning their results in that order.
 */
package org.calriren.gbaemu.gba.initial.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class PurchaseQueriesCoroutine(private val activity: InitialActivity) {
  suspend operator fun invoke(scope: CoroutineScope) =
    awaitAll(
      scope.async { activity.billingManager.queryPurchases("subs") },
      scope.async { activity.billingManager.queryPurchases("inapp") }
    )
}
