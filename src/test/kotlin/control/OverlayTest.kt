/*
 * Checks the overlays AccService adds — edge panel and strip, custom bars and panel, floating
 * button — through AccServiceHarness helpers. Each test stores options or an area type with its
 * slot commands, connects the service, and waits with idleUntil until the overlay is loaded. It
 * then sends taps, swipes, holds and drags to the views. Outcomes are read from visibility, window
 * layout params, the global actions recorded by Robolectric's service shadow, and the vibrator
 * shadow. Timed behaviour such as auto-hide, the outside-touch delay and fling settling is driven
 * by advancing the main looper with idleFor.
 */
package control

import ace.jun.simplecontrol.MainActivity
import ace.jun.simplecontrol.service.AccService
import ace.jun.simplecontrol.service.AccServiceHarness
import ace.jun.simplecontrol.service.AccServiceHarness.app
import ace.jun.simplecontrol.service.AccServiceHarness.component
import ace.jun.simplecontrol.service.AccServiceHarness.connect
import ace.jun.simplecontrol.service.AccServiceHarness.gesture
import ace.jun.simplecontrol.service.AccServiceHarness.idleUntil
import ace.jun.simplecontrol.service.AccServiceHarness.io
import ace.jun.simplecontrol.service.AccServiceHarness.looper
import ace.jun.simplecontrol.service.AccServiceHarness.slot
import ace.jun.simplecontrol.service.AccServiceHarness.startBasic
import ace.jun.simplecontrol.service.AccServiceHarness.store
import ace.jun.simplecontrol.service.AccServiceHarness.swipe
import ace.jun.simplecontrol.service.AccServiceHarness.tap
import android.accessibilityservice.AccessibilityService
import android.content.ComponentName
import android.os.VibratorManager
import android.view.Gravity
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.WindowManager
import app.common.ActionOption
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDisplay

/** The overlays AccService puts up: the swipe strip and edge panel, the custom bars, the floating button; their gestures. */
@RunWith(RobolectricTestRunner::class)
class OverlayTest {
    @Before
    fun freshInstall() = AccServiceHarness.freshInstall()

    /**
     * Stores the options through the app repository, inside the harness's io helper.
     */
    private fun option(option: ActionOption) = io { component.appRepositoryProvider.get().setActionOptionData(option) }

    /**
     * Robolectric's vibrator shadow reports the length of the latest vibration.
     */
    private val vibrator get() = shadowOf(app.getSystemService(VibratorManager::class.java)!!.defaultVibrator)

    /**
     * The service shadow lists global actions in the order they were performed.
     */
    private fun actions(service: AccService) = shadowOf(service).globalActionsPerformed

    @Test
    fun aSwipeOnTheStripShowsTheEdgePanelAndATapDoesNot() {
        store("area_basic")
        val service = connect().get()
        idleUntil("the edge panel") { service.basicArea?.controller?.isLoaded() == true }
        val strip = service.basicActive!!.overlayLayout
        assertFalse(service.basicArea!!.binding.root.isShown)
        // A plain tap on the strip leaves the panel hidden; only a swipe opens it.
        tap(strip)
        assertFalse(service.basicArea!!.binding.root.isShown)
        swipe(strip)
        assertTrue(service.basicArea!!.binding.root.isShown)
        assertTrue(service.basicArea!!.binding.buttonContainer.isShown)
    }

    @Test
    fun tapLongPressAndFlingOnASlotRunItsThreeCommandsEachWithItsHaptic() {
        // The three expected lengths, 35, 70 and 105 ms, are 35 ms times 1, 2 and 3, so each wait
        // tells which haptic ran.
        option(ActionOption(vibClick = 1f, vibLongClick = 2f, vibSwipeClick = 3f))
        val service = startBasic("click3" to "BACK", "long_click3" to "HOME", "swipe3" to "RECENT").get()
        val third = slot(service, 3)

        tap(third)
        idleUntil("the tap's haptic") { vibrator.milliseconds == 35L }
        gesture(third, holdMs = 1000)
        idleUntil("the long press's haptic") { vibrator.milliseconds == 70L }
        // Two upward points make a fling, which runs the slot's swipe command, RECENT.
        gesture(third, 0f to -40f, 0f to -120f)
        idleUntil("the fling's haptic") { vibrator.milliseconds == 105L }
        idleUntil("the three actions") { actions(service).size == 3 }
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_HOME,
            AccessibilityService.GLOBAL_ACTION_RECENTS), actions(service))
    }

    @Test
    fun thePanelHidesItselfAfterTheAutoHideDelay() {
        // autoHideDelay 2 means 2000 ms. The panel is still shown at 1500 ms and hidden by 2500
        // ms.
        option(ActionOption(autoHide = true, autoHideDelay = 2f))
        val service = startBasic().get()
        val root = service.basicArea!!.binding.root
        looper.idleFor(Duration.ofMillis(1500))
        assertTrue(root.isShown)
        looper.idleFor(Duration.ofMillis(1000))
        assertFalse(root.isShown)
    }

    @Test
    fun withOutsideHideAnOutsideTouchHidesThePanelHideHidesItAndDisableRemovesASlot() {
        option(ActionOption(outHide = true))
        val service = startBasic("click1" to "HIDE", "click5" to "DISABLE").get()
        val panel = service.basicArea!!
        // With outHide on, the panel's window has FLAG_WATCH_OUTSIDE_TOUCH, which lets it receive
        // ACTION_OUTSIDE.
        assertTrue(panel.layoutParams.flags and WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH != 0)
        // A slot set to DISABLE is removed from the panel with GONE.
        assertEquals(View.GONE, slot(service, 5).visibility)

        panel.binding.root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        idleUntil("the outside hide") { !panel.binding.root.isShown }

        swipe(service.basicActive!!.overlayLayout)
        assertTrue(panel.binding.root.isShown)
        tap(slot(service, 1))
        looper.idleFor(Duration.ofMillis(200))
        assertFalse(panel.binding.root.isShown)
        // HIDE only closes the panel and performs no global action.
        assertTrue(actions(service).isEmpty())
    }

    @Test
    fun anOutsideTouchHidesThePanelOnlyAfterTheOutsideDelay() {
        option(ActionOption(outHide = true, outHideDelay = 1f))
        val panel = startBasic().get().basicArea!!
        // The flag is polled because it is set only after the options load.
        idleUntil("the outside-touch listener") { panel.layoutParams.flags and WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH != 0 }
        panel.binding.root.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0))
        // With outHideDelay 1 the panel is still shown 200 ms after the outside touch and is
        // hidden later.
        looper.idleFor(Duration.ofMillis(200))
        assertTrue(panel.binding.root.isShown)
        idleUntil("the outside hide") { !panel.binding.root.isShown }
    }

    @Test
    fun theFloatingButtonOpensThePanelOnTapOpensTheAppOnLongPressAndMovesOnDragAndFling() {
        store("area_floating", "click2" to "BACK")
        val service = connect().get()
        idleUntil("the floating button") { service.floatingArea?.binding?.root?.isShown == true }
        val area = service.floatingArea!!
        val button = area.binding.controlButton

        tap(button)
        assertTrue(area.binding.buttonContainer.isShown)
        // While the panel is open the button turns INVISIBLE.
        assertEquals(View.INVISIBLE, button.visibility)
        // The right container runs slot 2, whose click command is BACK.
        tap(area.binding.rightContainer)
        idleUntil("slot 2's command") { actions(service).isNotEmpty() }
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_BACK), actions(service))

        // The panel is hidden directly, so the button shows again for the gestures below.
        area.hide(true)
        looper.idle()
        assertTrue(button.isShown)
        // Holding the button for 1000 ms starts MainActivity.
        gesture(button, holdMs = 1000)
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(app).nextStartedActivity.component)

        val before = area.layoutParams.y
        // A downward drag raises the window's y.
        gesture(button, 0f to 30f, 0f to 60f, 0f to 90f)
        assertTrue(area.layoutParams.y > before)
        val dragged = area.layoutParams.x
        gesture(button, 20f to 0f, 80f to 0f)
        // Two seconds let the horizontal fling settle before x is compared with the position after
        // the drag.
        looper.idleFor(Duration.ofSeconds(2))
        assertNotEquals(dragged, area.layoutParams.x)
    }

    @Test
    fun aSwipeOnACustomBarShowsTheCustomPanelItsSlotsRunTheirCommandsAndARotationClosesIt() {
        store("area_custom", "click1" to "HOME")
        val service = connect().get()
        idleUntil("the custom bars") { service.customAreaController?.controller?.isLoaded() == true && service.customRightArea!!.layout.isShown }
        val panel = service.customAreaController!!
        swipe(service.customRightArea!!.layout)
        looper.idle()
        assertTrue(panel.binding.buttonContainer.isShown)
        // The panel opened from the right bar is placed at TOP or END.
        assertEquals(Gravity.TOP or Gravity.END, panel.windowParams.gravity)

        tap(panel.binding.first)
        idleUntil("slot 1's command") { actions(service).isNotEmpty() }
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_HOME), actions(service))

        // Rotating the display closes the open custom panel.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90)
        looper.idle()
        assertFalse(panel.binding.root.isShown)
    }

    @Test
    fun theBottomAndRightCustomBarsLieOnTheirOwnEdges() {
        store("area_custom")
        val service = connect().get()
        idleUntil("the custom bars") { service.customRightArea?.layout?.isShown == true }
        // Each bar's gravity puts it on its own edge: bottom at START or BOTTOM, right at END or
        // TOP.
        assertEquals(Gravity.START or Gravity.BOTTOM, service.customBottomArea!!.layoutParams.gravity)
        assertEquals(Gravity.END or Gravity.TOP, service.customRightArea!!.layoutParams.gravity)
    }

    @Test
    fun theCustomPanelsHideSlotHidesIt() {
        store("area_custom", "click5" to "HIDE")
        val service = connect().get()
        idleUntil("the custom bars") { service.customAreaController?.controller?.isLoaded() == true && service.customRightArea!!.layout.isShown }
        val panel = service.customAreaController!!
        swipe(service.customRightArea!!.layout)
        assertTrue(panel.binding.root.isShown)
        // The fifth slot's HIDE command closes the custom panel.
        tap(panel.binding.fifth)
        looper.idleFor(Duration.ofMillis(200))
        assertFalse(panel.binding.root.isShown)
    }

    @Test
    fun aRotationAloneMovesTheEdgePanelAndItsStripToTheNavigationBarsSide() {
        val service = startBasic().get()
        // The display rotates without any change to the resource qualifiers, yet the panel still
        // moves to END.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90)
        looper.idle()
        assertEquals(Gravity.CENTER_VERTICAL or Gravity.END, service.basicArea!!.layoutParams.gravity)
        idleUntil("the strip on the end edge") { service.basicActive!!.layoutParams.gravity == Gravity.TOP or Gravity.END }
    }

    @Test
    fun aRotationMovesTheEdgePanelAndItsStripToTheSideTheNavigationBarTakes() {
        val service = startBasic().get()
        val panel = service.basicArea!!
        // Landscape qualifiers are set together with ROTATION_270, for which the panel moves to
        // START.
        RuntimeEnvironment.setQualifiers("+land")
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270)
        looper.idle()
        assertEquals(Gravity.CENTER_VERTICAL or Gravity.START, panel.layoutParams.gravity)
        // The panel turns sideways: full height, with its width taken from the shape option's
        // height.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, panel.layoutParams.height)
        assertEquals(panel.controller.shapeOption.height.toInt(), panel.layoutParams.width)
        val strip = service.basicActive!!
        // The strip is polled until it sits at x 0 on the start edge.
        idleUntil("the strip on the start edge") { strip.layoutParams.x == 0 }
        assertEquals(Gravity.TOP or Gravity.START, strip.layoutParams.gravity)
    }
}
