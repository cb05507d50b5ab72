/*
 * Maps a ROM extension, in any letter case, to its system: "GBA" and "gba" both give GBA, and
 * anything else gives null.
 */
package indexing

import com.swordfish.lemuroid.lib.library.SystemID

/**
 * The systems known by the extension of their ROM files.
 */
class MetadataDatabase {
    private val systemsByExtension = mapOf("gba" to SystemID.GBA, "gbc" to SystemID.GBC, "gb" to SystemID.GB)

    fun findSystem(extension: String): SystemID? = systemsByExtension[extension.lowercase()]
}
