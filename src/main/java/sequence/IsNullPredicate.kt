/*
 * A shared function object that returns true exactly when its argument is null.
 */
package sequence

internal object IsNullPredicate : (Any?) -> Boolean {
    override fun invoke(p1: Any?): Boolean = p1 == null
}
