package app.control

import com.google.android.material.slider.Slider

/**
 * Saves the shape option once a shape slider is released; the live changes were already sent by
 * ShapeSliderListener.
 */
class ShapeSliderOptionListener(private val optionView: OptionView) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        optionView.viewModel.saveShapeOptionData(optionView.shapeOption)
    }
}
