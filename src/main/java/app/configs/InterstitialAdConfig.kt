/*
 * Decoded interstitial settings with three required values; enable is read from key "enable", is
 * false when absent, and its getter is isEnable.
 */
package app.configs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InterstitialAdConfig(
    @SerialName("base_time")
    val baseTime: Long,
    @SerialName("max_retry")
    val maxRetry: Int,
    @SerialName("time_interval")
    val timeInterval: Long,
    @get:JvmName("isEnable") val enable: Boolean = false
)
