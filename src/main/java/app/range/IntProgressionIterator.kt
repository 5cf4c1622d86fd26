/*
 * Steps from first toward last by step and stops after returning end; for first 1, last 3 and step
 * 1 it yields 1, 2 and 3.
 */
package app.range

internal class IntProgressionIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    val end: Int = last
    var hasMore: Boolean
    var next: Int

    override fun hasNext(): Boolean = hasMore

    override fun nextInt(): Int {
        val v = next
        if (v == end) {
            if (!hasMore)
                throw NoSuchElementException()
            hasMore = false
        } else {
            next += step
        }
        return v
    }

    init {
        // The progression is empty when first lies past last for the sign of step.
        hasMore = if (step > 0) first <= last else first >= last
        next = if (hasMore) first else last
    }
}
