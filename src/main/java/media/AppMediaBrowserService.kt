/*
 * A Service whose onBind returns null, so a bind request receives no binder.
 */
package media

import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * Named by the injection component only; nothing binds it and the manifest does not declare it.
 */
class AppMediaBrowserService : Service() {
    override fun onBind(intent: Intent?): IBinder? = null
}
