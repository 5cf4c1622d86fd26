/*
 * Drives the active-area settings dialog under Robolectric through a MainScreen harness. Each test
 * first stores an area type under the "active_type" key, because the dialog reads that type when
 * it loads. It then opens the dialog by clicking the main screen's active card and works its
 * views. Results are checked three ways: the view state, the intents the harness records through
 * screen.sent, and the rows the repository stores. Storing and sending finish after the click
 * returns, so results are polled with screen.await instead of asserted at once. screen.sent("") is
 * called, with its result dropped, before steps whose sends are later counted with single() or
 * isEmpty().
 */
package app.dialog

import ace.jun.simplecontrol.R
import android.app.Dialog
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import app.common.AppUtils
import app.common.AutoActive
import app.common.CustomActiveData
import app.common.FloatingButton
import app.common.StringData
import app.control.MainScreen
import app.databinding.ActiveSettingBinding
import app.util.ViewUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.adapters.ColorListAdapter
import java.time.Duration

/** The active-area dialog opened from the main screen's active card. */
@RunWith(RobolectricTestRunner::class)
class ActiveDialogTest {
    /**
     * Replaced in start before every test, so no dialog, database handle or recorded send is
     * shared between tests.
     */
    private lateinit var screen: MainScreen
    /**
     * A getter rather than a stored value, so it always reads the current test's screen.
     */
    private val repo get() = screen.repo
    /**
     * Reached through the screen's component on each access, for the same reason as repo.
     */
    private val strings get() = screen.component.actionDaoProvider.get().stringDao

    @Before
    fun start() {
        screen = MainScreen()
    }

    /**
     * Blocks the test thread until the insert on Dispatchers.IO completes, so the type is in the
     * database before open reads it.
     */
    private fun storeType(type: String) = runBlocking(Dispatchers.IO) { strings.insert(StringData("active_type", type)) }
    /**
     * Gives null when no row is stored under "active_type".
     */
    private fun storedType() = runBlocking(Dispatchers.IO) { strings["active_type"]?.value }

    /** Taps the active card; the dialog shows the stored type's panel once its job has loaded it and put the listeners on [slider]. */
    private fun open(slider: (ActiveSettingBinding) -> Slider): Pair<ActiveDialog, ActiveSettingBinding> {
        // idle runs the queued main-looper work, including the fragment transaction that adds the
        // dialog.
        screen.fragment.viewBinding.layoutMainContainer.cvActiveButtonContainer.performClick()
        screen.idle()
        // single() fails the test if the click added no ActiveDialog or more than one.
        val dialog = screen.fragment.parentFragmentManager.fragments.filterIsInstance<ActiveDialog>().single()
        // Polls until the harness sees listeners on the chosen slider; drags made before that
        // would not reach the dialog.
        screen.await("area loaded", { screen.listening(slider(dialog.binding)) }) { it }
        // Drops the sends made while the dialog loaded, so later checks see only what the test
        // itself causes.
        screen.sent("")
        return dialog to dialog.binding
    }

    /** Opens the type popup and taps the item titled [title], as the user picks from menu_active. */
    private fun pickType(binding: ActiveSettingBinding, title: Int) {
        binding.tvActiveType.performClick()
        screen.idle()
        // The popup is a window of its own, so it is searched for among the window manager's root
        // views.
        val global = WindowManagerGlobal.getInstance()
        // Roots are walked newest first, so the most recently shown popup's ListView is found
        // before any older window's list.
        val list = global.viewRootNames.reversed().firstNotNullOfOrNull { findList(global.getRootView(it)) }
            ?: error("the type popup is not showing")
        val text = RuntimeEnvironment.getApplication().getString(title)
        // Finds the row whose adapter item prints as the string resource's text; first() throws
        // when no row matches.
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == text }
        // A null view is passed because only the position and id reach the item-click listener.
        list.performItemClick(null, position, list.adapter.getItemId(position))
        screen.idle()
    }

    /**
     * Depth-first search that returns the first ListView under the view, or null when there is
     * none.
     */
    private fun findList(view: View): ListView? = when (view) {
        is ListView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun pickingAnAreaTypeStoresItAndShowsItsPanel() {
        storeType("area_custom")
        val (_, binding) = open { it.inActiveCustom.bottomPositionSlider }
        assertEquals(View.VISIBLE, binding.inActiveCustom.clActiveCustomContainer.visibility)

        // Switching from the custom type to the basic one should store "area_basic", swap the
        // panels and hide the vertical tab.
        pickType(binding, R.string.basic_area)
        // The basic panel appears only after the stored type is read back, so its visibility is
        // polled.
        screen.await("basic panel", { binding.inActiveAuto.clActiveAutoContainer.visibility }) { it == View.VISIBLE }
        assertEquals("area_basic", storedType())
        assertEquals(View.GONE, binding.inActiveCustom.clActiveCustomContainer.visibility)
        assertEquals(View.GONE, binding.tvActiveVertical.visibility)
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.basic_area), binding.typeText.text.toString())
        // The service is told to reload the area once the type is stored
        screen.await("reload sent", { screen.sent("ACTION_ACTIVE_SETTING") }) { it.isNotEmpty() }
    }

    @Test
    fun basicSlidersSendTheAreaAndStoreItOnRelease() {
        storeType("area_basic")
        val (dialog, binding) = open { it.inActiveAuto.slider3 }
        // slider1 drives the area's height, as the 0.4 read back from the sent AutoActive shows.
        screen.drag(binding.inActiveAuto.slider1, 0.4f)
        val sent = screen.sent("ACTION_BASIC_AREA_SETTING").last().getParcelableExtra("value", AutoActive::class.java)!!
        assertEquals(0.4f, sent.height, 0.001f)
        screen.drag(binding.inActiveAuto.slider3, 0.7f)
        // After slider3 is dragged to 0.7 the stored row holds size 0.7 and height 0.4, while
        // position stays at the dialog's current value.
        screen.await("stored", { runBlocking { repo.getAutoActiveDirect() } }) { it == AutoActive(size = 0.7f, height = 0.4f, position = dialog.autoActive.position) }
    }

    @Test
    fun aCustomSideIsSwitchedAndSizedForThePortraitScreen() {
        storeType("area_custom")
        val (dialog, binding) = open { it.inActiveCustom.bottomPositionSlider }
        val custom = binding.inActiveCustom
        // The switch's starting state is read rather than assumed, so the test holds whichever way
        // the stored side begins.
        val wasOn = custom.bottomSwitch.isChecked
        custom.bottomSwitch.performClick()
        screen.idle()
        // The size slider's enabled state follows the switch, and the one send carries the flipped
        // verticalEnable.
        assertEquals(!wasOn, custom.bottomSizeSlider.isEnabled)
        assertEquals(!wasOn, screen.sent("ACTION_CUSTOM_BOTTOM_AREA_SETTING").single().getParcelableExtra("value", CustomActiveData::class.java)!!.verticalEnable)
        // When the side started on, the click turned it off; a second click turns it back on, so
        // the drag below is enabled and the stored side ends enabled.
        if (wasOn) {
            custom.bottomSwitch.performClick()
            screen.idle()
        }

        // Its orientation buttons turn the screen for the other set of values
        binding.tvActiveHorizontal.performClick()
        // The horizontal tab asks the activity for landscape through requestedOrientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.activity.requestedOrientation)

        screen.drag(custom.bottomSizeSlider, 0.8f)
        assertEquals(0.8f, screen.sent("ACTION_CUSTOM_BOTTOM_AREA_SETTING").last().getParcelableExtra("value", CustomActiveData::class.java)!!.verticalSize, 0.001f)
        val stored = screen.await("stored", { runBlocking { repo.getCustomActiveDirect("BOTTOM") } }) { it.verticalSize == 0.8f }
        assertTrue(stored.verticalEnable)
        // Only the vertical size changes; the horizontal size stored for the side matches the
        // dialog's bottomSetting.
        assertEquals(dialog.bottomSetting.horizontalSize, stored.horizontalSize)
    }

    @Test
    @Config(qualifiers = "land")
    fun aCustomSideOnTheLandscapeScreenKeepsItsPortraitValues() {
        storeType("area_custom")
        val (_, binding) = open { it.inActiveCustom.bottomPositionSlider }
        val custom = binding.inActiveCustom
        // The left side is read before any change, so the test can show afterwards which fields
        // the landscape drag left alone.
        val before = runBlocking { repo.getCustomActiveDirect("LEFT") }
        assertEquals(before.horizontalEnable, custom.leftSwitch.isChecked)
        if (!before.horizontalEnable) {
            custom.leftSwitch.performClick()
            screen.idle()
        }
        // On a landscape configuration the position slider writes horizontalPosition, while the
        // vertical fields keep their earlier values.
        screen.drag(custom.leftPositionSlider, 0.2f)
        val stored = screen.await("stored", { runBlocking { repo.getCustomActiveDirect("LEFT") } }) { it.horizontalPosition == 0.2f }
        assertTrue(stored.horizontalEnable)
        assertEquals(before.verticalEnable, stored.verticalEnable)
        assertEquals(before.verticalPosition, stored.verticalPosition)
        assertEquals(0.2f, screen.sent("ACTION_CUSTOM_LEFT_AREA_SETTING").last().getParcelableExtra("value", CustomActiveData::class.java)!!.horizontalPosition, 0.001f)
    }

    @Test
    fun floatingSlidersAndColoursSendAndStoreTheButton() {
        storeType("area_floating")
        val (dialog, binding) = open { it.inActiveFloating.iconClearSlider }
        screen.drag(binding.inActiveFloating.widthSlider, 0.3f)
        assertEquals(0.3f, screen.sent("ACTION_FLOATING_SETTING").last().getParcelableExtra("value", FloatingButton::class.java)!!.width, 0.001f)
        screen.await("width stored", { runBlocking { repo.getFloatingButtonDirect() } }) { it.width == 0.3f }

        // Index 2 in the main colour list should be the third accent colour from
        // AppUtils.accentPalette.
        val picked = pickColor(binding.inActiveFloating.cvFloatingColor, R.id.rv_color_main, 2)
        assertEquals(AppUtils.accentPalette(screen.app)[2], picked)
        // The stored colour is the picked colour with the button's colorClear applied as alpha
        // through ViewUtils.withAlpha.
        val stored = screen.await("colour stored", { runBlocking { repo.getFloatingButtonDirect() } }) { it.color == ViewUtils.withAlpha(picked, it.colorClear) }
        assertEquals(0.3f, stored.width)
        // The view model's basicType carries the same stored colour.
        assertEquals(stored.color, dialog.viewModel.basicType.value)
        assertEquals(stored.color, screen.sent("ACTION_FLOATING_SETTING").last().getParcelableExtra("value", FloatingButton::class.java)!!.color)

        // The icon colour comes from the grey list; index 5 is the sixth grey from
        // AppUtils.greyPalette.
        val grey = pickColor(binding.inActiveFloating.cvFloatingIconColor, R.id.rv_color_set, 5)
        assertEquals(AppUtils.greyPalette(screen.app)[5], grey)
        val both = screen.await("icon colour stored", { runBlocking { repo.getFloatingButtonDirect() } }) { it.iconColor == ViewUtils.withAlpha(grey, it.iconColorClear) }
        // Picking the icon colour leaves the button colour unchanged.
        assertEquals(stored.color, both.color)
        assertEquals(both.iconColor, dialog.viewModel.floatingType.value)
    }

    /**
     * Opens the colour picker from card, taps the swatch at index in the RecyclerView with id
     * list, and returns the colour the adapter holds there.
     */
    private fun pickColor(card: View, list: Int, index: Int): Int {
        card.performClick()
        screen.idle()
        val picker = ShadowDialog.getLatestDialog()
        // The picker's window is laid out first; without a layout pass the RecyclerView has bound
        // no view holders and findViewHolderForAdapterPosition gives null.
        screen.layout(picker.window!!.decorView)
        val recycler = picker.findViewById<RecyclerView>(list)!!
        (recycler.findViewHolderForAdapterPosition(index) as ColorListAdapter.ColorViewHolder).binding.cvColor.performClick()
        screen.idle()
        return (recycler.adapter as ColorListAdapter).currentList[index]
    }

    /**
     * Clicks the reset label, then answers the confirmation dialog with OK or Cancel, and returns
     * that dialog so callers can check that it closed.
     */
    private fun reset(binding: ActiveSettingBinding, ok: Boolean): Dialog {
        binding.tvActiveReset.performClick()
        screen.idle()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(if (ok) R.id.bt_ok else R.id.bt_cancel)!!.performClick()
        screen.idle()
        return dialog
    }

    @Test
    fun resetRestoresTheBasicAreaDefaults() {
        storeType("area_basic")
        val (_, binding) = open { it.inActiveAuto.slider3 }
        // slider2 drives position, so 0.9 here differs from the default.
        screen.drag(binding.inActiveAuto.slider2, 0.9f)
        screen.await("changed", { runBlocking { repo.getAutoActiveDirect() } }) { it.position == 0.9f }
        screen.sent("")

        assertFalse(reset(binding, ok = true).isShowing)
        screen.await("defaults stored", { runBlocking { repo.getAutoActiveDirect() } }) { it == AutoActive() }
        val sent = screen.await("sent", { screen.sent("ACTION_BASIC_AREA_SETTING") }) { it.isNotEmpty() }
        assertEquals(AutoActive(), sent.single().getParcelableExtra("value", AutoActive::class.java))
        // After the reset the slider shows 0.5 again, the position held by a default AutoActive.
        assertEquals(0.5f, binding.inActiveAuto.slider2.value, 0.001f)
    }

    @Test
    fun resetRestoresTheCustomSides() {
        storeType("area_custom")
        val (_, binding) = open { it.inActiveCustom.bottomPositionSlider }
        val custom = binding.inActiveCustom
        // The left side is switched on first, so its height slider accepts the drag.
        if (!custom.leftSwitch.isChecked) custom.leftSwitch.performClick()
        screen.idle()
        screen.drag(custom.leftHeightSlider, 0.25f)
        screen.await("changed", { runBlocking { repo.getCustomActiveDirect("LEFT") } }) { it.verticalHeight == 0.25f }
        screen.sent("")

        assertFalse(reset(binding, ok = true).isShowing)
        // The sides are stored and sent one after another, 20 to 25 ms apart
        screen.await("defaults stored", { runBlocking { listOf("LEFT", "RIGHT", "BOTTOM").map { repo.getCustomActiveDirect(it) } } }) {
            // The defaults enable both flags on LEFT and RIGHT and keep the constructor defaults
            // for BOTTOM.
            it == listOf(CustomActiveData("LEFT", true, true), CustomActiveData("RIGHT", true, true), CustomActiveData("BOTTOM"))
        }
        val sent = screen.await("left sent", { screen.sent("ACTION_CUSTOM_LEFT_AREA_SETTING") }) { it.isNotEmpty() }
        assertEquals(CustomActiveData("LEFT", true, true), sent.single().getParcelableExtra("value", CustomActiveData::class.java))
        // The left height slider returns to 0.15 after the reset.
        assertEquals(0.15f, custom.leftHeightSlider.value, 0.001f)
    }

    @Test
    fun cancellingTheResetKeepsTheArea() {
        storeType("area_basic")
        val (_, binding) = open { it.inActiveAuto.slider3 }
        screen.drag(binding.inActiveAuto.slider2, 0.9f)
        screen.await("changed", { runBlocking { repo.getAutoActiveDirect() } }) { it.position == 0.9f }
        screen.sent("")
        assertFalse(reset(binding, ok = false).isShowing)
        // Time is advanced 300 ms so that any delayed store or send would have run before the
        // checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(0.9f, runBlocking { repo.getAutoActiveDirect() }.position)
        assertTrue(screen.sent("ACTION_BASIC_AREA_SETTING").isEmpty())
    }

    @Test
    fun theCloseIconDismissesTheDialog() {
        storeType("area_basic")
        val (_, binding) = open { it.inActiveAuto.slider3 }
        binding.aivActiveClose.performClick()
        screen.idle()
        // No ActiveDialog fragment is left once the close icon is clicked.
        assertTrue(screen.fragment.parentFragmentManager.fragments.none { it is ActiveDialog })
    }
}
