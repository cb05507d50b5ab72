package org.calriren.gbaemu.app.mobile.feature.game

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import flowutil.chunkedWithin
import flowutil.collectEach
import input.GameEvent
import input.GestureType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import pad.PadKey

class GameActivity : ComponentActivity() {

    private fun startScopedCoroutine(key: PadKey, name: String, id: Int) {
        // The coroutine is cancelled when the activity's lifecycle is destroyed.
        lifecycleScope.launch { handleScoped(key, name, id) }
    }

    private fun collectEvents(flow: Flow<GameEvent>) {
        lifecycleScope.launch {
            flow.collectEach {
                // Event types other than Primary and Secondary are skipped.
                when (it) {
                    is GameEvent.Primary -> showPrimaryEvent(it)
                    is GameEvent.Secondary -> showSecondaryEvent(it)
                    else -> {}
                }
            }
        }
    }

    private fun collectTripleTaps(flow: Flow<GameEvent>) {
        lifecycleScope.launch {
            flow.filterIsInstance<GameEvent.Touch>()
                .filter { it.gesture == GestureType.TRIPLE_TAP }
                .chunkedWithin(500)
                .filter { it.isNotEmpty() }
                .collectEach { updateList(it) }
        }
    }

    private fun collectFirstTouches(flow: Flow<GameEvent>) {
        lifecycleScope.launch {
            flow.filterIsInstance<GameEvent.Touch>()
                .filter { it.gesture == GestureType.FIRST_TOUCH }
                .collectEach { event ->
                    val effect = currentPadEffect() ?: return@collectEach
                    // The effect is applied only when the touched key is one of its pad ids.
                    if (!effect.padIds.contains(event.key)) {
                        return@collectEach
                    }
                    applyPadEffect(effect)
                }
        }
    }

    private fun collectUi(viewModel: ViewModel) {
        viewModel.state.observeForever { value ->
            if (value == UiState.Completed) {
                launchFirstTouch(::afterInitialized)
            }
        }
    }
}
