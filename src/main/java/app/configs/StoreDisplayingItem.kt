/*
 * Serializable record pairing a name, version and enable flag with a list of ids; the JSON key
 * footer_note fills footerNote.
 */
package app.configs

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class StoreDisplayingItem(
    val name: String,
    val version: Int,
    val enable: Boolean,
    val ids: List<String>,
    @SerialName("footer_note") val footerNote: String
)
