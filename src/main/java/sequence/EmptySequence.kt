/*
 * A sequence with no items; every iterator reports hasNext false at once.
 */
package sequence

object EmptySequence : Sequence<Nothing> {
    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
}
