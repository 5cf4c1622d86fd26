package sequence

/**
 * A null from seed or nextFunction ends the sequence; each iterator starts again from seed.
 */
class GeneratorSequence<T : Any>(
    private val seed: () -> T?,
    private val nextFunction: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        // -2 makes the first calcNext call seed() once instead of nextFunction.
        var state = -2 // -2 for not calculated, -1 for unknown, 0 for done, 1 for continue

        private fun calcNext() {
            nextItem = if (state == -2) seed()
            else nextFunction(nextItem!!)
            // After a null result the state stays 0, so nextFunction is never called again.
            state = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0)
                calcNext()
            if (state == 0)
                throw NoSuchElementException()
            @Suppress("UNCHECKED_CAST")
            val result = nextItem as T
            // Do not clean nextItem -- need to keep state for getting next value
            // just mark result as consumed by changing the state
            state = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (state < 0)
                calcNext()
            return state == 1
        }
    }
}
