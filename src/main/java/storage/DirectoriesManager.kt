/*
 * Every getter builds its File anew and calls mkdirs, so a folder deleted while the app runs is
 * created again on the next call.
 */
package storage

import android.content.Context
import java.io.File

/**
 * Where the app keeps its files. ROMs copied into getPath() are found by the library scan; on a
 * device that folder is the app's folder in shared storage, reachable over USB.
 */
class DirectoriesManager(private val appContext: Context) {
    fun getCacheDirectory(): File = appContext.cacheDir

    fun getPath(): String = getInternalRomsDirectory().absolutePath

    /**
     * ROMs live in external app storage, while saves, states, previews and BIOS files live in
     * internal filesDir, so of these folders only the ROMs are reachable over USB.
     */
    fun getInternalRomsDirectory(): File = File(appContext.getExternalFilesDir(null), "roms").apply { mkdirs() }

    /**
     * BIOS files, as the cores look for them.
     */
    fun getSystemDirectory(): File = getFilesDirectory("system")

    fun getSavesDirectory(): File = getFilesDirectory("saves")

    fun getStatesDirectory(): File = getFilesDirectory("states")

    fun getStatesPreviewDirectory(): File = getFilesDirectory("state-previews")

    private fun getFilesDirectory(name: String) = File(appContext.filesDir, name).apply { mkdirs() }
}
