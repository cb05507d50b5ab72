/*
 * Its Factory ignores modelClass and always returns a new ThemeViewModel, cast unchecked to the
 * type asked for.
 */
package org.calriren.gbaemu.gba.themes.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * The themes screen's view model; the screen keeps its state in the fragment and its companion.
 */
class ThemeViewModel : ViewModel() {
    class Factory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ThemeViewModel() as T
    }
}
