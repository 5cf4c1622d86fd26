/*
 * Switches the settings dialog to its floating button panel and, on the first entry, loads the
 * button settings and wires its four sliders. The function hides both labels and the auto and
 * custom containers, shows the floating container and sets the title. Unless floatingLoaded is
 * already true, it reads floatingButton off the main thread, animates the sliders and gives each
 * slider one shared change listener and one shared touch listener. ActiveDialogFloatingJob wraps
 * the call as a suspend block.
 */
package app.dialog

import ace.jun.simplecontrol.R
import android.annotation.SuppressLint
import app.databinding.ActiveSettingBinding
import app.util.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

@SuppressLint("SetTextI18n")
@ExperimentalCoroutinesApi
suspend fun ActiveDialog.activeDialogFloatingJob(binding: ActiveSettingBinding) {
    binding.tvActiveVertical.setVisible(false)
    binding.tvActiveHorizontal.setVisible(false)

    binding.inActiveAuto.clActiveAutoContainer.setVisible(false)
    binding.inActiveCustom.clActiveCustomContainer.setVisible(false)
    binding.inActiveFloating.clFloatingContainer.setVisible(true)
    binding.typeText.text = requireContext().getString(R.string.floating_button)

    // The panel switch above happens on every call; the load and listener setup below run only
    // while floatingLoaded is false.
    if (floatingLoaded) return

    // The read runs on Dispatchers.IO, and withContext returns to the caller's dispatcher before
    // animateFloatingSliders and the listener setup touch the views.
    floatingButton = withContext(Dispatchers.IO) { viewModel.repo.getFloatingButtonDirect() }
    animateFloatingSliders()

    viewBinding.inActiveFloating.run {
        // Height, width, clear and iconClear sliders all share these two listener instances.
        val sliderListener = FloatingSliderListener(this@run, this@activeDialogFloatingJob)
        val trackSliderListener = ActiveFloatingSliderListener(this@activeDialogFloatingJob)
        heightSlider.addOnChangeListener(sliderListener)
        widthSlider.addOnChangeListener(sliderListener)
        clearSlider.addOnChangeListener(sliderListener)
        iconClearSlider.addOnChangeListener(sliderListener)
        heightSlider.addOnSliderTouchListener(trackSliderListener)
        widthSlider.addOnSliderTouchListener(trackSliderListener)
        clearSlider.addOnSliderTouchListener(trackSliderListener)
        iconClearSlider.addOnSliderTouchListener(trackSliderListener)
    }

}

/**
 * activeDialogFloatingJob as a block for launch (AreaTypeObserver). The last argument is the caller's continuation
 * slot, unused.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ActiveDialogFloatingJob(
    private val binding: ActiveSettingBinding,
    private val dialog: ActiveDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the block only runs the extension on the dialog with the binding
     * captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = dialog.activeDialogFloatingJob(binding)
}
