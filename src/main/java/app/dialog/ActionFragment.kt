/*
 * Vibration settings screen: it shows and edits the click, long-click and swipe vibration
 * strengths held in an ActionOption. setupViews binds the view model and lifecycle owner, wires
 * click listeners, then fills the three sliders from the option. Only after that does it attach
 * the listeners. Each slider change goes to a shared OptionSliderListener. When a slider is
 * released, the same ActionOption instance is saved through the view model.
 */
package app.dialog

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.viewmodel.VibeSettingVM
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.common.ActionOption
import app.databinding.VibeSettingBinding
import app.support.roundWith
import com.google.android.material.slider.Slider
import kotlinx.coroutines.launch

/**
 * 진동 설정 화면
 * 클릭/롱클릭/스와이프 진동강도를 조절합니다.
 */
class ActionFragment : HiltBindingFragment4<VibeSettingBinding, VibeSettingVM>() {

    /**
     * Resolved once on first access. If the arguments are null or have no "action_option" entry, a
     * default ActionOption is used. This single instance is what saveActionOption receives on
     * every slider release.
     */
    val actionOption by lazy {
        arguments?.getParcelable<ActionOption>("action_option") ?: ActionOption()
    }
    /**
     * The owner producer returns the fragment itself, so the view model is scoped to this
     * fragment.
     */
    val viewModel by viewModels<VibeSettingVM>({ this })

    /**
     * On API 31 and up it goes through VibratorManager.defaultVibrator, and on older versions
     * through VIBRATOR_SERVICE. It must first be read while the fragment has a context, since a
     * null context fails the cast.
     */
    val vibrator by lazy {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }


    override val layoutId = R.layout.layout_vibrate

    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        with(binding as VibeSettingBinding){
            this.viewModel = this@ActionFragment.viewModel
            this.lifecycleOwner = viewLifecycleOwner

            this.controlsLayout.setOnClickListener(EmptyClickListener.INSTANCE)

            this.titleText.setOnClickListener(ActionClickListener(this@ActionFragment, 0))
            this.valueText.setOnClickListener(FirstOptionClickListener(this@ActionFragment))
            this.descriptionText.setOnClickListener(SecondOptionClickListener(this@ActionFragment))

            // The slider values are assigned before any listener is added, so loading the stored
            // strengths does not reach the change listener.
            this@ActionFragment.viewModel.viewModelScope.launch {
                this@with.sliderFirst.value = roundWith(actionOption.vibClick, 100)//클릭 진동강도
                this@with.sliderSecond.value = roundWith(actionOption.vibLongClick, 100)//롱클릭 진동강도
                this@with.sliderThird.value = roundWith(actionOption.vibSwipeClick, 100)//스와이프 진동강도

                val optionSliderListener = OptionSliderListener(this@with, this@ActionFragment)
                // One touch listener is shared by all three sliders. It saves only when tracking
                // stops, so a drag stores its final value once, not every intermediate one.
                val sliderListener = object : Slider.OnSliderTouchListener {
                    override fun onStartTrackingTouch(slider: Slider) {}
                    override fun onStopTrackingTouch(slider: Slider) {
                        this@ActionFragment.viewModel.saveActionOption(actionOption)
                    }
                }

                sliderFirst.addOnChangeListener(optionSliderListener)
                sliderSecond.addOnChangeListener(optionSliderListener)
                sliderThird.addOnChangeListener(optionSliderListener)
                sliderFirst.addOnSliderTouchListener(sliderListener)
                sliderSecond.addOnSliderTouchListener(sliderListener)
                sliderThird.addOnSliderTouchListener(sliderListener)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
