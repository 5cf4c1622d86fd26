package control

class ActiveEventHandler(
    private val presenter: CustomControl
) : (ControlEvent) -> Unit {

    override fun invoke(event: ControlEvent) {
        // Only show and hide act here, and ShowWithPosition ignores its data by always passing
        // 0, null, false.
        when (event) {
            is ControlEvent.ShowWithPosition -> presenter.showAtTouch(0, null, false)
            is ControlEvent.Show -> presenter.showControl(event.isAnim)
            is ControlEvent.Hide -> presenter.hideControl(event.isAnim)
            is ControlEvent.ScrollMove -> {}
            is ControlEvent.SwipeMove -> {}
        }
    }

}
