/*
 * Holds the load state as LiveData; UiState has one value, Completed.
 */
package org.calriren.gbaemu.app.mobile.feature.game

import androidx.lifecycle.LiveData

// The game's load state as GameActivity's unused collectUi reads it.

class ViewModel(val state: LiveData<UiState>)

enum class UiState { Completed }
