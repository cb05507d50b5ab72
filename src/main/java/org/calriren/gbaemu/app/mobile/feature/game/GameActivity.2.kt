package org.calriren.gbaemu.app.mobile.feature.game

import android.graphics.Rect
import ads.AdResult
import app.ads.ResultCallback
import controls.ControlEvents
import controls.ControlStates
import controls.ItemList
import input.InputConsumer
import input.InputEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.AppLogger

class GameActivity {
    
    class AdShownFilter {
        /**
         * True for every event except None, so only real control events pass.
         */
        suspend operator fun invoke(event: ControlEvents.Event) = event !is ControlEvents.Event.None
    }

    object RectChangeHandler {
        suspend operator fun invoke(id: Boolean, state: ControlStates.State, rect: Rect): Any? = InputEvent(id, state, rect)
    }

    object ItemIndexHandler {
        suspend operator fun invoke(items: ItemList, mergedState: Int) = InputConsumer(items, mergedState)
    }

    inner class StateSetter {
        suspend operator fun invoke(value: ControlStates.State) {
            // Needs the enclosing activity, hence inner; each call replaces the stored state.
            stateFlow.value = value
        }
    }

    // Emits the entry stored under key 0 of each upstream map.
    class GameStateFlow(private val upstream: Flow<Map<Int, Int?>>) : Flow<Int?> {
        override suspend fun collect(scope: FlowCollector<Int?>) {
            upstream.collect(MappedCollector(scope))
        }

        class MappedCollector(private val scope: FlowCollector<Int?>) : FlowCollector<Map<Int, Int?>> {
            /**
             * A missing key 0 and a key 0 mapped to null both emit null; downstream cannot tell
             * them apart.
             */
            override suspend fun emit(value: Map<Int, Int?>) = scope.emit(value[0])
        }
    }

    class ConsumeCollector {
        suspend operator fun invoke(receiver: InputConsumer, retv: InputEvent) = receiver.consume(retv)
    }

    class EmptyListFlow(private val upstream: Flow<List<Int>>) : Flow<Boolean> {
        override suspend fun collect(scope: FlowCollector<Boolean>) {
            upstream.collect(mapCollector(scope))
        }

        class mapCollector(private val scope: FlowCollector<Boolean>) : FlowCollector<List<Int>> {
            /**
             * True means the list has no entries; a non-empty list emits false.
             */
            override suspend fun emit(value: List<Int>) = scope.emit(value.isEmpty())
        }
    }

    // Folds a control event into the current stick state; other events leave it unchanged.
    class ConfigTransformer {
        suspend operator fun invoke(state: ControlStates.State, event: ControlEvents.Event): ControlStates.State {
            // Right carries both axes, so rx and ry always change together; the left axes arrive
            // one per event.
            return when (event) {
                is ControlEvents.Event.LeftX -> state.copy(lx = event.value)
                is ControlEvents.Event.LeftY -> state.copy(ly = event.value)
                is ControlEvents.Event.Right -> state.copy(
                    rx = event.x,
                    ry = event.y
                )
                else -> state
            }
        }
    }

    class AdCompletedListener : ResultCallback<AdResult> {
        override fun onResult(value: AdResult) {
            AppLogger.info("[local][ads] Completed on Game")
        }
    }

    // Loads both product types in parallel and waits for both results.
    class ProductLoader(private val outer: GameActivity) {
        suspend operator fun invoke(scope: CoroutineScope): List<Any?> {
            val d1 = scope.async { SubsLoader(outer).load() }
            val d2 = scope.async { InAppLoader(outer).load() }
            // Results keep argument order: index 0 is subs, index 1 is inapp. If either load
            // throws, awaitAll throws and no partial list is returned.
            return awaitAll(d1, d2)
        }

        class SubsLoader(private val outer: GameActivity) {
            suspend fun load() = outer.billingService.queryPurchases("subs")
        }

        class InAppLoader(private val outer: GameActivity) {
            suspend fun load() = outer.billingService.queryPurchases("inapp")
        }
    }

}
