// Stand-in for the emulation library's RetrogradeDatabase (com.swordfish.lemuroid.lib): the Room database of the
// games library. Its implementation is RetrogradeDatabase_Impl, written by hand as no annotation processor runs.
package com.swordfish.lemuroid.lib.library.db

import androidx.room.RoomDatabase
import com.swordfish.lemuroid.lib.library.db.dao.GameDao

abstract class RetrogradeDatabase : RoomDatabase() {
    abstract fun gameDao(): GameDao
}
