/*
 * Implements the Room database that holds a single table, subscription_items, at schema version 1.
 * createOpenHelper installs a RoomOpenHelper delegate that creates, drops, validates and opens
 * that table and writes the identity hash that Room compares when an existing file is opened.
 * createInvalidationTracker lets observers watch the table, clearAllTables empties it inside a
 * transaction, and getRequiredTypeConverters reports the converters that SubscriptionItemDao_Impl
 * needs. No automigrations or automigration specs are declared.
 */
package org.calriren.gbaemu.gba.app.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import subscriptions.SubscriptionItemDao;
import subscriptions.SubscriptionItemDao_Impl;

public final class AppDatabase_Impl extends AppDatabase {

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 passed to the delegate is the schema version; the two strings after it are the
        // identity hash and the legacy hash that RoomOpenHelper checks against room_master_table.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `subscription_items` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `price` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This fixed row is where RoomOpenHelper later reads the stored hash; it must
                // equal the identity hash passed to the constructor, or opening fails.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5e5b1b7256f20d43f77a280cbb007ff3')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `subscription_items`");
                // Callbacks are notified only after the table is dropped, so they see the emptied
                // schema; mCallbacks is null when none were registered.
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database is stored and the invalidation tracker is set up before the
                // callbacks run, so a callback that queries or observes finds both ready.
                mDatabase = db;
                internalInitInvalidationTracker(db);
                if (mCallbacks != null) {
                    int size = mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        mCallbacks.get(i).onOpen(db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Drops Room's FTS sync triggers before any migration step runs.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap map = new HashMap(4);
                // The arguments are name, type, not-null, primary-key position, default value and
                // a last flag passed as 1 throughout; only id has position 1, and all four columns
                // are NOT NULL with no default.
                map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                map.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
                map.put("price", new TableInfo.Column("price", "TEXT", true, 0, null, 1));
                map.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
                TableInfo expectedInfo = new TableInfo("subscription_items", map, new HashSet(0), new HashSet(0));
                TableInfo existingInfo = TableInfo.read(db, "subscription_items");
                // Compares columns and the empty foreign-key and index sets with what the file
                // holds; a mismatch returns false with both layouts in the message, and Room then
                // refuses to open the database.
                if (expectedInfo.equals(existingInfo)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "subscription_items(org.calriren.gbaemu.gba.subscriptions.data.SubscriptionItem).\n Expected:\n" + expectedInfo + "\n Found:\n" + existingInfo);
            }
        }, "5e5b1b7256f20d43f77a280cbb007ff3", "10a895410d042ff4d97b34d7842e6877");
        // The configured helper factory builds the real SQLite helper under the configured name,
        // with openHelper as its callback for create, upgrade and open.
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelper).build();
        return configuration.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views, so subscription_items is the only
        // table that can be observed.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "subscription_items");
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecsMap) {
        return new ArrayList();
    }

    @Override
    public void clearAllTables() {
        // Not allowed on the main thread; the delete runs in a transaction, so a failure rolls
        // back, and endTransaction in finally closes it on every path.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            db.execSQL("DELETE FROM `subscription_items`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // Maps the DAO to the converters it declares, so Room can check that each of them was
        // supplied when the database is built.
        map.put(SubscriptionItemDao.class, SubscriptionItemDao_Impl.getRequiredConverters());
        return map;
    }
}
