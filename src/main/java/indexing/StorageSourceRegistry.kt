/*
 * Holds the set of sources; getSource throws when no source has the URI's scheme.
 */
package indexing

import android.net.Uri

class StorageSourceRegistry(private val sources: Set<StorageSource>) {
    fun getSources(): Set<StorageSource> = sources

    fun getSource(uri: Uri): StorageSource = sources.first { it.uriScheme == uri.scheme }
}
