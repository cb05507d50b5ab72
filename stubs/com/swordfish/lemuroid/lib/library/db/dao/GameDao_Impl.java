// Stand-in for the Room implementation of GameDao (com.swordfish.lemuroid.lib), written by hand the way Room
// generates it. Every value goes into the SQL as a bound parameter.
package com.swordfish.lemuroid.lib.library.db.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.swordfish.lemuroid.lib.library.db.entity.Game;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;

public final class GameDao_Impl implements GameDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter<Game> __insertionAdapterOfGame;

    private final EntityDeletionOrUpdateAdapter<Game> __updateAdapterOfGame;

    private final SharedSQLiteStatement __preparedStmtOfDeleteBeforeLastIndexedAt;

    public GameDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfGame = new EntityInsertionAdapter<Game>(__db) {
            @Override
            protected String createQuery() {
                return "INSERT OR ABORT INTO `games` (`id`,`fileName`,`fileUri`,`title`,`systemId`,`coverFrontUrl`,`lastIndexedAt`,`lastPlayedAt`,`isFavorite`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Game value) {
                bindGame(stmt, value);
            }
        };
        this.__updateAdapterOfGame = new EntityDeletionOrUpdateAdapter<Game>(__db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `games` SET `id` = ?,`fileName` = ?,`fileUri` = ?,`title` = ?,`systemId` = ?,`coverFrontUrl` = ?,`lastIndexedAt` = ?,`lastPlayedAt` = ?,`isFavorite` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement stmt, Game value) {
                bindGame(stmt, value);
                stmt.bindLong(10, value.getId());
            }
        };
        this.__preparedStmtOfDeleteBeforeLastIndexedAt = new SharedSQLiteStatement(__db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM games WHERE lastIndexedAt < ?";
            }
        };
    }

    private static void bindGame(SupportSQLiteStatement stmt, Game value) {
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getFileName());
        stmt.bindString(3, value.getFileUri());
        stmt.bindString(4, value.getTitle());
        stmt.bindString(5, value.getSystemId());
        if (value.getCoverFrontUrl() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, value.getCoverFrontUrl());
        }
        stmt.bindLong(7, value.getLastIndexedAt());
        if (value.getLastPlayedAt() == null) {
            stmt.bindNull(8);
        } else {
            stmt.bindLong(8, value.getLastPlayedAt());
        }
        stmt.bindLong(9, value.isFavorite() ? 1 : 0);
    }

    private static List<Game> readGames(Cursor cursor) {
        int id = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        int fileName = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
        int fileUri = CursorUtil.getColumnIndexOrThrow(cursor, "fileUri");
        int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
        int systemId = CursorUtil.getColumnIndexOrThrow(cursor, "systemId");
        int coverFrontUrl = CursorUtil.getColumnIndexOrThrow(cursor, "coverFrontUrl");
        int lastIndexedAt = CursorUtil.getColumnIndexOrThrow(cursor, "lastIndexedAt");
        int lastPlayedAt = CursorUtil.getColumnIndexOrThrow(cursor, "lastPlayedAt");
        int isFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
        List<Game> games = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            games.add(new Game(
                    cursor.getInt(id),
                    cursor.getString(fileName),
                    cursor.getString(fileUri),
                    cursor.getString(title),
                    cursor.getString(systemId),
                    cursor.isNull(coverFrontUrl) ? null : cursor.getString(coverFrontUrl),
                    cursor.getLong(lastIndexedAt),
                    cursor.isNull(lastPlayedAt) ? null : cursor.getLong(lastPlayedAt),
                    cursor.getInt(isFavorite) != 0));
        }
        return games;
    }

    private List<Game> query(RoomSQLiteQuery statement) {
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            return readGames(cursor);
        } finally {
            cursor.close();
            statement.release();
        }
    }

    /**
     * Pages of the rows of a query whose parameters are the given texts, loaded off the main
     * thread. The source invalidates itself when the games table changes, so the pager loads a
     * fresh one. A fresh source always starts at the first row.
     */
    private PagingSource<Integer, Game> pagingSource(final String sql, final String... args) {
        return new PagingSource<Integer, Game>() {
            private final AtomicBoolean observing = new AtomicBoolean(false);

            private final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(new String[] {"games"}) {
                @Override
                public void onInvalidated(Set<String> tables) {
                    invalidate();
                }
            };

            // Null makes every refreshed source load again from the first row, unlike Room's
            // LimitOffsetPagingSource, which restarts near the position the pager was showing.
            @Override
            public Integer getRefreshKey(PagingState<Integer, Game> state) {
                return null;
            }

            @Override
            public Object load(LoadParams<Integer> params, Continuation<? super LoadResult<Integer, Game>> continuation) {
                final int offset = params.getKey() == null ? 0 : params.getKey();
                final int limit = params.getLoadSize();
                return CoroutinesRoom.execute(__db, false, () -> {
                    if (observing.compareAndSet(false, true)) {
                        __db.getInvalidationTracker().addWeakObserver(observer);
                    }
                    RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql + " LIMIT ? OFFSET ?", args.length + 2);
                    for (int i = 0; i < args.length; i++) {
                        statement.bindString(i + 1, args[i]);
                    }
                    statement.bindLong(args.length + 1, limit);
                    statement.bindLong(args.length + 2, offset);
                    List<Game> games = query(statement);
                    // Pages here never get a previous key, and the list ends once a page comes
                    // back short: a limit of 20 at offset 40 that yields 7 rows ends it, while 20
                    // rows gives next key 60. Room's LimitOffsetPagingSource instead counts the
                    // rows to fill in the items before and after, and it can load backward.
                    Integer nextKey = games.size() < limit ? null : offset + games.size();
                    return (LoadResult<Integer, Game>) new LoadResult.Page<Integer, Game>(games, null, nextKey);
                }, continuation);
            }
        };
    }

    @Override
    public PagingSource<Integer, Game> selectFavorites() {
        return pagingSource("SELECT * FROM games WHERE isFavorite = 1 ORDER BY lastPlayedAt DESC, title");
    }

    @Override
    public PagingSource<Integer, Game> selectSearchResults(String query) {
        return pagingSource("SELECT * FROM games WHERE title LIKE '%' || ? || '%' ORDER BY title", query);
    }

    @Override
    public PagingSource<Integer, Game> selectRecentGames() {
        return pagingSource("SELECT * FROM games ORDER BY lastPlayedAt DESC, title");
    }

    @Override
    public PagingSource<Integer, Game> selectBySystem(String systemId) {
        return pagingSource("SELECT * FROM games WHERE systemId = ? ORDER BY title", systemId);
    }

    @Override
    public List<String> selectSystemIds() {
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT DISTINCT systemId FROM games ORDER BY systemId", 0);
        // No assertNotSuspendingTransaction call comes before this blocking read, unlike the DAOs
        // Room generates, which make that call before every non-suspending query.
        Cursor cursor = DBUtil.query(__db, statement, false, null);
        try {
            List<String> systemIds = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                systemIds.add(cursor.getString(0));
            }
            return systemIds;
        } finally {
            cursor.close();
            statement.release();
        }
    }

    @Override
    public Game selectByFileUri(String fileUri) {
        // This blocking read also skips the assertNotSuspendingTransaction check that Room's
        // generated code makes.
        RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM games WHERE fileUri = ?", 1);
        statement.bindString(1, fileUri);
        List<Game> games = query(statement);
        return games.isEmpty() ? null : games.get(0);
    }

    @Override
    public void insert(Game game) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfGame.insert(game);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(Game game) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfGame.handle(game);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteBeforeLastIndexedAt(long lastIndexedAt) {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement stmt = __preparedStmtOfDeleteBeforeLastIndexedAt.acquire();
        stmt.bindLong(1, lastIndexedAt);
        __db.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteBeforeLastIndexedAt.release(stmt);
        }
    }
}
