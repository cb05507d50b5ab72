package shortcuts

import android.content.Context
import okhttp3.OkHttpClient

/**
 * The shortcuts generator the game interactor is given. Nothing in the app asks it for a shortcut yet,
 * so it only keeps what it was built with.
 */
class ShortcutsGenerator(private val appContext: Context, private val client: OkHttpClient)
