/*
 * Opens the Room database named retrograde.
 */
package appinjection;

import android.content.Context;
import androidx.room.Room;

import com.swordfish.lemuroid.lib.library.db.RetrogradeDatabase;

import javax.inject.Provider;

public final class ProvideRetrogradeDatabaseFactory {
    public static Provider<RetrogradeDatabase> create(Provider<Context> application) {
        // build() returns a new database object on each call, so repeated get() calls open
        // separate instances over the same file.
        return () -> Room.databaseBuilder(application.get(), RetrogradeDatabase.class, "retrograde").build();
    }
}
