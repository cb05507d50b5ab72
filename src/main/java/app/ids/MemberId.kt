/*
 * Pairs a system's label resource with the cores that run it, and looks up systems by core.
 */
package app.ids

import androidx.annotation.StringRes

/**
 * A system and the cores (items) that run it, as save sync labels a core.
 */
class MemberId(@StringRes val labelRes: Int, val items: List<CoreId>) {
    companion object {
        /**
         * The list starts empty and is shared. of matches a CoreId by reference, since CoreId
         * defines no equals.
         */
        val systems = mutableListOf<MemberId>()

        /**
         * The systems that coreId runs.
         */
        fun of(coreId: CoreId): Iterable<MemberId> = systems.filter { coreId in it.items }
    }
}
