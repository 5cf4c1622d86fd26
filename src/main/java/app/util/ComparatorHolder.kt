package app.util

/**
 * Compares Comparable values, nulls first. kind 1 reverses the order; any other kind keeps the
 * natural order.
 */
class ComparatorHolder(private val kind: Int) : Comparator<Comparable<Any>?> {
    override fun compare(first: Comparable<Any>?, second: Comparable<Any>?): Int {
        val order = when {
            first === second -> 0
            first == null -> -1
            second == null -> 1
            else -> first.compareTo(second)
        }
        return if (kind == 1) -order else order
    }
}
