/*
 * Serializable holder of two Long durations, read from the JSON keys time_to_banner and
 * time_to_close.
 */
package app.configs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LockPremiumTime(
    @SerialName("time_to_banner") val delaySeconds: Long,
    @SerialName("time_to_close") val lockSeconds: Long,
)
