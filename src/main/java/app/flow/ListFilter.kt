/*
 * Turns a flow of lists into a flow of booleans. ListFilterFlow wraps an upstream list flow, and
 * on collection its ListFilterCollector checks each list with passesAll or passesAny, then
 * forwards the boolean downstream. AnyOfFlows merges several boolean flows into one that is true
 * while any latest value is true.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class ListFilter {
    fun interface Mode {
        fun matchesAll(): Boolean
    }

    class ListFilterFlow<T>(
        private val upstream: Flow<List<T>>,
        private val mode: Mode,
        private val filter: ListFilter,
    ) : Flow<Boolean> {

        class ListFilterCollector<T>(
            private val collector: FlowCollector<Boolean>,
            private val mode: Mode,
            private val filter: ListFilter,
        ) : FlowCollector<List<T>> {
            override suspend fun emit(value: List<T>) {
                // The mode is asked again for every list, so a Mode whose answer changes takes
                // effect from the next emission.
                val matched = if (mode.matchesAll()) {
                    passesAll(filter, value)
                } else {
                    passesAny(filter, value)
                }
                collector.emit(matched)
            }
        }

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(ListFilterCollector(collector, mode, filter))
        }

    }
    class AnyOfFlows(private vararg val flows: Flow<Boolean>) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Combine waits until every flow has emitted once, then emits again each time any of
            // them does.
            combine(*flows) { booleanValues ->
                booleanValues.any { value -> value }
            }.collect(collector)
        }
    }

    companion object {
        // A ListFilter holds no condition of its own, so every element passes it.
        fun <T> passesAll(filter: ListFilter, items: List<T>): Boolean = true

        /**
         * An empty list gives false here, while passesAll gives true for the same empty list.
         */
        fun <T> passesAny(filter: ListFilter, items: List<T>): Boolean = items.isNotEmpty()
    }
}
