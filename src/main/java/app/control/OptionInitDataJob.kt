package app.control

/**
 * Suspend job that loads the stored shape and action options into the view, then attaches the
 * slider and switch listeners.
 */
class OptionInitDataJob(
    private val optionView: OptionView
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        // The options are assigned before the sliders are animated and updated, so those calls
        // show stored values rather than defaults.
        optionView.run {
            shapeOption = viewModel.repo.getShapeOptionDirect()
            actionOption = viewModel.repo.getActionOptionDirect()
            updateAreaVisibility(viewModel.getActiveType())
            animateSliders()
            updateSliders()
        }

        //data bind listener
        val viewBinding = optionView.viewBinding
        val sliderListener = ShapeSliderListener(viewBinding, optionView)
        val optionSliderListener = ShapeSliderOptionListener(optionView)

        // All shape sliders, across the main, included and header bindings, share one listener
        // pair. Action sliders and switches get separate listeners below.
        listOf(
            viewBinding.run { listOf(sliderFiveGroup, sliderThreeGroup, sliderTwoGroup, sliderFourGroup) },
            viewBinding.includedBinding.run { listOf(sliderVolumeGroup, sliderHomeGroup) },
            viewBinding.includedHeader.run { listOf(sliderBackGroup) }
        ).flatten().forEach {
            it.addListener(sliderListener)
            it.addOptionListener(optionSliderListener)
        }

        viewBinding.run {
            val sLinstener = ActionSliderListener(viewBinding, optionView)
            val optionLisnter = ActionSliderOptionListener(optionView)
            val swLisnter = ActionSwitchListener(viewBinding, optionView)

            listOf(sliderOneGroup, sliderSixGroup).forEach {
                it.addListener(sLinstener)
                it.addOptionListener(optionLisnter)
            }

            listOf(centeredSwitch, notificationSwitch, soundSwitch).forEach {
                it.setFromUserCheckChangeListener(swLisnter)
            }
        }
    }
}
