/*
 * Keeps V2's product handling and tap handling, but swaps in the ProductAdapter from app.products
 * and reports the v3 design name. V4 extends this class.
 */
package org.calriren.gbaemu.gba.store.v3

import app.products.ProductAdapter
import org.calriren.gbaemu.gba.store.v2.InAppStoreV2Activity

/**
 * Store version 3: three products to a screen width, each with its subscription or access line and
 * the trial label.
 */
open class InAppStoreV3Activity : InAppStoreV2Activity() {
    override fun getStoreDesign(): String = "v3"

    override fun setupAdapter() {
        subsItemAdapter = ProductAdapter(this)
    }
}
