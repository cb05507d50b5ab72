/*
 * One serializable store product entry; its JSON key id fills productId.
 */
package app.configs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreConfigItem(
    @SerialName("id") val productId: String,

    val name: String,
    val title: String,
    val description: String,

    val type: String,
    @SerialName("is_selected") var isSelected: Boolean = false,
    @SerialName("is_best_offer") val isBestOffer: Boolean,
)
