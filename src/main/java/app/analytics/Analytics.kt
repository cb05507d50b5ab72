/*
 * A process-wide wrapper over FirebaseAnalytics. Every logging path ends in logEvent(name,
 * params), and helpers build the names for screens, onboarding pages and purchases.
 */
package app.analytics

import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The app's analytics, sent to Firebase Analytics. init must run first, from the Application.
 */
object Analytics {
    /**
     * Unset until init runs; any logging or setUserGroup call before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    fun init(firebaseAnalytics: FirebaseAnalytics) {
        this.firebaseAnalytics = firebaseAnalytics
    }

    fun logEvent(name: String, params: Bundle?) {
        firebaseAnalytics.logEvent(name, params)
    }

    fun log(event: AnalyticsEvent) {
        logEvent(event.name, event.params)
    }

    fun logEvent(event: AnalyticsEvent) = log(event)

    fun logScreen(name: String) {
        logEvent("screen_view", bundleOf("screen_name" to name))
    }

    fun setUserGroup(group: String) {
        firebaseAnalytics.setUserProperty("user_group", group)
    }

    object Onboarding {
        /**
         * For example, page "intro" gives onboarding_page_intro.
         */
        fun pageEventName(page: String) = "onboarding_page_$page"
    }

    object EventNames {
        fun purchaseEventName(productId: String) = "purchase_$productId"
    }
}
