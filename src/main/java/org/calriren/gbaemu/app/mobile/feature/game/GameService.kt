/*
 * Keeps a foreground notification up while a game is running. start both binds and starts the
 * service, and passes the game as an intent extra. onStartCommand reads that extra and promotes
 * the service to the foreground under notification id 3. The returned ServiceHandle undoes the
 * bind and the start, and onDestroy cancels the same notification id.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.ServiceInfo
import android.os.Binder
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.ServiceCompat
import com.swordfish.lemuroid.lib.library.db.entity.Game
import logging.AppLogger
import app.widgets.NotificationHelper

class GameService : Service() {

    private val binder = GameBinder()

    inner class GameBinder : Binder()

    override fun onBind(intent: Intent?): IBinder = binder

    override fun onDestroy() {
        cancelNotification()
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        // A missing or unreadable game still starts the foreground notification.
        val data = runCatching {
            intent.extras?.getSerializable(EXTRA_GAME) as Game?
        }.getOrNull()
        showForeground(data)
        // If the process is killed, the service is not recreated until start is called again.
        return START_NOT_STICKY
    }

    private fun showForeground(game: Game?) {
        val notification = NotificationHelper(applicationContext).createGameNotification(game)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android Q on, the data-sync foreground type is passed. Any failure is only
                // logged, so the service keeps running without foreground status.
                ServiceCompat.startForeground(this, 3, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(3, notification)
            }
        } catch (e: Exception) {
            AppLogger.error("Cannot start foreground", e)
        }
    }

    private fun cancelNotification() {
        // This must match the id 3 passed to startForeground.
        NotificationManagerCompat.from(this).cancel(3)
    }

    class ServiceHandle(private val intent: Intent, private val connection: ServiceConnection) {
        fun release(context: Context) {
            runCatching {
                // Inside runCatching, an exception from unbindService is swallowed, and
                // stopService is then not called.
                context.unbindService(connection)
                context.stopService(intent)
            }
        }
    }

    companion object {
        private val EXTRA_GAME = "EXTRA_GAME"

        fun start(context: Context, game: Game): ServiceHandle {
            val intent = Intent(context, GameService::class.java)
            intent.putExtra(EXTRA_GAME, game)
            val connection = EmptyServiceConnection()
            // The service is created by this bind and also started. It therefore ends only after
            // release has both unbound and stopped it.
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
            context.startService(intent)
            return ServiceHandle(intent, connection)
        }

        fun stop(context: Context, handle: ServiceHandle?): ServiceHandle? {
            handle?.release(context)
            // The result is always null, so a caller can clear its stored handle in the same
            // assignment.
            return null
        }

        private class EmptyServiceConnection : ServiceConnection {
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}
            override fun onServiceDisconnected(name: ComponentName?) {}
        }
    }
}
