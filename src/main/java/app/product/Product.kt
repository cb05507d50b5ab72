/*
 * Lets app code call Play Billing's ProductDetails by the name Product.
 */
package app.product

typealias Product = com.android.billingclient.api.ProductDetails
