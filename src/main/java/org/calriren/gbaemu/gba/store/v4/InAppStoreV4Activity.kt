/*
 * Changes nothing of version 3 but the design name it reports, v4.
 */
package org.calriren.gbaemu.gba.store.v4

import org.calriren.gbaemu.gba.store.v3.InAppStoreV3Activity

/**
 * Store version 4: the rows of version 3 under its own design name.
 */
class InAppStoreV4Activity : InAppStoreV3Activity() {
    override fun getStoreDesign(): String = "v4"
}
