/*
 * Routes overlay events to a BasicControl: Show and Hide call its show and hide methods with the
 * event's animation flag, while positioned shows, swipes and scrolls are accepted and ignored.
 */
package control

internal class ControlEventHandler(private val control: BasicControl) : (ControlEvent) -> Unit {

    override fun invoke(event: ControlEvent) {
        when (event) {
            is ControlEvent.Show -> control.show(event.isAnim)
            is ControlEvent.Hide -> control.hideControl(event.isAnim)
            // The remaining events need no action here
            is ControlEvent.ShowWithPosition -> {
            }

            is ControlEvent.ScrollMove -> {
            }

            is ControlEvent.SwipeMove -> {
            }
        }
    }
}
