package app.products

import app.product.Product
import com.android.billingclient.api.ProductDetails

// The names ProductAdapter reads a product's prices by.
val Product.offers: List<ProductDetails.SubscriptionOfferDetails>?
    get() = subscriptionOfferDetails

val ProductDetails.SubscriptionOfferDetails.pricing: ProductDetails.PricingPhases
    get() = pricingPhases

val ProductDetails.PricingPhases.subscriptions: List<ProductDetails.PricingPhase>
    get() = pricingPhaseList

val Product.price: ProductDetails.OneTimePurchaseOfferDetails?
    get() = oneTimePurchaseOfferDetails
