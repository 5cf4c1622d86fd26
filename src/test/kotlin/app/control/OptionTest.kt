/*
 * Opens the option section of a MainScreen and checks that its controls write ShapeOption and
 * ActionOption to the repository. The same changes are sent to AccService as
 * ACTION_CONTROL_SHAPE_SETTING and ACTION_ACTION_OPTION_SETTING intents. The controls checked are
 * sliders, switches, colour pickers, the icon picker, the haptic dialog and the reset dialog.
 * Setup waits for the centred switch's user listener, since listeners are attached only after the
 * stored options load, then drops every intent sent so far. Sliders move through MainScreen.drag's
 * touch events. setActiveType writes the active_type row beneath the repository so the section
 * reacts to an area type change.
 */
package app.control

import ace.jun.simplecontrol.R
import android.app.Dialog
import android.content.Context
import android.os.Looper
import android.os.VibratorManager
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.ActionOption
import app.common.AppUtils
import app.common.ShapeOption
import app.common.StringData
import app.common.getActionOptionDirect
import app.databinding.VibeSettingBinding
import app.dialog.ActionFragment
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVibrator
import ui.adapters.ColorListAdapter
import java.time.Duration

/** The option section of the main screen and its haptic dialog. */
@RunWith(RobolectricTestRunner::class)
class OptionTest {
    private lateinit var screen: MainScreen
    private val app get() = screen.app
    private val repo get() = screen.repo
    /**
     * The !! makes a missing option view fail the test instead of every later access.
     */
    private val options get() = screen.fragment.optionView!!
    private val binding get() = options.viewBinding

    @Before
    fun openOptionSection() {
        screen = MainScreen()
        screen.fragment.viewBinding.layoutMainContainer.layoutCommandExpand.cl2.performClick()
        // The stored options are loaded, then the listeners attached
        screen.await("option listeners", { binding.swOptionCentered.fromUserCheckChangeListener }) { it != null }
        // Drops intents sent during startup so each test counts its sends from here.
        screen.sent("")
    }

    private fun shape() = runBlocking { repo.getShapeOptionDirect() }
    private fun action() = runBlocking { repo.getActionOptionDirect() }
    private fun shapeSent() = screen.sent("ACTION_CONTROL_SHAPE_SETTING")
    private fun actionSent() = screen.sent("ACTION_ACTION_OPTION_SETTING")
    private fun setActiveType(type: String) = runBlocking(Dispatchers.IO) {
        // Writes through the string DAO directly, so the section can only learn of the change by
        // observing the active type.
        screen.component.actionDaoProvider.get().stringDao.insert(StringData("active_type", type))
    }

    @Test
    fun aShapeSliderSendsEachMoveAndStoresOnRelease() {
        screen.drag(binding.sliderFive, 0.6f)
        val sent = shapeSent()
        assertTrue(sent.isNotEmpty())
        // A drag sends an intent per move, so the last one carries the final value.
        assertEquals("setting_common", sent.last().getStringExtra("key"))
        assertEquals(0.6f, sent.last().getParcelableExtra("value", ShapeOption::class.java)!!.iconSize, 0.001f)
        // Storing waits for the release, so the test waits for 0.6 to reach the repository.
        screen.await("stored icon size", ::shape) { it.iconSize == 0.6f }

        // The button's transparency keeps its colour and takes the new alpha
        val color = shape().color
        screen.drag(binding.sliderTwo, 0.5f)
        val stored = screen.await("stored alpha", ::shape) { it.colorClear == 0.5f }
        // Only the alpha changes: withAlpha keeps the RGB of the colour read before the drag.
        assertEquals(ViewUtils.withAlpha(color, 0.5f), stored.color)
        // The view model's actionOptionLive is expected to hold the new colour as well.
        assertEquals(stored.color, options.viewModel.actionOptionLive.value)
    }

    @Test
    fun eachAreaTypeShowsItsOwnSizeSliderWhichSendsUnderItsKey() {
        setActiveType("area_basic")
        // area_basic hides both size containers and the centred switch.
        screen.await("no size sliders", { binding.includedBinding.customSizeContainer.visibility }) { it == View.GONE }
        assertEquals(View.GONE, binding.includedHeader.floatingSizeContainer.visibility)
        assertEquals(View.GONE, binding.swOptionCentered.visibility)
        setActiveType("area_custom")
        screen.await("custom sizes shown", { binding.includedBinding.customSizeContainer.visibility }) { it == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.swOptionCentered.visibility)
        assertEquals(View.GONE, binding.includedHeader.floatingSizeContainer.visibility)
        screen.drag(binding.includedBinding.sliderShort, 0.8f)
        // Each custom-area slider sends its own key, telling short side from long side.
        assertEquals("setting_short_side", shapeSent().last().getStringExtra("key"))
        screen.drag(binding.includedBinding.sliderLong, 0.4f)
        assertEquals("setting_long_side", shapeSent().last().getStringExtra("key"))
        screen.await("stored sizes", ::shape) { it.shortSize == 0.8f && it.longSize == 0.4f }

        setActiveType("area_floating")
        screen.await("floating size shown", { binding.includedHeader.floatingSizeContainer.visibility }) { it == View.VISIBLE }
        assertEquals(View.GONE, binding.includedBinding.customSizeContainer.visibility)
        assertEquals(View.GONE, binding.swOptionCentered.visibility)
        screen.drag(binding.includedHeader.sliderFloating, 0.3f)
        val sent = shapeSent().last()
        // The floating slider sends no key extra, only the ShapeOption with the new floatingSize.
        assertFalse(sent.hasExtra("key"))
        assertEquals(0.3f, sent.getParcelableExtra("value", ShapeOption::class.java)!!.floatingSize, 0.001f)
    }

    @Test
    fun switchesAndDelaysAreStoredAndSent() {
        binding.notificationSwitch.performClick()
        screen.idle()
        // One click sends exactly one ActionOption, with autoHide on.
        assertTrue(actionSent().single().getParcelableExtra("value", ActionOption::class.java)!!.autoHide)
        screen.await("auto-hide stored", ::action) { it.autoHide }

        screen.drag(binding.sliderOne, 7.5f)
        // The label has a leading space and one decimal, so 7.5 shows as " 7.5".
        assertEquals(" 7.5", options.viewModel.labelState.value)
        assertEquals(7.5f, actionSent().single().getParcelableExtra("value", ActionOption::class.java)!!.autoHideDelay)
        // Storing the delay keeps the autoHide set by the switch before it.
        screen.await("delay stored", ::action) { it.autoHideDelay == 7.5f && it.autoHide }

        binding.soundSwitch.performClick()
        screen.drag(binding.sliderSix, 3f)
        // 3 shows as " 3.0"; the await below expects the sound switch and sliderSix to set outHide
        // and outHideDelay without touching the earlier delay.
        assertEquals(" 3.0", options.viewModel.textState.value)
        screen.await("outside touch stored", ::action) { it.outHide && it.outHideDelay == 3f && it.autoHideDelay == 7.5f }
    }

    @Test
    fun switchesSetFromCodeSendNothing() {
        // Setting isChecked from code bypasses the user listener, so nothing is sent and the
        // stored autoHide stays false.
        binding.notificationSwitch.isChecked = true
        screen.idle()
        assertTrue(actionSent().isEmpty())
        assertFalse(action().autoHide)
    }

    private fun pickColor(card: View, list: Int, index: Int): Int {
        card.performClick()
        screen.idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Lays out the dialog's whole window so both colour lists bind their rows.
        screen.layout(dialog.window!!.decorView)
        val recycler = dialog.findViewById<RecyclerView>(list)!!
        // The cast fails the test if the row at index is not a colour row.
        val holder = recycler.findViewHolderForAdapterPosition(index) as ColorListAdapter.ColorViewHolder
        holder.binding.cvColor.performClick()
        screen.idle()
        // Returns the colour the adapter held at the tapped position, to compare with what was
        // stored.
        return (recycler.adapter as ColorListAdapter).currentList[index]
    }

    @Test
    fun colourAndIconColourComeFromThePickerWithTheirStoredAlpha() {
        val accent = AppUtils.accentPalette(app)
        val picked = pickColor(binding.cvOptionColor, R.id.rv_color_main, 4)
        // The main list is expected to be the accent palette, so index 4 gives accent[4].
        assertEquals(accent[4], picked)
        // The shade list now offers the picked colour's palette
        val shades = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_color_set)!!.adapter as ColorListAdapter
        // Picking a main colour refills the shade list with that colour's palette.
        screen.await("shades", { shades.currentList }) { it == AppUtils.paletteFor(app, accent, picked) }
        // The check is relative to the stored colorClear, so it holds whatever alpha was stored
        // before.
        val stored = screen.await("colour stored", ::shape) { it.color == ViewUtils.withAlpha(picked, it.colorClear) }
        assertEquals(stored.color, shapeSent().last().getParcelableExtra("value", ShapeOption::class.java)!!.color)

        val grey = pickColor(binding.cvOptionIconColor, R.id.rv_color_set, 7)
        assertEquals(AppUtils.greyPalette(app)[7], grey)
        // Changing the icon colour must leave the button colour as stored before.
        screen.await("icon colour stored", ::shape) { it.iconColor == ViewUtils.withAlpha(grey, it.iconColorClear) && it.color == stored.color }
        assertEquals(shape().iconColor, options.viewModel.shapeOptionLive.value)
    }

    @Test
    fun anIconStylePickedInTheIconPickerIsStoredAndSent() {
        screen.fragment.viewBinding.layoutMainContainer.cvIconContainer.performClick()
        screen.idle()
        val dialog = screen.fragment.iconPickerDialog!!
        val list = dialog.findViewById<RecyclerView>(R.id.rv_icon)!!
        // Waits for the 10 icons to load before laying out the list.
        screen.await("icons", { list.adapter?.itemCount ?: 0 }) { it == 10 }
        screen.layout(list)
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        screen.idle()
        assertFalse(dialog.isShowing)
        // The fourth icon, at position 3, is expected to store "ICON3".
        screen.await("icon stored", ::shape) { it.icon == "ICON3" }
        assertEquals("ICON3", screen.await("icon sent", ::shapeSent) { it.isNotEmpty() }.last().getParcelableExtra("value", ShapeOption::class.java)!!.icon)
    }

    /**
     * Reads the shadow of the default vibrator, which records the length of the last vibration in
     * milliseconds.
     */
    private fun vibrator(context: Context): ShadowVibrator =
        Shadow.extract((context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator)

    private fun openHaptic(): ActionFragment {
        binding.tvOptionHaptic.performClick()
        screen.idle()
        val haptic = screen.fragment.parentFragmentManager.fragments.filterIsInstance<ActionFragment>().single()
        // Waits until the dialog has attached listeners to its third slider, since a drag before
        // that changes nothing.
        screen.await("haptic listeners", { screen.listening((haptic.binding as VibeSettingBinding).sliderThird) }) { it }
        return haptic
    }

    @Test
    fun hapticStrengthsArePreviewedSentAndStored() {
        val haptic = openHaptic()
        val vibe = haptic.binding as VibeSettingBinding
        screen.drag(vibe.sliderSecond, 0.8f)
        // A preview lasts 35 ms times the strength: 0.8 gives 28 ms.
        assertEquals((35 * 0.8f).toLong(), vibrator(app).milliseconds)
        assertEquals(0.8f, actionSent().last().getParcelableExtra("value", ActionOption::class.java)!!.vibLongClick, 0.001f)
        screen.await("strength stored", ::action) { it.vibLongClick == 0.8f }

        screen.drag(vibe.sliderThird, 0.5f)
        // 0.5 gives 17 ms, since toLong drops the .5 of 17.5.
        assertEquals((35 * 0.5f).toLong(), vibrator(app).milliseconds)
        screen.await("strengths stored", ::action) { it.vibSwipeClick == 0.5f && it.vibLongClick == 0.8f }

        // Tapping a strength's title previews it
        vibe.valueText.performClick()
        // valueText previews sliderSecond's 0.8 again; titleText previews the haptic's vibClick.
        assertEquals((35 * 0.8f).toLong(), vibrator(app).milliseconds)
        vibe.titleText.performClick()
        assertEquals((35 * haptic.actionOption.vibClick).toLong(), vibrator(app).milliseconds)
    }

    @Test
    fun theHapticDialogShowsTheStoredStrengthsAndAChangeKeepsTheOtherOptions() {
        binding.notificationSwitch.performClick()
        screen.await("auto-hide stored", ::action) { it.autoHide }
        val haptic = openHaptic()
        screen.drag((haptic.binding as VibeSettingBinding).sliderSecond, 0.8f)
        // The haptic change must keep the autoHide stored just before it.
        screen.await("strength stored beside auto-hide", ::action) { it.vibLongClick == 0.8f && it.autoHide }

        haptic.dismiss()
        // Advances the clock a second so the dismissal and any delayed work finish before
        // reopening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // The reopened dialog starts at the stored 0.8.
        assertEquals(0.8f, (openHaptic().binding as VibeSettingBinding).sliderSecond.value, 0.001f)
    }

    private fun openReset(): Dialog {
        binding.tvOptionReset.performClick()
        screen.idle()
        return ShadowDialog.getLatestDialog()
    }

    private fun changeBothOptions() {
        screen.drag(binding.sliderThree, 0.3f)
        binding.swOptionCentered.performClick()
        screen.await("changes stored", { shape() to action() }) { it.first.height == 0.3f && it.second.centered }
        // Drops the intents of these changes so the reset's are the only ones counted.
        screen.sent("")
    }

    @Test
    fun resetRestoresBothOptionsAndTheirViews() {
        changeBothOptions()
        val dialog = openReset()
        dialog.findViewById<View>(R.id.bt_ok)!!.performClick()
        screen.idle()
        assertFalse(dialog.isShowing)
        screen.await("defaults stored", { shape() to action() }) { it == ShapeOption() to ActionOption() }
        // single means the reset sends one ShapeOption, the default one.
        assertEquals(ShapeOption(), screen.await("shape sent", ::shapeSent) { it.isNotEmpty() }.single().getParcelableExtra("value", ShapeOption::class.java))
        // The action option follows 100 ms later
        assertEquals(ActionOption(), screen.await("action sent", ::actionSent) { it.isNotEmpty() }.single().getParcelableExtra("value", ActionOption::class.java))
        // The views follow the reset: the height slider back at 0.12 and the centred switch
        // unchecked.
        assertEquals(0.12f, binding.sliderThree.value, 0.001f)
        assertFalse(binding.swOptionCentered.isChecked)
    }

    @Test
    fun cancellingTheResetKeepsTheOptions() {
        changeBothOptions()
        val dialog = openReset()
        dialog.findViewById<View>(R.id.bt_cancel)!!.performClick()
        screen.idle()
        assertFalse(dialog.isShowing)
        // Cancel leaves the 0.3 height and the centred flag stored and sends no shape intent.
        assertEquals(0.3f, shape().height)
        assertTrue(action().centered)
        assertTrue(screen.sent("ACTION_CONTROL_SHAPE_SETTING").isEmpty())
    }
}
