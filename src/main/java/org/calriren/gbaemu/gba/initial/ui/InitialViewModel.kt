/*
 * Starts false. InitialActivity sets it to true once, and its observer acts only on true.
 */
package org.calriren.gbaemu.gba.initial.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The initial screen's state: set-up done, so the screen may move on.
 */
class InitialViewModel : ViewModel() {
    val setupDone = MutableLiveData(false)
}
