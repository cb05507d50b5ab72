/*
 * Factories for AnalyticsEvent values that are passed to Analytics.log. Each one pairs a fixed
 * event name with a Bundle of its arguments, or with a null Bundle when there are none.
 */
package analytics

import androidx.core.os.bundleOf
import app.analytics.AnalyticsEvent

/**
 * The events the screens send through Analytics, and the names of the screens they log.
 */
object AnalyticsEvents {
    /**
     * For example, popupAnswer("yes", "rate") yields popup_answer with answer=yes and popup=rate.
     */
    fun popupAnswer(answer: String, popup: String) =
        AnalyticsEvent("popup_answer", bundleOf("answer" to answer, "popup" to popup))

    fun scanResult(userType: String, detail: String, result: String) =
        AnalyticsEvent("scan_result", bundleOf("user_type" to userType, "detail" to detail, "result" to result))

    /**
     * Analytics passes the null params Bundle to Firebase unchanged, so the event carries no
     * parameters.
     */
    fun settingsScreen() = AnalyticsEvent("settings_screen", null)

    fun consentResult(result: String, surface: String) =
        AnalyticsEvent("consent_result", bundleOf("result" to result, "surface" to surface))

    fun tabOpened() = AnalyticsEvent("help_tab_opened", null)

    fun helpOpened(source: String) = AnalyticsEvent("help_opened", bundleOf("source" to source))

    /**
     * url is logged exactly as given, with no trimming or checking.
     */
    fun siteOpened(url: String) = AnalyticsEvent("site_opened", bundleOf("url" to url))

    fun themeLimitAction(action: String) = AnalyticsEvent("theme_limit_action", bundleOf("action" to action))

    fun themeDetailOpened(themeName: String) = AnalyticsEvent("theme_detail_opened", bundleOf("theme" to themeName))

    fun themeApplied(themeName: String) = AnalyticsEvent("theme_applied", bundleOf("theme" to themeName))

    fun themeUnlockRequested(themeName: String) =
        AnalyticsEvent("theme_unlock_requested", bundleOf("theme" to themeName))

    fun clickEvent(eventSource: String, screenName: String) =
        AnalyticsEvent("click_event", bundleOf("event_source" to eventSource, "screen_name" to screenName))

    /**
     * tier goes into the Bundle as an Int, not a String.
     */
    fun forTier(tier: Int) = AnalyticsEvent("hanging_tier", bundleOf("tier" to tier))

    /**
     * Ad revenue reached the logging threshold: amount in the currency's units.
     */
    fun create(amount: Double, currencyCode: String) =
        AnalyticsEvent("ad_revenue", bundleOf("value" to amount, "currency" to currencyCode))

    /**
     * Returns a screen name string, not an event.
     */
    fun themes() = "themes"
}
