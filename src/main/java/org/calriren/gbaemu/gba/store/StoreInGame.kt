/*
 * Inherits everything from InAppStoreV2Activity and changes only the design name it reports,
 * in_game.
 */
package org.calriren.gbaemu.gba.store

import org.calriren.gbaemu.gba.store.v2.InAppStoreV2Activity

/**
 * The store opened from a game (the time-limit walls, a resumed game): the rows of version 2.
 */
class StoreInGame : InAppStoreV2Activity() {
    override fun getStoreDesign(): String = "in_game"
}
