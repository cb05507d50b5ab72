/*
 * Turns a URI picked through the storage framework into a Document, a thin wrapper over androidx
 * DocumentFile whose one query reads the folder's display name from its provider.
 */
package documents

import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/**
 * Reads a folder picked through the storage framework.
 */
object DocumentResolver {
    /**
     * Null when the URI is not a document tree.
     */
    fun resolve(context: Context, uri: Uri): Document? = DocumentFile.fromTreeUri(context, uri)?.let { Document(it) }

    class Document(private val file: DocumentFile) {
        /**
         * The folder's name as its provider shows it, or null when the provider does not answer.
         */
        fun path(): String? = file.name
    }
}
