package sequence

class TransformingSequence<T, R>
/**
 * Creates a sequence that returns the results of using the given [transformer] function
 * to each value in the original sequence.
 */
constructor(
    private val source: Sequence<T>,
    private val transformer: (T) -> R
) : Sequence<R> {
    /**
     * Lazy: transformer runs once per next() call and never during hasNext().
     */
    override fun iterator(): Iterator<R> = object : Iterator<R> {
        val iterator = source.iterator()
        override fun next(): R {
            // When the source is exhausted, the source iterator throws here.
            return transformer(iterator.next())
        }

        override fun hasNext(): Boolean {
            return iterator.hasNext()
        }
    }
}
