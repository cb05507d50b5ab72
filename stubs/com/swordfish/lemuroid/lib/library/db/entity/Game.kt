// Stand-in for the emulation library's Game entity (com.swordfish.lemuroid.lib): one row of the games table of
// RetrogradeDatabase. Serializable, as screens pass it in intent extras.
package com.swordfish.lemuroid.lib.library.db.entity

import java.io.Serializable

data class Game(
    val id: Int = 0,
    val fileName: String,
    val fileUri: String,
    val title: String,
    val systemId: String,
    val coverFrontUrl: String? = null,
    val lastIndexedAt: Long,
    val lastPlayedAt: Long? = null,
    val isFavorite: Boolean = false,
) : Serializable
