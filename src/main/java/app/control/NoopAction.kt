/*
 * Do-nothing function object that the reset dialog's card uses as its click action.
 */
package app.control

object NoopAction : () -> Unit {
    override fun invoke() { /* empty */
    }
}
