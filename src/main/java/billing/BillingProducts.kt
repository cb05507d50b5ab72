/*
 * Picks a billing product type from the remote store configs: the first config, in config order,
 * whose product id appears in the list decides.
 */
package billing

import app.remoteconfig.RemoteConfig

object BillingProducts {
    /**
     * The type ("subs" or "inapp") the store configs give the first of these products; "subs" for
     * a product they do not list.
     */
    fun productType(products: List<String>): String =
        RemoteConfig.getStoreConfigs().firstOrNull { it.productId in products }?.type ?: "subs"
}
