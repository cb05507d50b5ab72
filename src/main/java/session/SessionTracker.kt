/*
 * Two source tags declared as const val, so the compiler inlines their values into callers.
 */
package session

/**
 * Where a click event came from, for the time-limit walls' analytics.
 */
object SessionTracker {
    const val hangingSource = "hanging"
    const val timeLimitSource = "time_limit"
}
