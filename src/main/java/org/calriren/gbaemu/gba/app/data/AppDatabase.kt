/*
 * Abstract Room database type with no DAOs or members of its own.
 */
package org.calriren.gbaemu.gba.app.data

import androidx.room.RoomDatabase

abstract class AppDatabase : RoomDatabase()
