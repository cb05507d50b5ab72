/*
 * Wraps the Play Billing client so that connection, product lookup, purchase queries and purchase
 * flows can be called as suspend functions, with results and errors published through LiveData.
 * startConnection must run first, because every other method uses the client it creates. Purchases
 * from the client's update listener and from queryPurchases both pass through handlePurchases for
 * acknowledgement and are then posted to purchasesLiveData. Each callback API is turned into a
 * suspend call by resuming a continuation from its callback, with the wait bounded by
 * runWithTimeout. Product details are cached in productDetailsMap, stamped by lastSyncTime.
 */
package billing

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import logging.AppLogger
import coroutines.runWithTimeout

class BillingManager(private val context: Context) {
    private lateinit var billingClient: BillingClient
    /**
     * Written only after a successful product details query, so its initial 0 makes isCacheExpired
     * report true until the first one succeeds.
     */
    private var lastSyncTime = 0L
    /**
     * Keyed by product id; entries are only added or replaced by queryProductDetails and never
     * removed here.
     */
    val productDetailsMap = mutableMapOf<String, com.android.billingclient.api.ProductDetails>()
    /**
     * Fed from both the purchase update listener and queryPurchases; postValue lets either
     * callback thread publish.
     */
    var purchasesLiveData = MutableLiveData<List<Purchase>>()
        private set
    val errorLiveData = MutableLiveData<BillingError>()
    /**
     * Only PURCHASED purchases that are not yet acknowledged are acknowledged; pending ones are
     * left alone until they are reported again in the PURCHASED state. Acknowledgement runs
     * asynchronously and its outcome is only logged, so callers post the purchase list without
     * waiting for it.
     */
    private fun handlePurchases(purchases: List<Purchase>) {
        purchases.forEach { purchase ->
            val purchaseToken = purchase.purchaseToken
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                !purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchaseToken)
                    .build()
                billingClient.acknowledgePurchase(params) { result ->
                    logAcknowledgement(purchase, result)
                }
            }
        }
    }
    private fun logAcknowledgement(purchase: Purchase, billingResult: BillingResult) {
        // A successful acknowledgement logs one line per product id in the purchase; a failure
        // logs the debug message once.
        when(billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK ->
            { purchase.products.forEach { AppLogger.info("ACK purchase success: $it") } }
            else -> AppLogger.info("ACK purchase error: ${billingResult.debugMessage}")
        }
    }
    private fun endConnection() = billingClient.endConnection()
    /**
     * Maps a non-OK response code to a user-facing message; codes not listed fall back to the
     * generic unknown-error text. Callers invoke this only on failure, so OK never reaches it.
     */
    private fun reportError(responseCode: Int) {
        val errorMessage = when (responseCode) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> "Billing service is currently unavailable. Please try again later."
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> "This item is not available for purchase."
            BillingClient.BillingResponseCode.DEVELOPER_ERROR -> "An error occurred while processing the request. Please try again later."
            BillingClient.BillingResponseCode.ERROR -> "An unknown error occurred."
            BillingClient.BillingResponseCode.USER_CANCELED -> "The purchase has been canceled."
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> "Billing service is currently unavailable. Please try again later."
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> "Billing service has been disconnected. Please try again later."
            BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> "This feature is not supported on your device."
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> "You already own this item."
            BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> "You do not own this item."
            else -> "An unknown error occurred."
        }
        AppLogger.e("BillingError: $errorMessage")
        // The current time is attached so observers can tell repeated errors with the same code
        // apart.
        errorLiveData.postValue(BillingError(System.currentTimeMillis(), responseCode, errorMessage, false))
    }
    /**
     * Each call builds a new client and replaces the stored one. It returns that client once setup
     * reports OK and throws BillingException otherwise; the timeout value is handed to
     * runWithTimeout.
     */
    suspend fun startConnection(timeout: Int = 6) =
        withContext(Dispatchers.IO) {
            // This listener receives purchase updates for the client's whole lifetime. On OK with
            // a non-null list, purchases are acknowledged and then a copy is posted; any other
            // code, including a user cancel, goes to reportError.
            billingClient = BillingClient.newBuilder(context)
                .setListener { result, purchases ->
                    when (result.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            purchases?.let {
                                handlePurchases(it)
                                purchasesLiveData.postValue(it.toList())
                            }
                        }
                        else -> reportError(result.responseCode)
                    }
                }
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build()
            val result = runWithTimeout(timeout) {
                suspendCancellableCoroutine<BillingResult?> { continuation ->
                    billingClient.startConnection(object : BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK)
                                continuation.resume(billingResult)
                            else continuation.resume(null)
                        }
                        override fun onBillingServiceDisconnected() {
                            // The isActive check keeps a disconnect that arrives after setup has
                            // already resumed the continuation from resuming it a second time.
                            if (continuation.isActive) continuation.resume(null)
                        }
                    })
                    // If the wait is cancelled, the connection that was being opened is ended so
                    // it is not left half set up.
                    continuation.invokeOnCancellation {
                        endConnection()
                    }
                }
            }
            // The continuation resumes non-null only for an OK result, whose code is 0, so this
            // condition amounts to a null check.
            if (result?.responseCode == 0) billingClient
            else throw BillingException( result?.debugMessage ?: "no result" )
        }
    // Cached product details are considered stale after one hour.
    fun isCacheExpired() = System.currentTimeMillis() - lastSyncTime > (1000 * 60 * 60)
    /**
     * The initialization check avoids an exception when this is called before startConnection
     * has created the client.
     */
    fun isReady() = this::billingClient.isInitialized && billingClient.isReady
    suspend fun launchBillingFlow(activity: Activity, productDetails: com.android.billingclient.api.ProductDetails): BillingResult? =
        withContext(Dispatchers.IO) {
            // Reading billingClient before startConnection has run throws, so that order is a
            // precondition; a client that exists but is not connected yields null instead of a
            // result.
            if (billingClient.connectionState != BillingClient.ConnectionState.CONNECTED)
                null
            else {
                // A single product is sent with no offer token; subscription purchases go through
                // launchOfferBillingFlow, which supplies one.
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .build()
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(productDetailsParams))
                    .build()
                billingClient.launchBillingFlow(activity, billingFlowParams)
            }
        }
    suspend fun launchOfferBillingFlow(activity: Activity, productDetails: com.android.billingclient.api.ProductDetails): BillingResult? =
        withContext(Dispatchers.IO) {
            if (billingClient.connectionState != BillingClient.ConnectionState.CONNECTED)
                null
            else {
                // The product must carry at least one subscription offer, and the first offer's
                // token is the one always used.
                val subscriptionOffers = productDetails.subscriptionOfferDetails
                val offerToken = subscriptionOffers!![0]
                val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails)
                    .setOfferToken(offerToken.offerToken)
                    .build()
                val billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(ImmutableList.of(productDetailsParams))
                    .build()
                billingClient.launchBillingFlow(activity, billingFlowParams)
            }
        }
    companion object {}
    /**
     * This runs on the caller's dispatcher and does not check the connection first. For example,
     * ids ["a", "b"] become two product entries that share the one productType.
     */
    suspend fun queryProductDetails(productIds: List<String>, productType: String): List<com.android.billingclient.api.ProductDetails> {
        val products = productIds.map { productId ->
            QueryProductDetailsParams.Product.newBuilder().setProductId(productId)
                .setProductType(productType).build()
        }
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(products).build()
        val result = runWithTimeout(3) {
            suspendCoroutine<List<com.android.billingclient.api.ProductDetails>?> { continuation ->
                billingClient.queryProductDetailsAsync(params) { result, productDetailsList ->
                    when (result.responseCode) {
                        BillingClient.BillingResponseCode.OK -> {
                            // Each returned product replaces any cached entry with the same id,
                            // and the sync time is stamped only on this success path.
                            productDetailsList.forEach { productDetails ->
                                productDetailsMap[productDetails.productId] = productDetails
                            }
                            lastSyncTime = System.currentTimeMillis()
                            continuation.resume(productDetailsList.toList())
                        }
                        else -> {
                            // Failures are reported to errorLiveData and resume with null, which
                            // the caller sees as an empty list.
                            reportError(result.responseCode)
                            continuation.resume(null)
                        }
                    }
                }
            }
        }
        // A null block result and an empty product list both come back as an empty list, so
        // callers cannot tell them apart.
        return result ?: listOf()
    }
    /**
     * Returns null when the client is not connected or the query does not succeed; unlike
     * queryProductDetails, such failures are not posted to errorLiveData.
     */
    suspend fun queryPurchases(productType: String): List<Purchase>? =
        withContext(Dispatchers.IO) {
            when (billingClient.connectionState) {
                BillingClient.ConnectionState.CONNECTED ->
                {
                    val params = QueryPurchasesParams.newBuilder()
                        .setProductType(productType)
                        .build()
                    val result = runWithTimeout(3) {
                        suspendCoroutine<Pair<BillingResult, List<Purchase>>?> { continuation ->
                            billingClient.queryPurchasesAsync(params) { result, purchases ->
                                if (result.responseCode == BillingClient.BillingResponseCode.OK)
                                    continuation.resume(Pair(result, purchases))
                                else continuation.resume(null)
                            }
                        }
                    }
                    if (result != null && result.first.responseCode == BillingClient.BillingResponseCode.OK) {
                        handlePurchases(result.second)
                        // Successful results take the same path as listener updates:
                        // acknowledgement first, then a copy posted to observers, while the
                        // original list is returned.
                        purchasesLiveData.postValue(result.second.toList())
                        result.second
                    } else {
                        null
                    }
                }
                else -> null
            }
        }
}
