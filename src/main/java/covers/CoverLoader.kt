/*
 * Loads a game's front cover URL into an ImageView with Coil, using the application's shared image
 * loader. fallback covers a null URL and error covers a failed request, and both show a dark gray
 * drawable.
 */
package covers

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import coil.imageLoader
import coil.load
import com.swordfish.lemuroid.lib.library.db.entity.Game

/**
 * Game covers for the game lists, through the app's image loader. A game without a cover, or
 * whose cover fails to load, shows a plain tile.
 */
class CoverLoader(private val appContext: Context) {
    fun loadCover(game: Game, imageView: ImageView) {
        // Coil ties the request to the view, so loading into a recycled row replaces the earlier
        // request.
        imageView.load(game.coverFrontUrl, appContext.imageLoader) {
            fallback(ColorDrawable(Color.DKGRAY))
            error(ColorDrawable(Color.DKGRAY))
        }
    }
}
