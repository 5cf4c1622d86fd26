/*
 * Shared no-argument function object whose call does nothing at all.
 */
package app.control

object EmptyAction : () -> Unit {
    override fun invoke() { /* empty */
    }
}
