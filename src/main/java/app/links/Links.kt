/*
 * Returns the support page and the privacy page as fixed strings that are the same on every call.
 */
package app.links

/**
 * Pages the store links to. Placeholders: the app's own pages are not known here.
 */
object Links {
    fun support(): String = "https://example.com/support"

    fun policy(): String = "https://example.com/privacy-policy"
}
