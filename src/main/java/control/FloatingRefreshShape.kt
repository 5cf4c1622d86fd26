package control

import app.common.ShapeOptionState

// [EN] Function for refresh shape option
// [KO] 모양 옵션을 새로 고치는 기능
internal suspend fun FloatingArea.refreshShapeOption(setting: ShapeOptionState) {
    val shapeOption = loadShapeOption(setting)
    // The shape is applied against whichever command is current at refresh time.
    val command = commandHolder().currentCommand()
    applyShapeOption(shapeOption, command)
}
