// Stand-in for the Room implementation of RetrogradeDatabase (com.swordfish.lemuroid.lib), written by hand the way
// Room generates it: schema version 1, the single table games.
package com.swordfish.lemuroid.lib.library.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.swordfish.lemuroid.lib.library.db.dao.GameDao;
import com.swordfish.lemuroid.lib.library.db.dao.GameDao_Impl;

public final class RetrogradeDatabase_Impl extends RetrogradeDatabase {
    private volatile GameDao _gameDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The identity hash is the MD5 of the games table's CREATE statement; Room checks it against
        // room_master_table on open.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `games` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fileName` TEXT NOT NULL, `fileUri` TEXT NOT NULL, `title` TEXT NOT NULL, `systemId` TEXT NOT NULL, `coverFrontUrl` TEXT, `lastIndexedAt` INTEGER NOT NULL, `lastPlayedAt` INTEGER, `isFavorite` INTEGER NOT NULL)");
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_games_fileUri` ON `games` (`fileUri`)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6a08511de892f216c5680fade341eb95')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `games`");
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    for (RoomDatabase.Callback callback : mCallbacks) {
                        callback.onOpen(db);
                    }
                }
            }
        }, "6a08511de892f216c5680fade341eb95");
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "games");
    }

    /**
     * Room's generated clearAllTables also runs a full WAL checkpoint and then a VACUUM once the
     * transaction has ended, but this stub only deletes the rows, so the database file does not
     * shrink.
     */
    @Override
    public void clearAllTables() {
        assertNotMainThread();
        try {
            beginTransaction();
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `games`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public GameDao gameDao() {
        if (_gameDao == null) {
            synchronized (this) {
                if (_gameDao == null) {
                    _gameDao = new GameDao_Impl(this);
                }
            }
        }
        return _gameDao;
    }
}
