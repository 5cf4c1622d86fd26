/*
 * Suspending setup for the option screen. It loads the stored shape and action options into the
 * view and refreshes area visibility and sliders, and only after that does it attach the slider
 * and switch listeners.
 */
package app.control

import app.common.ShapeOptionState
import app.common.getActionOptionDirect

class OptionInitDataJob(
    private val optionView: OptionView
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        optionView.run {
            // If no shape option is stored, a default ShapeOptionState is used.
            shapeOption = viewModel.repo.getShapeOptionDirect() ?: ShapeOptionState()
            actionOption = viewModel.repo.getActionOptionDirect()
            updateAreaVisibility(viewModel.getActiveType())
            animateSliders()
            updateSliders()
        }

        //data bind listener
        val viewBinding = optionView.viewBinding
        // One change listener and one touch listener are shared by all seven shape sliders, which
        // come from the main layout, the included body and the header.
        val sliderListener = ShapeSliderListener(viewBinding, optionView)
        val optionSliderListener = ShapeSliderOptionListener(optionView)

        listOf(
            viewBinding.run { listOf(sliderFive, sliderThree, sliderTwo, sliderFour) },
            viewBinding.includedBinding.run { listOf(sliderShort, sliderLong) },
            viewBinding.includedHeader.run { listOf(sliderFloating) }
        ).flatten().forEach {
            it.addOnChangeListener(sliderListener)
            it.addOnSliderTouchListener(optionSliderListener)
        }

        viewBinding.run {
            val sLinstener = ActionSliderListener(viewBinding, optionView)
            val optionLisnter = ActionSliderOptionListener(optionView)
            val swLisnter = ActionSwitchListener(viewBinding, optionView)

            // The two action sliders get their own pair of listeners, separate from the shape
            // listeners.
            listOf(sliderOne, sliderSix).forEach {
                it.addOnChangeListener(sLinstener)
                it.addOnSliderTouchListener(optionLisnter)
            }

            // The listener is assigned rather than added, so it replaces whatever listener each
            // switch had before.
            listOf(swOptionCentered, notificationSwitch, soundSwitch).forEach {
                it.fromUserCheckChangeListener = swLisnter
            }
        }
    }
}
