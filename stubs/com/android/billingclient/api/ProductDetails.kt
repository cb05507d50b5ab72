// Stand-in for Play Billing's ProductDetails (com.android.billingclient:billing 7.x). No store listing exists here:
// a product is named by its id and every product costs one placeholder price; a subscription ("subs") has one
// monthly offer, any other product a one-time price.
package com.android.billingclient.api

class ProductDetails internal constructor(val productId: String, val productType: String) {
    /**
     * Name and title are the id here; the library fills them from the product's Play listing.
     */
    val name: String
        get() = productId

    val title: String
        get() = productId

    val subscriptionOfferDetails: List<SubscriptionOfferDetails>? =
        if (productType != BillingClient.ProductType.SUBS) null
        else listOf(SubscriptionOfferDetails("offer-$productId", PricingPhases(listOf(PricingPhase(PRICE, "P1M")))))

    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails? =
        if (productType == BillingClient.ProductType.SUBS) null else OneTimePurchaseOfferDetails(PRICE)

    class SubscriptionOfferDetails internal constructor(val offerToken: String, val pricingPhases: PricingPhases)

    class PricingPhases internal constructor(val pricingPhaseList: List<PricingPhase>)

    class PricingPhase internal constructor(val formattedPrice: String, val billingPeriod: String)

    class OneTimePurchaseOfferDetails internal constructor(val formattedPrice: String)

    private companion object {
        const val PRICE = "$0.99"
    }
}
