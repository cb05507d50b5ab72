/*
 * Overrides StoreBaseActivity's hooks: the layout, the adapter, the design name, the handling of
 * product details and the tap on a product. Subclasses override setupAdapter and getStoreDesign
 * and keep the rest.
 */
package org.calriren.gbaemu.gba.store.v2

import android.view.View
import app.R
import app.billing.ui.ProductAdapter
import app.product.Product
import app.store.StoreBaseActivity
import base.BaseAdapter2

/**
 * The store at launch (remote store_at_launch_version 2, the default): the displayed products side
 * by side, two to a screen width. A tap on one starts its purchase. The other stores differ in
 * design name and product rows.
 */
open class InAppStoreV2Activity : StoreBaseActivity(), BaseAdapter2.BaseListener {
    override fun getLayoutResId(): Int = R.layout.activity_store

    override fun getStoreDesign(): String = "v2"

    override fun setupAdapter() {
        subsItemAdapter = ProductAdapter(this)
    }

    /**
     * Pairs each displayed config item with the details billing gave for it; items billing did not
     * give stay hidden. The info line is the first selected item's description with its price.
     */
    override fun showPurchaseItems(productDetails: Map<String, Product>) {
        // The order follows displayingItems, not the map. For example, items A, B, C with details
        // only for A and C show A, C.
        val items = displayingItems.mapNotNull { item -> productDetails[item.productId]?.let { Pair(it, item) } }
        subsItemAdapter.items.clear()
        subsItemAdapter.items.addAll(items)
        subsItemAdapter.notifyDataSetChanged()
        // With no item shown, the info line is left as it was.
        val (product, selected) = items.firstOrNull { it.second.isSelected } ?: items.firstOrNull() ?: return
        // A one-time price wins. Otherwise the first pricing phase of the first subscription offer
        // is used. If neither exists, price is null and is passed to format as it is.
        val price = product.oneTimePurchaseOfferDetails?.formattedPrice
            ?: product.subscriptionOfferDetails?.firstOrNull()?.pricingPhases?.pricingPhaseList?.firstOrNull()?.formattedPrice
        tvSubscriptionsInfor.text = selected.description.format(price)
    }

    override fun onProductClick(view: View, product: Product) {
        subscribeProduct(product.productId)
    }
}
