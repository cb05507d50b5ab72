/*
 * Fills LibraryIndexWork's gameLibraryIndexer field from outside, before the work runs and reads
 * it.
 */
package libraryworks;

import indexing.GameLibraryIndexer;

import org.calriren.gbaemu.app.shared.library.LibraryIndexWork;

public abstract class LibraryIndexWorkInjector {
    public static void injectGameLibraryIndexer(LibraryIndexWork work, GameLibraryIndexer gameLibraryIndexer) {
        work.gameLibraryIndexer = gameLibraryIndexer;
    }
}
