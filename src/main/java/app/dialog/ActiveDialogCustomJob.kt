/*
 * Switches the settings dialog to its custom area panel and, on the first entry, loads the
 * per-side settings and wires the side controls. The function shows the vertical and horizontal
 * labels and the custom container, hides the auto and floating containers and sets the title.
 * Unless customLoaded is already true, it then fills leftSetting, rightSetting and bottomSetting,
 * animates the side sliders and registers listeners. Each side has a switch and height, size and
 * position sliders, nine sliders in all, which share three listener instances.
 * ActiveDialogCustomJob wraps the call as a suspend block.
 */
package app.dialog

import ace.jun.simplecontrol.R
import android.annotation.SuppressLint
import app.databinding.ActiveSettingBinding
import app.util.ViewUtils
import app.util.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.Continuation

@ExperimentalCoroutinesApi
@SuppressLint("SetTextI18n")
suspend fun ActiveDialog.activeDialogCustomJob(binding: ActiveSettingBinding) {
    binding.tvActiveVertical.setVisible(true)
    binding.tvActiveHorizontal.setVisible(true)

    binding.inActiveAuto.clActiveAutoContainer.setVisible(false)
    binding.inActiveFloating.clFloatingContainer.setVisible(false)
    binding.inActiveCustom.clActiveCustomContainer.setVisible(true)
    binding.typeText.text = requireContext().getString(R.string.custom_area)

    // Everything above runs on each switch to this panel; the loads and listener setup below run
    // only while customLoaded is false, since a second pass would stack duplicate listeners.
    if (customLoaded) return


    // The keys LEFT, RIGHT and BOTTOM pick the side, and all three fields must be filled before
    // animateSideSliders runs below.
    leftSetting = viewModel.getActiveData("LEFT")
    rightSetting = viewModel.getActiveData("RIGHT")
    bottomSetting = viewModel.getActiveData("BOTTOM")

    animateSideSliders()

    // The orientation is read once and handed to both listeners as a plain Boolean, so they keep
    // this value even if the screen rotates later.
    val isPortrait = ViewUtils.isPortrait()
    viewBinding.inActiveCustom.run {
        // Three listener instances serve all sides: one for the switches, one for slider value
        // changes and one for slider touches.
        val switchListener = ActiveAreaSwitchListener(this@run, this@activeDialogCustomJob, isPortrait)
        val sliderListener = AreaSliderListener2(this@run, this@activeDialogCustomJob, isPortrait)
        val trackSliderListener = ActiveAreaSliderListener(this@run, this@activeDialogCustomJob)

        leftSwitch.setFromUserCheckChangeListener(switchListener)
        rightSwitch.setFromUserCheckChangeListener(switchListener)
        bottomSwitch.setFromUserCheckChangeListener(switchListener)

        // sliderListener receives value changes from all nine sliders, while trackSliderListener,
        // added below, receives their touch events.
        leftHeightSlider.addOnChangeListener(sliderListener)
        leftSizeSlider.addOnChangeListener(sliderListener)
        leftPositionSlider.addOnChangeListener(sliderListener)

        rightHeightSlider.addOnChangeListener(sliderListener)
        rightSizeSlider.addOnChangeListener(sliderListener)
        rightPositionSlider.addOnChangeListener(sliderListener)

        bottomHeightSlider.addOnChangeListener(sliderListener)
        bottomSizeSlider.addOnChangeListener(sliderListener)
        bottomPositionSlider.addOnChangeListener(sliderListener)

        leftHeightSlider.addOnSliderTouchListener(trackSliderListener)
        leftSizeSlider.addOnSliderTouchListener(trackSliderListener)
        leftPositionSlider.addOnSliderTouchListener(trackSliderListener)

        rightHeightSlider.addOnSliderTouchListener(trackSliderListener)
        rightSizeSlider.addOnSliderTouchListener(trackSliderListener)
        rightPositionSlider.addOnSliderTouchListener(trackSliderListener)

        bottomHeightSlider.addOnSliderTouchListener(trackSliderListener)
        bottomSizeSlider.addOnSliderTouchListener(trackSliderListener)
        bottomPositionSlider.addOnSliderTouchListener(trackSliderListener)
    }

}

/**
 * activeDialogCustomJob as a block for launch (AreaTypeObserver). The last argument is the caller's continuation
 * slot, unused.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ActiveDialogCustomJob(
    private val binding: ActiveSettingBinding,
    private val dialog: ActiveDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the block only runs the extension on the dialog with the binding
     * captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = dialog.activeDialogCustomJob(binding)
}
