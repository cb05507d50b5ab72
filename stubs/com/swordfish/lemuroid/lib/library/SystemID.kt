// Stand-in for the emulation library's SystemID (com.swordfish.lemuroid.lib): the systems the app plays, each with
// the name it has in the games database.
package com.swordfish.lemuroid.lib.library

enum class SystemID(val dbname: String) {
    GBA("gba"),
    GBC("gbc"),
    GB("gb"),
}
