/*
 * Decides trial display from the product alone. The id check is case-sensitive, so an id
 * containing "Trial" does not match.
 */
package billing

import app.product.Product

object TrialPolicy {
    /**
     * Display only: a subscription whose id names a trial (the default "weeklytrial"). The trial
     * itself is the subscription's offer in Play.
     */
    fun isTrialEligible(product: Product): Boolean =
        product.subscriptionOfferDetails != null && product.productId.contains("trial")
}
