// Stand-in for the cloud side of save sync: the Drive app-data folder of the signed-in account, reached in the real
// app through the Drive REST API, which needs Google's servers. Here each account's files are kept in a folder on
// this machine, under the app's no-backup files; names are paths relative to that folder.
package cloudsync

import android.content.Context
import java.io.File

class DriveAppData(context: Context, account: String) {
    val folder = File(context.noBackupFilesDir, "drive/$account")

    /**
     * Every file's name with its modification time.
     */
    fun list(): Map<String, Long> =
        folder.walkTopDown().filter { it.isFile }.associate { it.relativeTo(folder).path to it.lastModified() }

    fun upload(name: String, file: File) = copy(file, File(folder, name))

    fun download(name: String, file: File) = copy(File(folder, name), file)

    private fun copy(from: File, to: File) {
        from.copyTo(to, overwrite = true)
        to.setLastModified(from.lastModified())
    }
}
