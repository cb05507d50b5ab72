// Stand-in for Play Billing's Purchase (com.android.billingclient:billing 7.x): a purchase as the stand-in
// BillingClient records it, read from its JSON.
package com.android.billingclient.api

import org.json.JSONObject

/**
 * The library's constructor also takes a signature; this one reads only the JSON.
 */
class Purchase internal constructor(originalJson: String) {
    private val json = JSONObject(originalJson)

    val purchaseState: Int
        get() = json.getInt("purchaseState")

    val purchaseToken: String
        get() = json.getString("purchaseToken")

    val isAcknowledged: Boolean
        get() = json.getBoolean("acknowledged")

    val products: List<String>
        get() = json.getJSONArray("productIds").let { ids -> List(ids.length()) { ids.getString(it) } }

    internal val productType: String
        get() = json.getString("productType")

    object PurchaseState {
        const val PURCHASED = 1
    }
}
