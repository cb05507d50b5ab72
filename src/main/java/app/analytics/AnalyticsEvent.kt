package app.analytics

import android.os.Bundle

/**
 * One event as Analytics sends it: a name and its parameters, if any.
 */
class AnalyticsEvent(val name: String, val params: Bundle?)
