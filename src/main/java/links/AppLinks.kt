/*
 * Fixed strings handed to the settings screen: a support mail address and several web page
 * addresses, one of them a format string that takes the package name.
 */
package links

/**
 * Addresses the settings screen opens. The real ones are not known here, so each points at a
 * neutral placeholder page.
 */
object AppLinks {
    fun supportEmail() = "support@example.com"

    fun privacyPolicyUrl() = "https://example.com/privacy"

    fun termsUrl() = "https://example.com/terms"

    /**
     * The package name fills %s.
     */
    fun licensesUrlFormat() = "https://example.com/licenses?id=%s"

    fun guideUrl() = "https://example.com/guide"

    fun aboutUrl() = "https://example.com/about"

    fun sourceUrl() = "https://example.com/source"
}
