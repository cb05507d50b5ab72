/*
 * Holds ad unit IDs and a production flag, decoded by kotlinx.serialization from snake_case keys;
 * all six are required because none has a default.
 */
package app.configs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AdsConfigsItem(
    @SerialName("is_production")
    val isProduction: Boolean,
    @SerialName("app_open_id")
    val appOpenId: String,
    @SerialName("banner_id")
    val bannerId: String,
    @SerialName("interstitial_id")
    val interstitialId: String,
    @SerialName("rewarded_id")
    val rewardedId: String,
    @SerialName("rewarded_inter_id")
    val rewardedInterId: String
)
