/*
 * Derives a game's system from the file extension and a readable title from the rest of the name.
 */
package indexing

import com.swordfish.lemuroid.lib.library.SystemID

/**
 * What a ROM file's name tells about the game: its system, by the extension, and its title.
 */
class GameMetadata(private val metadataDatabase: MetadataDatabase) {
    /**
     * Null for a file that is no ROM of a known system.
     */
    fun retrieveMetadata(file: StorageFile): Entry? {
        // A name with no dot has no extension and so no system.
        val system = metadataDatabase.findSystem(file.name.substringAfterLast('.', "")) ?: return null
        // For "Some_Game (USA).GBA", the extension matches GBA after lowercasing, and the title
        // part "Some_Game (USA)" becomes "Some Game".
        return Entry(titleFromFileName(file.name.substringBeforeLast('.')), system)
    }

    /**
     * Underscores become spaces and tags in brackets go: "Some_Game (Europe) [!]" gives "Some Game".
     * A name that is all tags is kept as it is.
     */
    private fun titleFromFileName(name: String): String =
        name.replace('_', ' ').replace(TAGS, "").replace(SPACES, " ").trim().ifEmpty { name }

    data class Entry(val title: String, val system: SystemID)

    companion object {
        private val TAGS = Regex("""\([^)]*\)|\[[^]]*]""")
        private val SPACES = Regex("""\s+""")
    }
}
