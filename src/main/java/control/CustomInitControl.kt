package control

class CustomInitControl(
    private val control: CustomControl
) {

    suspend operator fun invoke() {
        // Runs first, so the option and command getters below are read only after settings are
        // loaded.
        control.controller.loadSettings(isPad = false)
        val myShape = control.shapeChange(control.controller.getShapeOption())
        val buttonCommand = control.controller.getButtonCommand()
        val clickActionOption = control.controller.getActionOption()
        control.resizeRoot(myShape, buttonCommand)
        control.applyFrameSettings(buttonCommand, myShape)
        control.applyTouchMode(clickActionOption)
    }
}
