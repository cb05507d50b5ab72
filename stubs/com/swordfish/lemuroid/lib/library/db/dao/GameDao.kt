// Stand-in for the emulation library's GameDao (com.swordfish.lemuroid.lib): the queries on the games table.
// Implemented by hand in GameDao_Impl. The blocking calls must run off the main thread.
package com.swordfish.lemuroid.lib.library.db.dao

import androidx.paging.PagingSource
import com.swordfish.lemuroid.lib.library.db.entity.Game

interface GameDao {
    fun selectFavorites(): PagingSource<Int, Game>

    /**
     * The games whose title contains the query (every game for an empty one), by title.
     */
    fun selectSearchResults(query: String): PagingSource<Int, Game>

    /**
     * Every game, the last played first, then the never played by title.
     */
    fun selectRecentGames(): PagingSource<Int, Game>

    fun selectBySystem(systemId: String): PagingSource<Int, Game>

    /**
     * The systems that have games, as their database names.
     */
    fun selectSystemIds(): List<String>

    fun selectByFileUri(fileUri: String): Game?

    fun insert(game: Game)

    fun update(game: Game)

    /**
     * Removes the games that the last scan did not find again.
     */
    fun deleteBeforeLastIndexedAt(lastIndexedAt: Long)
}
