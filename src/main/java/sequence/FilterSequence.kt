/*
 * Lazily yields source items only while the predicate holds. This differs from
 * ConditionalFilterSequence, which skips non-matching items and keeps going.
 */
package sequence

class FilterSequence<T>(
    private val source: Sequence<T>,
    private val predicate: (T) -> Boolean
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        val iterator = source.iterator()

        var state = -1 // -1 for unknown, 0 for done, 1 for continue
        var nextItem: T? = null

        // Ends the sequence at the first item that does not match the predicate
        private fun calcNext() {
            // Each call examines only one source item. The first failing item is consumed from the
            // source and never returned. After that, state 0 stays fixed, so hasNext never reads
            // the source again.
            if (iterator.hasNext()) {
                val item = iterator.next()
                if (predicate(item)) {
                    state = 1
                    nextItem = item
                    return
                }
            }
            state = 0
        }

        override fun next(): T {
            if (state == -1)
                calcNext()
            if (state == 0)
                throw NoSuchElementException()
            val result = nextItem
            nextItem = null
            state = -1
            @Suppress("UNCHECKED_CAST")
            return result as T
        }

        override fun hasNext(): Boolean {
            if (state == -1)
                calcNext()
            return state == 1
        }

    }
}
