/*
 * Changes the view model's button command, then applies the result with the shape option read
 * beforehand.
 */
package control

import app.common.ButtonCommand

/**
 * 修改按钮的指令
 */
internal fun FloatingControl.refreshButtonCommand(command: ButtonCommand) {
    val shapeOption = viewModel.shapeOption
    viewModel.changeButtonCommand(command).let {
        applyButtonCommand(it, shapeOption)
    }
}
