/*
 * Loads the settings into the view model, applies the button state, shape, command and action
 * option, then places the root view and shows it. The shape option is converted once and reused by
 * both applyShape and applyButtonCommand. The window update runs after every apply step and before
 * the view becomes VISIBLE, so the button appears only once it is styled and placed.
 */
package control

import android.view.View
import app.util.ViewUtils
import app.overlay.OverlayUtils

/**
 * 初始化悬浮按钮的数据与位置
 */
internal suspend fun FloatingControl.initControl() {
    viewModel.loadSettings(true)
    val floatingButton = viewModel.floatingButton
    val shapeOption = toShapeOption(viewModel.shapeOption)
    val buttonCommand = viewModel.buttonCommand
    val actionOption = viewModel.actionOption
    applyButtonState(getFloatingData(floatingButton))
    applyShape(shapeOption, buttonCommand)
    applyButtonCommand(buttonCommand, shapeOption)
    applyActionOption(actionOption)
    layoutParams.apply {
        // x equals the full visible width, which puts the button at the right edge. y is half the
        // height minus the top: with a height of 2000 and a top of 80, y = 920.
        x = ViewUtils.getVisibleFrameWidth(binding.root, screenRect.value)
        y = (ViewUtils.getVisibleFrameHeight(binding.root, screenRect.value) / 2f).toInt() - ViewUtils.getVisibleFrameTop(binding.root, screenRect.value)
    }
    OverlayUtils.updateViewSafely(service, binding.root, layoutParams)
    binding.root.visibility = View.VISIBLE
}

/**
 * initControl as a coroutine body, as launched from HandleOwnerRunnable.
 */
class FloatingAreaTask(
    private val owner: FloatingArea,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(p1: kotlinx.coroutines.CoroutineScope) = owner.initControl()
}
