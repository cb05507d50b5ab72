// Stand-in for Play Billing's BillingClient, BillingResult and listeners (com.android.billingclient:billing 7.x),
// together with the Play billing service behind them. The registry serves the real client (7.1.1), but it needs
// Google Play's billing service, which cannot run here. This one connects at once, offers every product it is asked
// for (ProductDetails), keeps bought purchases in the app's own preferences, and answers every purchase flow as not
// bought (USER_CANCELED): only a test that calls approveNextPurchase() gets the next flow bought.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import org.json.JSONArray
import org.json.JSONObject
import java.util.UUID

class BillingClient private constructor(context: Context, private val listener: PurchasesUpdatedListener) {
    private val purchases = context.getSharedPreferences("billing_purchases", Context.MODE_PRIVATE)

    var connectionState = ConnectionState.DISCONNECTED
        private set

    val isReady: Boolean
        get() = connectionState == ConnectionState.CONNECTED

    /**
     * Connects and calls the listener at once, on the caller's thread, always with OK; the library
     * binds to Play's billing service and reports later, and onBillingServiceDisconnected is never
     * called here.
     */
    fun startConnection(listener: BillingClientStateListener) {
        connectionState = ConnectionState.CONNECTED
        listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK))
    }

    fun endConnection() {
        connectionState = ConnectionState.CLOSED
    }

    /**
     * Every requested product is returned, whatever its id; the library returns only products
     * configured in Play and answers asynchronously.
     */
    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val details = params.productList.map { ProductDetails(it.productId, it.productType) }
        listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK), details)
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val owned = purchases.all.values.map { Purchase(it as String) }.filter { it.productType == params.productType }
        listener.onQueryPurchasesResponse(BillingResult(BillingResponseCode.OK), owned)
    }

    /**
     * The flow is launched (OK), and its outcome goes to the PurchasesUpdatedListener: the user cancelled, unless a
     * test called approveNextPurchase() before.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!nextPurchaseApproved) {
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.USER_CANCELED), null)
        } else {
            nextPurchaseApproved = false
            val details = params.productDetailsParamsList.map { it.productDetails }
            val purchase = JSONObject()
                .put("productIds", JSONArray(details.map { it.productId }))
                .put("productType", details[0].productType)
                .put("purchaseToken", UUID.randomUUID().toString())
                .put("purchaseState", Purchase.PurchaseState.PURCHASED)
                .put("acknowledged", false)
                .toString()
            purchases.edit().putString(Purchase(purchase).purchaseToken, purchase).apply()
            listener.onPurchasesUpdated(BillingResult(BillingResponseCode.OK), listOf(Purchase(purchase)))
        }
        return BillingResult(BillingResponseCode.OK)
    }

    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val purchase = purchases.getString(params.purchaseToken, null)
        if (purchase == null) {
            listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.ITEM_NOT_OWNED))
        } else {
            purchases.edit().putString(params.purchaseToken, JSONObject(purchase).put("acknowledged", true).toString()).apply()
            listener.onAcknowledgePurchaseResponse(BillingResult(BillingResponseCode.OK))
        }
    }

    class Builder internal constructor(private val context: Context) {
        private lateinit var listener: PurchasesUpdatedListener

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        /**
         * The params are ignored; the library's build() throws when pending purchases were not
         * enabled, while this one does not check.
         */
        fun enablePendingPurchases(params: PendingPurchasesParams) = this

        fun build() = BillingClient(context, listener)
    }

    object BillingResponseCode {
        const val FEATURE_NOT_SUPPORTED = -2
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
        const val ITEM_NOT_OWNED = 8
    }

    object ConnectionState {
        const val DISCONNECTED = 0
        const val CONNECTED = 2
        const val CLOSED = 3
    }

    object ProductType {
        const val SUBS = "subs"
    }

    companion object {
        private var nextPurchaseApproved = false

        fun newBuilder(context: Context) = Builder(context)

        /** For tests only: the next purchase flow, in any client, answers bought instead of cancelled. */
        @JvmStatic
        fun approveNextPurchase() {
            nextPurchaseApproved = true
        }
    }
}

class BillingResult internal constructor(val responseCode: Int) {
    /**
     * Always empty here; the library fills it from Play's answer.
     */
    val debugMessage = ""
}

interface BillingClientStateListener {
    fun onBillingSetupFinished(billingResult: BillingResult)

    fun onBillingServiceDisconnected()
}

fun interface PurchasesUpdatedListener {
    fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?)
}

fun interface ProductDetailsResponseListener {
    fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>)
}

fun interface PurchasesResponseListener {
    fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>)
}

fun interface AcknowledgePurchaseResponseListener {
    fun onAcknowledgePurchaseResponse(billingResult: BillingResult)
}
