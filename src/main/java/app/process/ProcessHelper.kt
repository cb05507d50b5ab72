/*
 * Decides whether the calling process is the main one by comparing the current process name with
 * the package name.
 */
package app.process

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

/**
 * The app runs its game in a process of its own; the main process is the one named after the
 * package.
 */
object ProcessHelper {

    fun isMainProcess(context: Context): Boolean {
        // From API 28 the platform reports the name directly; older versions search the running
        // processes for this pid.
        val processName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A null process list or no matching pid gives a null name, so the check returns
            // false.
            manager.runningAppProcesses?.firstOrNull { it.pid == Process.myPid() }?.processName
        }
        return processName == context.packageName
    }
}
