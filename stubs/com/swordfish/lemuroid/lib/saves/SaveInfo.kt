// Stand-in for the emulation library's SaveInfo (com.swordfish.lemuroid.lib): whether a save file or state slot
// holds data, and when it was written.
package com.swordfish.lemuroid.lib.saves

import java.io.File

data class SaveInfo(val exists: Boolean, val date: Long) {
    internal constructor(file: File) : this(file.length() > 0, file.lastModified())
}
