/*
 * Shares one lenient Json instance so that every decode uses the same settings.
 */
package app.remoteconfig

import kotlinx.serialization.json.Json

/**
 * The one Json the remote values are decoded with. Keys it does not know are skipped, so a newer
 * config still decodes.
 */
object JsonProvider {
    private val json = Json { ignoreUnknownKeys = true }

    fun json(): Json = json
}
