/*
 * Builds an image loader that crossfades images as they load. Each call to create returns a new
 * loader.
 */
package app.loader

import android.content.Context
import coil.ImageLoader

/**
 * The app's one image loader, which Coil asks the application for.
 */
object LoaderProvider {

    fun create(context: Context): ImageLoader = ImageLoader.Builder(context).crossfade(true).build()
}
