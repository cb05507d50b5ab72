package org.calriren.gbaemu.gba.app.data

import z2.r_2

/**
 * Declares nothing beyond what it inherits.
 */
abstract class AppDatabase : r_2()
