/*
 * Gives callers a suspending core-download step built from a directories manager and an HTTP
 * client; a call completes without any I/O.
 */
package core

import android.content.Context
import okhttp3.OkHttpClient
import storage.DirectoriesManager

/**
 * Keeps the emulator cores up to date. The core the app runs is built in (a stand-in that plays no
 * game), so it has no core file to fetch and downloading leaves the cores as they are.
 */
class CoreUpdater(
    private val directoriesManager: DirectoriesManager,
    private val client: OkHttpClient,
) {
    suspend fun downloadCores(context: Context) {
    }
}
