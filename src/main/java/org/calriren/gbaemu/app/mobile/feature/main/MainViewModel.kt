/*
 * Holds the main screen's state. It merges the selected tab, the save-sync flag, a library scan
 * status flow and the search query into one UiState StateFlow. Alongside that it keeps an
 * interstitial loading flag and an operation-in-progress LiveData, each set on its own. The nested
 * factory builds it from a context and a SaveSyncManager.
 */
package org.calriren.gbaemu.app.mobile.feature.main

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import sync.SaveSyncManager
import flow.LibraryScanStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import tab.MainTab

class MainViewModel(
    appContext: Context,
    val saveSyncManager: SaveSyncManager
) : ViewModel() {

    val syncStatus = LibraryScanStatus(appContext).flow()

    val operationInProgress = MutableLiveData(false)
    private val selectedTab = MutableStateFlow(MainTab.HOME)
    val saveSyncEnabled = MutableStateFlow(false)
    /**
     * This is a separate LibraryScanStatus instance from syncStatus. Its Boolean values feed
     * UiState.operationInProgress, not the LiveData above.
     */
    private val operationInProgressFlow = LibraryScanStatus(appContext).flow()
    val searchQuery = MutableStateFlow("")

    /**
     * Loading while the main screen loads an interstitial; the loading overlay shows meanwhile.
     */
    val state = MutableStateFlow(State())
    val loadingOverlayVisible = state.map { it.isLoading }

    /**
     * This must follow the four source flows, since initializers run in order and createUiState
     * reads them.
     */
    val uiState = this.createUiState()

    private fun createUiState(): StateFlow<UiState> {
        // Combine emits only after all four flows have emitted, so until then uiState holds the
        // default UiState(). Eagerly starts collecting at construction, until viewModelScope is
        // cancelled.
        return combine(selectedTab, saveSyncEnabled, operationInProgressFlow, searchQuery) { selectedTabValue, saveSyncEnabledValue, operationInProgressValue, searchQueryValue ->
            UiState(
                operationInProgress = operationInProgressValue,
                saveSyncEnabled = saveSyncEnabledValue,
                displaySearch = selectedTabValue == MainTab.SEARCH,
                searchQuery = searchQueryValue
            )
        }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState())
    }

    data class UiState(
        val operationInProgress: Boolean = false,
        val saveSyncEnabled: Boolean = false,
        val displaySearch: Boolean = false,
        val searchQuery: String = ""
    )

    data class State(val isLoading: Boolean = false)

    fun setInterstitialLoading(loading: Boolean) {
        /**
         * Replaces the whole State, so any later fields added to State would reset to defaults.
         */
        state.value = State(isLoading = loading)
    }

    fun setOperationInProgress(inProgress: Boolean) {
        // ViewModelScope runs on the main dispatcher, so the LiveData is set on the main thread,
        // possibly after this returns.
        viewModelScope.launch {
            operationInProgress.value = inProgress
        }
    }

    class MainViewModelFactory(
        private val appContext: Context,
        private val saveSyncManager: SaveSyncManager,
    ) :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
        ): T {
            // Ignores modelClass and always returns a MainViewModel.
            @Suppress("UNCHECKED_CAST")
            return MainViewModel(
                appContext = appContext,
                saveSyncManager = saveSyncManager
            ) as T
        }
    }

}
