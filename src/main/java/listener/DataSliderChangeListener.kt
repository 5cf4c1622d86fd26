package listener

import ace.jun.simplecontrol.view.DataSlider
import android.widget.SeekBar

/**
 * Tracks the user's drag on a DataSlider and reports each user move, converted to the slider's
 * min..max range, to its addOnChangeListener.
 */
class DataSliderChangeListener(private val slider: DataSlider) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Values set from code are not reported back.
        if (fromUser) slider.addOnChangeListener?.invoke(slider.dataValue)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        slider.isTracking = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        slider.isTracking = false
    }
}
