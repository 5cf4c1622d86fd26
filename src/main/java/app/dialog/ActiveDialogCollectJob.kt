/*
 * Switches the settings dialog to its automatic area panel and, on the first entry, loads that
 * panel's data and wires its sliders. The function hides the vertical and horizontal labels and
 * the custom and floating containers, shows the auto container and sets the title. Unless
 * autoLoaded is already true, it then reads autoActive from the repository, animates the sliders
 * and attaches one change listener and one touch listener to each of the three sliders.
 * ActiveDialogCollectJob wraps the same call as a suspend block that takes a CoroutineScope.
 */
package app.dialog

import ace.jun.simplecontrol.R
import android.annotation.SuppressLint
import app.databinding.ActiveSettingBinding
import app.util.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.Continuation

@SuppressLint("SetTextI18n")
@ExperimentalCoroutinesApi
suspend fun ActiveDialog.activeDialogCollectJob(binding: ActiveSettingBinding) {
    binding.tvActiveVertical.setVisible(false)
    binding.tvActiveHorizontal.setVisible(false)

    binding.inActiveCustom.clActiveCustomContainer.setVisible(false)
    binding.inActiveFloating.clFloatingContainer.setVisible(false)
    binding.inActiveAuto.clActiveAutoContainer.setVisible(true)
    binding.typeText.text = requireContext().getString(R.string.basic_area)

    // Visibility and the title are updated on every call; the part below runs only while
    // autoLoaded is false, and since listeners are added rather than replaced, running it twice
    // would attach every listener twice.
    if (autoLoaded) return

    // Unlike the floating path, this read is not moved to Dispatchers.IO and runs on the caller's
    // dispatcher.
    autoActive = viewModel.repo.getAutoActiveDirect()
    animateActiveSliders()

    viewBinding.inActiveAuto.run {
        // One instance of each listener is shared by slider1, slider2 and slider3.
        val areaSliderListener = AreaSliderListener(this@run, this@activeDialogCollectJob)
        val autoSliderListener = ActiveAutoSliderListener(this@activeDialogCollectJob)
        slider1.addOnChangeListener(areaSliderListener)
        slider2.addOnChangeListener(areaSliderListener)
        slider3.addOnChangeListener(areaSliderListener)
        slider1.addOnSliderTouchListener(autoSliderListener)
        slider2.addOnSliderTouchListener(autoSliderListener)
        slider3.addOnSliderTouchListener(autoSliderListener)
    }
}

/**
 * activeDialogCollectJob as a block for launch (AreaTypeObserver). The last argument is the caller's continuation
 * slot, unused.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ActiveDialogCollectJob(
    private val binding: ActiveSettingBinding,
    private val dialog: ActiveDialog,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>? = null
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored; the block only runs the extension on the dialog with the binding
     * captured at construction.
     */
    override suspend fun invoke(scope: CoroutineScope) = dialog.activeDialogCollectJob(binding)
}
