/*
 * Tracks which known BIOS images are in the system directory and copies matching files into it.
 * Detection is only an existence check for each known entry. Adding matches a file by
 * case-insensitive name and exact byte size, then streams it from its storage source, overwriting
 * any file of that name.
 */
package bios

import com.swordfish.lemuroid.lib.library.SystemID
import indexing.StorageFile
import indexing.StorageSource
import java.io.File
import storage.DirectoriesManager

/**
 * The BIOS files the cores can use, kept in the system folder. The library scan hands every file
 * it finds to tryAddBios, so a BIOS placed among the ROMs is picked up.
 */
class BiosManager(private val directoriesManager: DirectoriesManager) {
    fun getBiosInfo(): BiosInfo {
        // partition keeps SUPPORTED_BIOS order in both lists; with a single known entry, one of
        // the two lists is always empty.
        val (detected, notDetected) = SUPPORTED_BIOS.partition { getBiosFile(it).exists() }
        return BiosInfo(detected, notDetected)
    }

    /**
     * Copies the file to the system folder if it is a known BIOS, by name and size.
     */
    fun tryAddBios(file: StorageFile, source: StorageSource): Boolean {
        // Example: GBA_BIOS.BIN of 16384 bytes matches; the same name at any other size returns
        // false and nothing is copied.
        val bios = SUPPORTED_BIOS.firstOrNull { it.fileName.equals(file.name, true) && it.size == file.size }
            ?: return false
        // use closes both streams even when the copy throws; the failure then propagates to the
        // caller.
        source.openInputStream(file.uri).use { input -> getBiosFile(bios).outputStream().use { input.copyTo(it) } }
        return true
    }

    private fun getBiosFile(bios: Bios) = File(directoriesManager.getSystemDirectory(), bios.fileName)

    data class Bios(val fileName: String, val description: String, val systemId: SystemID, val size: Long)

    data class BiosInfo(val detected: List<Bios>, val notDetected: List<Bios>)

    companion object {
        private val SUPPORTED_BIOS = listOf(Bios("gba_bios.bin", "Game Boy Advance BIOS", SystemID.GBA, 16384))
    }
}
