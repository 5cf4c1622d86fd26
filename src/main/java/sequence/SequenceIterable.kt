/*
 * Lets a Sequence of Any be used wherever an Iterable is expected.
 */
package sequence

class SequenceIterable(val sequence:Sequence<Any>) : Iterable<Any> {
    override fun iterator(): Iterator<Any> = sequence.iterator()
}
