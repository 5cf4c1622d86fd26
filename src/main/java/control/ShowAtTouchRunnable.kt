package control

import app.databinding.ButtonBarBinding
import app.util.ViewUtils

/**
 * Posted by CustomControl.show: shows the buttons and, with animate, slides them in from the edge
 * the bar sits on.
 */
class ShowAtTouchRunnable(
    private val binding: ButtonBarBinding,
    private val animate: Boolean,
    private val owner: CustomControl,
    private val position: Position,
) : Runnable {
    override fun run() {
        val container = binding.buttonContainer
        ViewUtils.setVisible(container, true)
        if (!animate) return
        container.invalidate()
        val animation = when (position) {
            Position.BOTTOM -> owner.animator.animShowBottom
            Position.LEFT -> owner.animator.animShowLeft
            Position.RIGHT -> owner.animator.animShowRight
        }
        container.startAnimation(animation.value)
    }
}
