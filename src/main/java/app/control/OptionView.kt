/*
 * Builds and drives the options panel: it inflates the layout, wires its clicks to dialogs and
 * handlers, and pushes stored option values into its switches and sliders. Construction binds the
 * view model, attaches click listeners, observes activeType and launches OptionInitDataJob on the
 * view model's scope. The panel shows slider values from actionOption and shapeOption, which
 * updateSliders and animateSliders read. The color picker and reset dialogs are full-screen,
 * dimmed windows, and the last one opened is kept in dialog. The companion fills a separate icon
 * picker list for the main fragment.
 */
package app.control

import ace.jun.simplecontrol.MainFragment
import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.viewmodel.OptionVM
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.common.ActionOption
import app.common.AppUtils
import app.common.ShapeOptionState
import app.common.UserIcon
import app.databinding.ColorBaseBinding
import app.databinding.OptionBinding
import app.databinding.ResetDataBinding
import app.dialog.ActionFragment
import app.dialog.DismissDialogAction
import app.support.roundWith
import app.util.inflateView
import app.util.setOnSafeClickListener
import app.util.setVisible
import kotlinx.coroutines.launch
import databinding.LayoutIconPickerBinding
import ui.adapters.ColorListAdapter
import ui.adapters.IconListAdapter

class OptionView(@JvmField val context: Context, @JvmField val viewModel: OptionVM, val lifecycleOwner: LifecycleOwner, val fragmentManager: FragmentManager) {
    /**
     * The init block reads this, so the layout is inflated, themed with AppTheme, as soon as the
     * object is built and not on first outside use.
     */
    val viewBinding: OptionBinding by lazy {
        OptionBinding.bind(inflateView(context, R.layout.layout_option, R.style.AppTheme))
    }
    /**
     * Both lateinit options must be assigned before updateSliders, animateSliders or the haptic
     * click reads them; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var shapeOption: ShapeOptionState
    lateinit var actionOption: ActionOption
    /**
     * Holds the color picker or reset dialog opened last; opening a new one replaces the reference
     * without dismissing the old one.
     */
    var dialog: Dialog? = null

    // The name the main screen reads the last dialog by
    var appsSelectorDialog: Dialog?
        get() = dialog
        set(value) { dialog = value }

    /**
     * Copies actionOption into the two delay sliders and the three switches. The delays are also
     * written to the view model's label and text states with a leading space, so a delay of 3 is
     * shown as " 3" plus its number format.
     */
    fun updateSliders() {
        viewBinding.apply {
            swOptionCentered.isChecked = actionOption.centered
            notificationSwitch.isChecked = actionOption.autoHide
            soundSwitch.isChecked = actionOption.outHide
            sliderOne.value = actionOption.autoHideDelay
            sliderSix.value = actionOption.outHideDelay
            this@OptionView.viewModel.labelState.value = " ${actionOption.autoHideDelay}"
            this@OptionView.viewModel.textState.value = " ${actionOption.outHideDelay}"
        }
    }

    /**
     * Each shape size and transparency goes through roundWith(value, 100) before it reaches its
     * slider. The two colors are then passed to the view model rather than to a view.
     */
    suspend fun animateSliders() {
        viewBinding.apply {
            sliderFive.value = roundWith(shapeOption.iconSize, 100)
            sliderThree.value = roundWith(shapeOption.height, 100)

            sliderTwo.value = roundWith(shapeOption.colorClear, 100)
            sliderFour.value = roundWith(shapeOption.iconColorClear, 100)

            includedBinding.sliderShort.value = roundWith(shapeOption.shortSize, 100)
            includedBinding.sliderLong.value = roundWith(shapeOption.longSize, 100)
            includedHeader.sliderFloating.value = roundWith(shapeOption.floatingSize, 100)

            this@OptionView.viewModel.setActionOption(shapeOption.color)
            this@OptionView.viewModel.setShapeOption(shapeOption.iconColor)
        }
    }

    /**
     * The dialog is created from view.context, while the palettes are read with the context
     * parameter.
     */
    fun showColorPicker(view: OptionView, context: Context, type: Int) {
        dialog = Dialog(view.context, R.style.BasicDialog).apply colorDialog@{
            val dialogView = View.inflate(ContextThemeWrapper(this.context, R.style.BasicDialog), R.layout.layout_color_picker, null)

            val mainColorList = AppUtils.accentPalette(context)

            // Cards pass type 1 for the main color and 0 for the icon color, so cvOptionIconColor
            // gets ShapeStrokeChangeHandler. Both lists share this callback.
            val onColorSelected: (Int) -> Unit = if (type == 1) ShapeCornerChangeHandler(view, this) else ShapeStrokeChangeHandler(view, this)
            val colorAdapter1 = ColorListAdapter(onColorSelected)
            // The second list starts on the grey palette. Its handler and contents can change
            // through the accent list's IndexSelectionHandler, which receives this adapter, the
            // accent colors and the callback.
            colorAdapter1.submitList(AppUtils.greyPalette(context))
            val colorAdapter2 = ColorListAdapter(IndexSelectionHandler(colorAdapter1, context, mainColorList, onColorSelected))
            ColorBaseBinding.bind(dialogView).apply {
                mainList.adapter = colorAdapter2.apply { submitList(mainColorList) }
                setList.adapter = colorAdapter1
                aivColorClose.setOnSafeClickListener(DismissDialogAction(this@colorDialog))
                root.setOnClickListener(DialogClickListener(this@colorDialog, 0))
            }
            setContentView(dialogView)
            window?.apply {
                setLayout(MATCH_PARENT, MATCH_PARENT)
                setDimAmount(0.75f)
            }
            show()
        }
    }

    /**
     * The properties declared above are set up before this block runs, so viewBinding and dialog
     * are usable here.
     */
    init {
        viewBinding.apply {
            viewModel = this@OptionView.viewModel
            lifecycleOwner = this@OptionView.lifecycleOwner
            // The option travels to ActionFragment as a Parcelable under the key "action_option",
            // read when the text is tapped, so it sends the value current at that moment.
            tvOptionHaptic.setOnSafeClickListener { ActionFragment().apply { arguments = Bundle().apply { putParcelable("action_option", this@OptionView.actionOption) } }.show(fragmentManager, null) }
            cvOptionColor.setOnSafeClickListener { showColorPicker(this@OptionView, context, 1) }
            cvOptionIconColor.setOnSafeClickListener { showColorPicker(this@OptionView, context, 0) }
            tvOptionReset.setOnSafeClickListener {
                Dialog(context, R.style.BasicDialog).apply resetDialog@{
                    ResetDataBinding.inflate(layoutInflater).apply {
                        setContentView(root)
                        root.setOnSafeClickListener(DismissOptionDialog(this@resetDialog))
                        // The card has its own listener, so a tap inside it stops there and does
                        // not reach the root listener, which dismisses the dialog.
                        cvResetContainer.setOnSafeClickListener(EmptyAction)
                        titleText.setText(R.string.reset_option)
                        btCancel.setOnSafeClickListener(DismissResetDialog(this@resetDialog))
                        btOk.setOnSafeClickListener(ResetOptionAction(this@resetDialog, aivOptionReset, this@OptionView))
                    }
                    window?.apply {
                        setLayout(MATCH_PARENT, MATCH_PARENT)
                        setDimAmount(0.75f)
                    }
                    show()
                    // Stored only after show(), so dialog points at a window that is already
                    // visible.
                    dialog = this
                }
            }
        }
        // The observation is bound to lifecycleOwner and stops delivering once that owner is
        // destroyed.
        viewModel.activeType.observe(lifecycleOwner, StringObserver(this))
        // Runs on the view model's scope and is cancelled when the view model is cleared, not when
        // lifecycleOwner ends.
        viewModel.viewModelScope.launch { OptionInitDataJob(this@OptionView)() }
    }

    fun onValueChanged(areaType: String) = updateAreaVisibility(areaType)

    /**
     * basic hides the custom size, floating size and centered switch. floating shows only the
     * floating size. custom shows the custom size and the switch. Any other string leaves
     * visibility unchanged.
     */
    fun updateAreaVisibility(areaType: String) {
        // Nothing to update while the option view is not attached
        if (viewBinding.root.parent == null) return

        when (areaType) {
            "area_basic" -> {
                viewBinding.apply {
                    includedBinding.customSizeContainer.setVisible(false)
                    includedHeader.floatingSizeContainer.setVisible(false)
                    swOptionCentered.setVisible(false)
                }
            }

            "area_floating" -> {
                viewBinding.apply {
                    includedBinding.customSizeContainer.setVisible(false)
                    includedHeader.floatingSizeContainer.setVisible(true)
                    swOptionCentered.setVisible(false)
                }
            }

            "area_custom" -> {
                viewBinding.apply {
                    includedBinding.customSizeContainer.setVisible(true)
                    includedHeader.floatingSizeContainer.setVisible(false)
                    swOptionCentered.setVisible(true)
                }
            }
        }
    }

    companion object {
        /**
         * Fills the icon picker with the ten built-in icon sets; a pick reports the set's name
         * ("ICON", "ICON1" ... "ICON9") to onIconSelected.
         */
        fun loadIcons(fragment: MainFragment, binding: LayoutIconPickerBinding, onIconSelected: (String) -> Unit) {
            // A fragment without a context leaves the list without an adapter.
            val context = fragment.context ?: return
            // The adapter gets the color resolved from colorBasicText, not a resource id.
            val adapter = IconListAdapter(onIconSelected, ContextCompat.getColor(context, R.color.colorBasicText))
            adapter.submitList(listOf(
                UserIcon(),
                UserIcon("ICON1", R.drawable.ic_back1, R.drawable.ic_home1, R.drawable.ic_recent1),
                UserIcon("ICON2", R.drawable.ic_back2, R.drawable.ic_home2, R.drawable.ic_recent2),
                UserIcon("ICON3", R.drawable.ic_back3, R.drawable.ic_home3, R.drawable.ic_recent3),
                UserIcon("ICON4", R.drawable.ic_back4, R.drawable.ic_home4, R.drawable.ic_recent4),
                UserIcon("ICON5", R.drawable.ic_back5, R.drawable.ic_home5, R.drawable.ic_recent5),
                UserIcon("ICON6", R.drawable.ic_back6, R.drawable.ic_home6, R.drawable.ic_recent6),
                UserIcon("ICON7", R.drawable.ic_back7, R.drawable.ic_home7, R.drawable.ic_recent7),
                UserIcon("ICON8", R.drawable.ic_back8, R.drawable.ic_home8, R.drawable.ic_recent8),
                UserIcon("ICON9", R.drawable.ic_back9, R.drawable.ic_home9, R.drawable.ic_recent9)
            ))
            binding.rvIcon.adapter = adapter
        }
    }
}
