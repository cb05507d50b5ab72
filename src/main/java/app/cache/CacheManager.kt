/*
 * Keeps the app's cache under a budget taken from a ladder of sizes. getStandardSizes builds the
 * ladder and nearestStandardSize snaps byte counts onto it, both for the one-percent-of-storage
 * default and for limits passed to cleanupCache, which deletes least recently accessed files;
 * clearAllCache empties the cache directory outright.
 */
package app.cache

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.system.Os
import android.text.format.Formatter
import logging.AppLogger
import app.units.gbToBytes
import app.units.mbToBytes
import java.io.File
import kotlin.math.abs
import kotlin.math.roundToLong
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal object CacheManager {
    private val defaultLimit = 64L.mbToBytes()
    private val targetCacheSize = 10L.gbToBytes()

    /**
     * On a tie minByOrNull keeps the first, smaller entry: between 64 and 128, a value of 96 maps
     * to 64 and 100 maps to 128.
     */
    private fun Long.nearestStandardSize(): Long = getStandardSizes().minByOrNull { abs(it - this) } ?: 0L

    fun getDefaultCacheSize(): Long = (getTotalStorageSize() * 0.01f).roundToLong().nearestStandardSize()

    private fun getTotalStorageSize(): Long {
        val stat = StatFs(Environment.getDataDirectory().absolutePath)
        return stat.blockSizeLong * stat.blockCountLong
    }

    /**
     * Doubles from defaultLimit while the value stays at or below targetCacheSize, giving an
     * ascending list.
     */
    fun getStandardSizes(): List<Long> = generateSequence(defaultLimit) { it * 2 }
        .takeWhile { it <= targetCacheSize }
        .toList()

    private fun formatFileSize(
        context: Context,
        size: Long
    ): String = Formatter.formatFileSize(context, size)

    private fun File.readLastAccessTime(): Long = Os.lstat(this.absolutePath).st_atime

    /**
     * It will clean up cache based on [limit] using least recently used algorithm.
     */
    suspend fun Context.cleanupCache(limit: Long) {
        withContext(Dispatchers.IO) {
            AppLogger.e("Running cache cleanup lru task")

            // The limit is snapped, so the cache may be kept above or below the requested value.
            val standardLimit = limit.nearestStandardSize()

            // Only files from the two subfolders, ordered oldest access first.
            val cacheFiles =
                sequenceOf(
                    File(cacheDir, "storage-framework-games").walkTopDown(),
                    File(cacheDir, "local-storage-games").walkTopDown()
                )
                    .flatten()
                    .filter { it.isFile }
                    .sortedBy { it.readLastAccessTime() }
                    .toMutableList()

            val currentCacheSize = cacheFiles.sumOf { it.length() }

            AppLogger.e("Space used by cache: ${formatFileSize(this@cleanupCache, currentCacheSize)} / ${formatFileSize(this@cleanupCache, standardLimit)}")

            // Zero when the cache is already under budget, so the loop never runs.
            var cacheSizeToFree = (currentCacheSize - standardLimit).coerceAtLeast(0)

            AppLogger.e("Freeing cache space: ${formatFileSize(this@cleanupCache, cacheSizeToFree)}")

            // Oldest accessed files are deleted first
            while (cacheSizeToFree > 0 && cacheFiles.isNotEmpty()) {
                val file = cacheFiles.removeAt(0)

                val fileSize = file.length()
                val deleted = file.delete()

                // A failed delete frees nothing, and the loop moves on to the next file until the
                // excess is covered or the list is empty.
                if (deleted) {
                    cacheSizeToFree -= fileSize

                    AppLogger.e("Cache file deleted ${file.name}, size: ${formatFileSize(this@cleanupCache, fileSize)}")
                }
            }
        }
    }

    suspend fun Context.clearAllCache() {
        withContext(Dispatchers.IO) {
            AppLogger.e("Running cache cleanup everything task")

            // Covers all of cacheDir, not just the two folders cleanupCache scans; a null listing
            // does nothing.
            cacheDir.listFiles()?.forEach { it.deleteRecursively() }
        }
    }
}
