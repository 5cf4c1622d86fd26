/*
 * A settings fragment for active areas. On setup it sends a "PAUSE" command through ServiceHelper,
 * binds the view model and wires the reset, close, orientation, colour and type-menu controls.
 * Changes to the selected type in the view model reach AreaTypeObserver through activeTypeHolder.
 * The three animate functions copy values from the lateinit setting fields into the matching
 * sliders, so each may run only after its fields are assigned. The reset and colour dialogs are
 * kept in one field so onDestroyView can close the last one opened, and a delayed job hands
 * orientation back to the sensor.
 */
package app.dialog

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.viewmodel.ActiveSettingVM
import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat.getColor
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import app.common.AppUtils
import app.common.AutoActiveState
import app.common.CustomActiveData
import app.common.FloatingButtonState
import app.control.MainFragmentHandler
import app.databinding.ActiveSettingBinding
import app.databinding.ColorBaseBinding
import app.databinding.ResetDataBinding
import app.support.roundWith
import app.util.ViewUtils
import app.util.setOnSafeClickListener
import solbetor.ServiceHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.adapters.ColorListAdapter

class ActiveDialog : HiltBindingFragment<ActiveSettingBinding, ActiveSettingVM>() {

    companion object {

        const val DEFAULT_MODE = 0

        // Picks the portrait value when vertical, otherwise the landscape one.
        fun selectBoolean(vertical : Boolean, vert : Boolean, hor : Boolean) : Boolean{
            return if (!vertical) hor else vert
        }

        /**
         * Same choice as selectBoolean, for floats: for example, vertical false with vert 0.3f and
         * hor 0.7f returns 0.7f.
         */
        fun selectFloat(vertical : Boolean, vert: Float, hor: Float) : Float{
            return if (!vertical) hor else vert
        }
    }

    /**
     * Assigned from outside this class. Reading any of these before assignment throws
     * UninitializedPropertyAccessException, which is why the loaded flags below test isInitialized
     * first.
     */
    lateinit var leftSetting : CustomActiveData
    lateinit var rightSetting: CustomActiveData
    lateinit var bottomSetting: CustomActiveData
    lateinit var autoActive: AutoActiveState
    lateinit var floatingButton : FloatingButtonState

    // Whether the area jobs have loaded each type yet (they set up its sliders once)
    val autoLoaded get() = ::autoActive.isInitialized
    /**
     * Checks only leftSetting, so all three sides count as loaded once the left one is assigned.
     * rightSetting and bottomSetting are not checked.
     */
    val customLoaded get() = ::leftSetting.isInitialized
    val floatingLoaded get() = ::floatingButton.isInitialized

    // The sides under their short names, as animateSideSliders reads them
    val left get() = leftSetting
    val right get() = rightSetting
    val bottom get() = bottomSetting

    // The views refreshed after a reset, under the names the reset action uses
    suspend fun setBasicActiveView() = animateActiveSliders()
    suspend fun setCustomActiveView() = animateSideSliders()

    /**
     * Holds the coroutine that releases the orientation lock, so onDestroy can cancel it.
     */
    private var job : Job? = null
    /**
     * Only the most recently opened reset or colour dialog. Each open replaces this reference, so
     * onDestroyView can dismiss just that one.
     */
    private var dialog : Dialog? = null
    val viewModel : ActiveSettingVM by viewModels()

    override val layoutId : Int = R.layout.layout_active

    @SuppressLint("ClickableViewAccessibility", "SourceLockedOrientationActivity")
    override fun setupViews() {

        ServiceHelper.sendCommand(requireContext(), "PAUSE", false)

        // The binding is cast to its concrete type here, and the slider functions below repeat the
        // same cast.
        val behind = binding as ActiveSettingBinding
        behind.vm = viewModel

        // Enabling CHANGING makes the container animate when a child changes size, not only when
        // children are added or removed.
        val layoutTransition = behind.flActiveContainer.layoutTransition
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING)

        // Returning true consumes every touch on the card, so no touch reaches the views behind
        // it.
        behind.containerCard.setOnTouchListener { _, _ ->
            true
        }

        behind.tvActiveReset.setOnSafeClickListener {

            // run returns the new Dialog, or null when the fragment has no context, and that
            // result overwrites the stored dialog.
            dialog = context?.run {
                val resetDialog = Dialog(this, R.style.BasicDialog)
                val reset = ResetDataBinding.inflate(resetDialog.layoutInflater)

                resetDialog.setContentView(reset.root)
                reset.titleText.setText(R.string.reset_active)
                reset.btCancel.setOnSafeClickListener(DismissDialogAction(resetDialog))
                reset.btOk.setOnSafeClickListener(
                        ActiveDialogResetAction(
                                resetDialog,
                                this@ActiveDialog
                        )
                )

                val window = resetDialog.window

                window?.run {
                    // -1 is MATCH_PARENT for width and height, so the dialog fills the window,
                    // with the content behind dimmed at 0.75.
                    setLayout(-1, -1)
                    setDimAmount(0.75f)
                }

                resetDialog.show()
                resetDialog
            }
        }

        behind.aivActiveClose.setOnSafeClickListener {
            dismiss()
        }

        behind.tvActiveHorizontal.setOnSafeClickListener {
            // The sensor release in onViewCreated runs only once, three seconds after opening. A
            // tap after that leaves this fixed orientation in place.
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }

        behind.tvActiveVertical.setOnSafeClickListener {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        behind.inActiveFloating.cvFloatingColor.setOnSafeClickListener {
            // Mode 2 selects FloatingColorPicked in showColorPicker. Mode 3, like any other value,
            // selects IconColorPicked.
            dialog = context?.run { showColorPicker(this, 2) }
        }

        behind.inActiveFloating.cvFloatingIconColor.setOnSafeClickListener {
            dialog = context?.run { showColorPicker(this, 3) }
        }

        behind.tvActiveType.setOnSafeClickListener {
            activity?.run {
                // The menu is anchored to typeExpandButton even though the tap lands on
                // tvActiveType. The chosen item is handled by ActiveTypeMenuHandler.
                val pop = PopupMenu(this, behind.typeExpandButton)
                val inflater = pop.menuInflater
                inflater.inflate(R.menu.menu_active, pop.menu)
                pop.setOnMenuItemClickListener(ActiveTypeMenuHandler(this@ActiveDialog))
                pop.show()
            }
        }

        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed, even if
        // the fragment itself lives on.
        viewModel.activeTypeHolder.observe (
                viewLifecycleOwner, AreaTypeObserver(this, behind)
        )

        // The button for the current orientation gets the primary background and white text. The
        // other button gets the basic text colour and a selectable background.
        if (ViewUtils.isPortrait) {
            behind.tvActiveVertical.setTextColor(Color.WHITE)
            behind.tvActiveVertical.setBackgroundColor(
                    getColor(requireContext(), R.color.colorPrimary)
            )
            behind.tvActiveHorizontal.setTextColor(
                    getColor(requireContext(), R.color.colorBasicText)
            )

            val value = TypedValue()
            requireContext().theme.resolveAttribute(
                    android.R.attr.selectableItemBackground, value, true
            )

            ViewUtils.setSelectableBackground(behind.tvActiveHorizontal)
        }else {
            behind.tvActiveVertical.setTextColor(getColor(requireContext(), R.color.colorBasicText))
            behind.tvActiveHorizontal.setTextColor(Color.WHITE)
            behind.tvActiveHorizontal.setBackgroundColor(
                    getColor(requireContext(), R.color.colorPrimary)
            )

            ViewUtils.setSelectableBackground(behind.tvActiveVertical)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets the screen follow the sensor again a few seconds after opening.
        job = viewModel.viewModelScope.launch {
            // The job runs in viewModelScope rather than the view's scope, so only the cancel in
            // onDestroy, or the view model being cleared, stops it. delay is cancellable, so a
            // destroy within 3000 ms prevents the orientation change.
            delay(3000)
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the last dialog opened so its window does not outlive the fragment's view.
        dialog?.dismiss()
    }

    /**
     * Requires autoActive to be assigned. Each value passes through roundWith(100) before it
     * reaches its slider.
     */
    suspend fun animateActiveSliders() {

        val autoBinding = (binding as ActiveSettingBinding).activeAutoBinding

        autoBinding.slider1.value = autoActive.height.roundWith(100)
        autoBinding.slider2.value = autoActive.position.roundWith(100)
        autoBinding.slider3.value = autoActive.size.roundWith(100)
    }

    suspend fun animateSideSliders() {

        // Orientation is read once, so all nine sliders use the same set of values even if the
        // device rotates during the delays below.
        val portrait = ViewUtils.isPortrait
        val activeBinding = (binding as ActiveSettingBinding).activeCustomBinding

        // Each switch shows the enable flag for the current orientation, for example
        // left.horizontalEnable when in landscape.
        activeBinding.leftSwitch.isChecked = selectBoolean(
                portrait, left.verticalEnable, left.horizontalEnable
        )

        activeBinding.rightSwitch.isChecked = selectBoolean(
                portrait, right.verticalEnable, right.horizontalEnable
        )

        activeBinding.bottomSwitch.isChecked = selectBoolean(
                portrait, bottom.verticalEnable, bottom.horizontalEnable
        )

        // Each side's three sliders are enabled only while the switch just set above is on.
        activeBinding.leftHeightSlider.isEnabled = activeBinding.leftSwitch.isChecked
        activeBinding.leftSizeSlider.isEnabled = activeBinding.leftSwitch.isChecked
        activeBinding.leftPositionSlider.isEnabled = activeBinding.leftSwitch.isChecked

        activeBinding.rightHeightSlider.isEnabled = activeBinding.rightSwitch.isChecked
        activeBinding.rightSizeSlider.isEnabled = activeBinding.rightSwitch.isChecked
        activeBinding.rightPositionSlider.isEnabled = activeBinding.rightSwitch.isChecked

        activeBinding.bottomHeightSlider.isEnabled = activeBinding.bottomSwitch.isChecked
        activeBinding.bottomSizeSlider.isEnabled = activeBinding.bottomSwitch.isChecked
        activeBinding.bottomPositionSlider.isEnabled = activeBinding.bottomSwitch.isChecked

        // The left side's three values are set together with no pause between them.
        activeBinding.leftHeightSlider.value = selectFloat(
                portrait, left.verticalHeight, left.horizontalHeight
        ).roundWith(100)

        activeBinding.leftSizeSlider.value = selectFloat(
                portrait, left.verticalSize, left.horizontalSize
        ).roundWith(100)

        activeBinding.leftPositionSlider.value = selectFloat(
                portrait, left.verticalPosition, left.horizontalPosition
        ).roundWith(100)

        // Each 25 ms pause spaces out the remaining six updates so the sliders change one after
        // another. The whole pass takes at least 150 ms, and the coroutine must stay alive for it
        // to finish.
        delay(25)

        activeBinding.rightHeightSlider.value = selectFloat(
                portrait, right.verticalHeight, right.horizontalHeight
        ).roundWith(100)

        delay(25)

        activeBinding.rightSizeSlider.value = selectFloat(
                portrait, right.verticalSize, right.horizontalSize
        ).roundWith(100)

        delay(25)

        activeBinding.rightPositionSlider.value = selectFloat(
                portrait, right.verticalPosition, right.horizontalPosition
        ).roundWith(100)

        delay(25)

        activeBinding.bottomHeightSlider.value = selectFloat(
                portrait, bottom.verticalHeight, bottom.horizontalHeight
        ).roundWith(100)

        delay(25)

        activeBinding.bottomSizeSlider.value = selectFloat(
                portrait, bottom.verticalSize, bottom.horizontalSize
        ).roundWith(100)

        delay(25)

        activeBinding.bottomPositionSlider.value = selectFloat(
                portrait, bottom.verticalPosition, bottom.horizontalPosition
        ).roundWith(100)
    }

    /**
     * Requires floatingButton to be assigned. After the sliders are set, it pushes color to the
     * view model through setBasicType and iconColor through setFloatingType.
     */
    suspend fun animateFloatingSliders() {

        val floatingBinding = (binding as ActiveSettingBinding).inActiveFloating

        floatingBinding.heightSlider.value = floatingButton.height.roundWith(100)
        floatingBinding.widthSlider.value = floatingButton.width.roundWith(100)
        floatingBinding.clearSlider.value = floatingButton.colorClear.roundWith(100)
        floatingBinding.iconClearSlider.value = floatingButton.iconColorClear.roundWith(100)

        viewModel.setBasicType(floatingButton.color)
        viewModel.setFloatingType(floatingButton.iconColor)
    }

    /**
     * Builds a full-screen colour dialog. The main list shows the accent palette through a
     * ColorPickerController, and the second list shows the grey palette, whose adapter calls the
     * chosen listener directly.
     */
    private fun showColorPicker(context: Context, mode : Int) : Dialog {

        val colorDialog = Dialog(context, R.style.BasicDialog)

        val themeContext = ContextThemeWrapper(
                colorDialog.context, R.style.BasicDialog
        )
        val colorContent = View.inflate(themeContext, R.layout.layout_color_picker, null)
        val accent = AppUtils.accentPalette(context)

        // Mode 2 picks FloatingColorPicked; any other mode, including 3, picks IconColorPicked.
        val listener: (Int) -> Unit = if (mode == 2) {
            FloatingColorPicked(this, context)
        } else {
            IconColorPicked(this, context)
        }

        val greyAdapter = ColorListAdapter(listener)
        greyAdapter.submitList(AppUtils.greyPalette(context))

        // The controller is given the grey adapter, the accent palette and the same listener, and
        // it is the click handler for the accent list.
        val controller = ColorPickerController(greyAdapter, context, accent, listener)

        ColorBaseBinding.bind(colorContent).also { behind ->
            behind.lifecycleOwner = viewLifecycleOwner
            behind.mainList.adapter = ColorListAdapter(controller).apply { submitList(accent) }
            behind.setList.adapter = greyAdapter
            behind.aivColorClose.setOnSafeClickListener(DialogDismissAction(colorDialog))
            // A click on the root background dismisses the dialog. Child views with their own
            // listeners handle their own clicks.
            behind.root.setOnClickListener(DismissClickListener(colorDialog))
        }

        colorDialog.setContentView(colorContent)

        val window = colorDialog.window

        window?.run {

            setLayout(-1, -1)
            setDimAmount(0.75f)

        }

        colorDialog.show()
        // Returned so the caller can store it in dialog, which onDestroyView later dismisses.
        return colorDialog
    }
}
