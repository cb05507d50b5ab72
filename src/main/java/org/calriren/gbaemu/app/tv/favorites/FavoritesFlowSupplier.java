/*
 * Wraps the database as a no-argument function that asks gameDao for a favorites paging source
 * each time it is called; FavoritesViewModel passes it to the paging flow builder.
 */
package org.calriren.gbaemu.app.tv.favorites;

import androidx.paging.PagingSource;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Supplies a fresh paging source of favorite games on each invocation
public final class FavoritesFlowSupplier extends Lambda implements Function0 {
    public final RetrogradeDatabase database;

    @Override
    public final PagingSource invoke() {
        return this.database.gameDao().selectFavorites();
    }

    public FavoritesFlowSupplier(RetrogradeDatabase retrogradeDatabase) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.database = retrogradeDatabase;
    }
}
