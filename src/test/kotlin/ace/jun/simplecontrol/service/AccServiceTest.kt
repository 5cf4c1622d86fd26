/*
 * Tests the accessibility service as the system drives it. Each test starts from a fresh install,
 * stores slot commands through the app's own repositories, creates and binds the service,
 * initialises its client with a dummy connection, and dispatches touches to the overlay windows'
 * roots. AccServiceHarness holds that setup and looper polling and is shared with another test
 * class. Most tests call startBasic, which stores commands, connects, waits for the edge panel and
 * swipes its strip to show the buttons. Settings changes go out through ServiceHelper as the
 * settings screens send them, and the recorded start intent is then handed to the controller by
 * hand. Assertions read recorded global actions, started and stopped services, activities, toasts
 * and the window manager's views.
 */
package ace.jun.simplecontrol.service

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.SimpleControl
import ace.jun.simplecontrol.data.AppDatabase
import ace.jun.simplecontrol.data.AppDatabase2
import ace.jun.simplecontrol.drawer.DrawerDatabase
import ace.jun.simplecontrol.search.SearchDatabase
import ace.jun.simplecontrol.solbetor.SolbeTorDatabase
import ace.jun.simplecontrol.drawer.DrawerService
import ace.jun.simplecontrol.service.AccServiceHarness.app
import ace.jun.simplecontrol.service.AccServiceHarness.component
import ace.jun.simplecontrol.service.AccServiceHarness.connect
import ace.jun.simplecontrol.service.AccServiceHarness.idleUntil
import ace.jun.simplecontrol.service.AccServiceHarness.io
import ace.jun.simplecontrol.service.AccServiceHarness.slot
import ace.jun.simplecontrol.service.AccServiceHarness.startBasic
import ace.jun.simplecontrol.service.AccServiceHarness.store
import ace.jun.simplecontrol.service.AccServiceHarness.tap
import ace.jun.simplecontrol.service.AccServiceHarness.windows
import ace.jun.simplecontrol.solbetor.SolbeTorService
import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.IAccessibilityServiceClient
import android.accessibilityservice.IAccessibilityServiceConnection
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import app.common.ActionOption
import app.common.AutoActive
import app.common.CustomActiveData
import app.common.ShapeOption
import app.common.SqlRepo
import app.common.getButtonCommandDirect
import app.control.ApplicationComponent
import com.google.android.material.shape.MaterialShapeDrawable
import java.lang.reflect.Proxy
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowPausedLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import solbetor.ServiceHelper

/** AccService as Android starts it: created, bound and connected; a slot's stored command runs, settings messages reach it. */
@RunWith(RobolectricTestRunner::class)
class AccServiceTest {
    @Before
    fun freshInstall() = AccServiceHarness.freshInstall()

    @Test
    fun aTapOnASlotRunsItsStoredGlobalActionAndAScreenshotHidesThePanelFirst() {
        val service = startBasic("click2" to "BACK", "click4" to "TAKE_SCREEN").get()
        tap(slot(service, 2))
        // Commands run off the main thread and post back to it, so the test polls rather than
        // asserting right after the tap.
        idleUntil("the back action") { shadowOf(service).globalActionsPerformed.isNotEmpty() }
        // BACK leaves the panel on screen.
        assertTrue(service.basicArea!!.binding.root.isShown)
        tap(slot(service, 4))
        idleUntil("the screenshot") { shadowOf(service).globalActionsPerformed.size == 2 }
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_BACK, AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT),
            shadowOf(service).globalActionsPerformed)
        // The screenshot command hides the panel before it takes the screenshot.
        assertFalse(service.basicArea!!.binding.root.isShown)
    }

    @Test
    fun intentCommandsStartTheirActivitiesAndCloseTheMemo() {
        val service = startBasic("click1" to "CALL", "click3" to "MARKET").get()
        tap(slot(service, 1))
        idleUntil("the dialer") { shadowOf(app).peekNextStartedActivity() != null }
        val dial = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The service starts the activity from a service context, so the NEW_TASK flag must be
        // present.
        assertTrue(dial.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        tap(slot(service, 3))
        idleUntil("the store") { shadowOf(app).peekNextStartedActivity() != null }
        val market = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_MAIN, market.action)
        assertTrue(market.hasCategory(Intent.CATEGORY_APP_MARKET))
        // After an intent command, the memo service is stopped.
        assertEquals(ComponentName(app, SolbeTorService::class.java), shadowOf(app).nextStoppedService.component)
    }

    @Test
    fun anAppWhoseActivityOrPackageIsGoneFallsBackToItsLaunchIntentTheMarketOrTheToast() {
        // With this on, starting an unresolved component throws, which makes the service try its
        // fallbacks.
        shadowOf(app).checkActivities(true)
        val pm = shadowOf(app.packageManager)
        val launcher = ComponentName("app.renamed", "app.renamed.NewMain")
        pm.addActivityIfNotPresent(launcher)
        pm.addIntentFilterForActivity(launcher, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // Each app command is a package, the separator, then an activity. OldMain is never
        // registered and app.gone is not installed.
        val service = startBasic("click1" to "app.renamed@#APP#@app.renamed.OldMain", "click2" to "app.gone@#APP#@app.gone.Main").get()

        tap(slot(service, 1))
        idleUntil("the launch intent") { shadowOf(app).peekNextStartedActivity() != null }
        // The old activity fails, so the package's launch intent is used, and it resolves to
        // NewMain.
        assertEquals(launcher, shadowOf(app).nextStartedActivity.component)

        tap(slot(service, 2))
        idleUntil("the toast") { ShadowToast.getLatestToast() != null }
        // No market app is installed yet, so only the toast is left.
        assertEquals("The device does not support this feature.", ShadowToast.getTextOfLatestToast())

        val market = ComponentName("store.app", "store.app.Details")
        pm.addActivityIfNotPresent(market)
        pm.addIntentFilterForActivity(market, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        // The same slot now finds a market app and opens its details page.
        tap(slot(service, 2))
        idleUntil("the market page") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Uri.parse("market://details?id=app.gone"), shadowOf(app).nextStartedActivity.data)
    }

    @Test
    fun pauseTakesTheAreasAwayAndTheMainScreensResumeBringsThemBack() {
        val controller = startBasic("click5" to "PAUSE")
        val service = controller.get()
        tap(slot(service, 5))
        // PAUSE removes every overlay view from the window manager.
        idleUntil("the areas gone") { windows().isEmpty() }
        assertNull(service.basicArea)

        ServiceHelper.sendCommand(app, "PAUSE", false)
        // Robolectric only records the start that sendCommand makes, so it is handed to the
        // controller by hand.
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 1)
        idleUntil("the areas back") { service.basicArea?.controller?.isLoaded() == true }
        // Both overlay views of the edge panel are back in the window manager.
        assertEquals(2, windows().size)

        // Once the service is off in the settings, nothing is sent to it
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES, "")
        ServiceHelper.sendCommand(app, "PAUSE", true)
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun aCustomBarMessageTurnsThatBarOff() {
        store("area_custom")
        val controller = connect()
        val service = controller.get()
        // With the custom type stored, the left and right bars load; the test waits for the left
        // one to show.
        idleUntil("the left bar") { service.customLeftArea?.layout?.isShown == true }
        // A LEFT payload with verticalEnable false; the right bar must not react.
        ServiceHelper.sendActionToService(app, "ACTION_CUSTOM_LEFT_AREA_SETTING", CustomActiveData("LEFT", verticalEnable = false, horizontalEnable = true))
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        idleUntil("the left bar gone") { !service.customLeftArea!!.layout.isShown }
        assertTrue(service.customRightArea!!.layout.isShown)
    }

    @Test
    fun afterACommandARunningDrawerIsHiddenButNotAfterOpeningItAndTheMemoStaysOpenOnlyForItself() {
        // The running-services list the service consults. Listing DrawerService here makes
        // commands other than the drawer's send it a hide intent.
        val running = ActivityManager.RunningServiceInfo().apply { service = ComponentName(app, DrawerService::class.java) }
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        val service = startBasic("click1" to "HOME", "click2" to "APP_DRAWER", "click3" to "NOTI_MEMO").get()

        tap(slot(service, 1))
        // HOME, like any other command, sends the drawer a show=false intent.
        idleUntil("the drawer told to hide") { shadowOf(app).peekNextStartedService() != null }
        shadowOf(app).nextStartedService.let {
            assertEquals(ComponentName(app, DrawerService::class.java), it.component)
            assertFalse(it.getBooleanExtra("show", true))
        }
        // The same command also stops the memo service.
        assertEquals(ComponentName(app, SolbeTorService::class.java), shadowOf(app).nextStoppedService.component)

        tap(slot(service, 2))
        idleUntil("the drawer opened") { shadowOf(app).peekNextStartedService() != null }
        // APP_DRAWER sends show=true and no hide intent.
        assertTrue(shadowOf(app).nextStartedService.getBooleanExtra("show", false))
        // This predicate consumes the stop record, which belongs to the memo.
        idleUntil("the memo closed") { shadowOf(app).nextStoppedService != null }
        assertNull(shadowOf(app).peekNextStartedService())

        tap(slot(service, 3))
        idleUntil("the memo opened") { shadowOf(app).peekNextStartedService() != null }
        // NOTI_MEMO starts the memo service first, then the drawer is told to hide.
        assertEquals(ComponentName(app, SolbeTorService::class.java), shadowOf(app).nextStartedService.component)
        idleUntil("the drawer told to hide") { shadowOf(app).peekNextStartedService() != null }
        assertEquals(ComponentName(app, DrawerService::class.java), shadowOf(app).nextStartedService.component)
        // The memo is not stopped after its own command.
        assertNull(shadowOf(app).nextStoppedService)
    }

    @Test
    fun settingsMessagesChangeTheRunningAreas() {
        val controller = startBasic("click1" to "BACK")
        val service = controller.get()
        var id = 1
        // Each delivery takes the newest recorded start and increments the start id: 2, 3, 4 and
        // so on.
        fun deliver() = controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, ++id)

        // A new command for slot 1, as the command screen stores and sends it
        io { component.appRepositoryProvider.get().setButtonCommand("click1", "HOME") }
        // The whole command map is read back on the IO thread and sent, as the command screen does
        // after storing.
        ServiceHelper.sendActionToService(app, "ACTION_BUTTON_COMMAND_SETTING", io { component.appRepositoryProvider.get().getButtonCommandDirect() }, "setting_common")
        deliver()
        tap(slot(service, 1))
        idleUntil("the new command") { shadowOf(service).globalActionsPerformed.isNotEmpty() }
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_HOME), shadowOf(service).globalActionsPerformed)

        // Setting mode tints the strip
        val strip = service.basicActive!!.overlayLayout
        ServiceHelper.sendCommand(app, "setting", true)
        deliver()
        // In setting mode the strip's fill becomes the accent colour.
        assertEquals(ContextCompat.getColor(app, R.color.colorAccent), (strip.background as MaterialShapeDrawable).fillColor!!.defaultColor)

        // The shape, the touch options and the strip's size, as their sliders send them
        val panel = service.basicArea!!
        // The panel's height in pixels before the shape change.
        val thickness = panel.layoutParams.height
        ServiceHelper.sendSetting(app, "ACTION_CONTROL_SHAPE_SETTING", ShapeOption(height = 0.24f), "setting_common")
        deliver()
        idleUntil("the thicker panel") { panel.layoutParams.height != thickness }
        // The test expects the new shape height to double the panel's thickness, within 2 px of
        // rounding.
        assertEquals(thickness * 2f, panel.layoutParams.height.toFloat(), 2f)
        ServiceHelper.sendAction(app, "ACTION_ACTION_OPTION_SETTING", ActionOption(outHide = true), null, 4)
        deliver()
        // outHide sets FLAG_WATCH_OUTSIDE_TOUCH, so touches outside the panel reach it.
        assertTrue(panel.layoutParams.flags and WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH != 0)
        val width = strip.minimumWidth
        ServiceHelper.sendActionToService(app, "ACTION_BASIC_AREA_SETTING", AutoActive(size = 1f), null, 4)
        deliver()
        idleUntil("the wider strip") { strip.minimumWidth != width }
        // The test expects size 1 to double the strip's width, within 2 px.
        assertEquals(width * 2f, strip.minimumWidth.toFloat(), 2f)

        // Another area type: the panel and its strip make way for the floating button
        store("area_floating")
        // The message carries no payload. The service rereads the stored area type and swaps the
        // areas over.
        ServiceHelper.sendActionToService(app, "ACTION_ACTIVE_SETTING")
        deliver()
        idleUntil("the floating button") { service.floatingArea?.viewModel?.isLoaded() == true }
        assertNull(service.basicArea)
        // Only the floating button's root is left as an overlay window.
        assertEquals(listOf(service.floatingArea!!.binding.root), windows())
    }
}

/**
 * AccService as Android starts it, for this file and control/OverlayTest: a fresh install, the
 * service bound and connected, the settings screens' stores, and touches as the system delivers them.
 */
internal object AccServiceHarness {
    /**
     * The application cast to this app's class, whose get() returns the DI component.
     */
    val app get() = RuntimeEnvironment.getApplication() as SimpleControl
    val component get() = app.get() as ApplicationComponent
    /**
     * A getter over the paused main looper. idleUntil and gesture use poll and idleFor through it.
     */
    val looper get() = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper

    /**
     * A fresh install each test (Robolectric keeps static fields): the database singletons and
     * WorkManager's are dropped and the manifest's androidx.startup provider starts WorkManager;
     * overlays and the accessibility service are granted.
     */
    fun freshInstall() {
        // Each static is cleared through reflection by its declared name (INSTANCE for some
        // classes, instance for others). Clearing the WorkManager and AppInitializer statics lets
        // initialization run again.
        listOf(AppDatabase::class.java to "INSTANCE", AppDatabase2::class.java to "INSTANCE", SqlRepo::class.java to "INSTANCE",
            SearchDatabase::class.java to "instance", SolbeTorDatabase::class.java to "instance",
            DrawerDatabase::class.java to "instance", WorkManagerImpl::class.java to "sDelegatedInstance",
            WorkManagerImpl::class.java to "sDefaultInstance", AppInitializer::class.java to "sInstance",
        ).forEach { (type, name) -> type.getDeclaredField(name).apply { isAccessible = true }.set(null, null) }
        // Runs the startup provider under the authority given here, which re-creates WorkManager
        // after its statics were cleared.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ace.jun.simplecontrol.androidx-startup")
        ShadowSettings.setCanDrawOverlays(true)
        // Lists only AccService as enabled, so ServiceHelper's sends reach it until a test clears
        // the setting.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, AccService::class.java).flattenToString())
    }

    /**
     * Blocks the test thread but runs the block on IO, so Room's main-thread check does not apply.
     */
    fun <T> io(block: suspend () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /** The settings screens' stores: the area type and slot commands ("click1", "long_click2", "swipe3"...). */
    fun store(type: String, vararg commands: Pair<String, String>) = io {
        // active_type selects the area kind. The tests use area_basic, area_custom and
        // area_floating.
        component.actionDaoProvider.get().setString("active_type", type)
        commands.forEach { (slot, command) -> component.appRepositoryProvider.get().setButtonCommand(slot, command) }
    }

    /** The system binds the service and hands its client a connection, which calls onServiceConnected. */
    fun connect(): ServiceController<AccService> {
        // Only created: onServiceConnected comes from the init call below.
        val controller = Robolectric.buildService(AccService::class.java).create()
        val binder = controller.get().onBind(Intent(AccessibilityService.SERVICE_INTERFACE))
        // A dynamic proxy whose every method returns a default chosen by return type. Returning
        // null for a primitive return would throw on unboxing, so false and zeros are given for
        // those, and null for everything else.
        val connection = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IAccessibilityServiceConnection::class.java)) { _, m, _ ->
            when (m.returnType) { java.lang.Boolean.TYPE -> false; Integer.TYPE -> 0; java.lang.Long.TYPE -> 0L; java.lang.Float.TYPE -> 0f; else -> null }
        } as IAccessibilityServiceConnection
        // Connection id 1 and a null window token. asInterface on the service's own local binder
        // returns the stub itself, so init is a direct call, not IPC.
        IAccessibilityServiceClient.Stub.asInterface(binder).init(connection, 1, null)
        return controller
    }

    /** Runs the main looper until [done], waiting for what the IO and Room threads post to it. */
    fun idleUntil(what: String, done: () -> Boolean) {
        // At most 400 rounds of idling, checking, then waiting up to 50 ms of real time for work
        // posted by other threads: roughly 20 s before failing.
        repeat(400) {
            looper.idle()
            if (done()) return
            looper.poll(50)
        }
        // Fails with the description, unlike a silent timeout.
        error("main looper never saw $what")
    }

    /** The edge panel, loaded and shown by a swipe on its strip. */
    fun startBasic(vararg commands: Pair<String, String>): ServiceController<AccService> {
        store("area_basic", *commands)
        val controller = connect()
        val service = controller.get()
        // Both are needed: the panel's controller loaded and the strip present, because the swipe
        // below targets the strip.
        idleUntil("the edge panel") { service.basicArea?.controller?.isLoaded() == true && service.basicActive != null }
        swipe(service.basicActive!!.overlayLayout)
        idleUntil("the panel shown") { service.basicArea!!.binding.buttonContainer.isShown }
        return controller
    }

    /**
     * n is 1-based: slot 1 is first and slot 5 is fifth. Any other n throws
     * IndexOutOfBoundsException.
     */
    fun slot(service: AccService, n: Int): View = service.basicArea!!.binding.run { listOf(first, second, third, fourth, fifth)[n - 1] }

    /**
     * The overlay roots the service has added to the shadow window manager, in the order they were
     * added.
     */
    fun windows(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(WindowManager::class.java)).views

    /**
     * A finger on [view]'s centre, delivered to its window's root as the system does: it rests
     * [holdMs], moves by each (dx, dy) 10 ms apart, and lifts where it last was.
     */
    fun gesture(view: View, vararg moves: Pair<Float, Float>, holdMs: Long = 0) {
        // Coordinates are taken within the window, because the events go to the window's root
        // view.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val root = view.rootView
        // Every event of the gesture shares this down time, as one pointer stream.
        val down = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0))
        // Advances the fake clock with the finger down, which lets long-press timers fire.
        if (holdMs > 0) looper.idleFor(Duration.ofMillis(holdMs))
        var time = SystemClock.uptimeMillis()
        // Each move is an offset from the starting point, not a step from the previous one. The
        // fold keeps the last offset, or (0, 0) when there are none. For a swipe the finger goes
        // to y-20, then y-60, and lifts at y-60.
        val (dx, dy) = moves.fold(0f to 0f) { _, move ->
            time += 10
            root.dispatchTouchEvent(MotionEvent.obtain(down, time, MotionEvent.ACTION_MOVE, x + move.first, y + move.second, 0))
            move
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, time + 10, MotionEvent.ACTION_UP, x + dx, y + dy, 0))
        // Runs whatever the touch handlers posted, such as click callbacks.
        looper.idle()
    }

    /**
     * A tap is a down and an up at the centre, with no hold and no move.
     */
    fun tap(view: View) = gesture(view)

    /**
     * An upward swipe: 20 px, then 60 px above the strip's centre.
     */
    fun swipe(strip: View) = gesture(strip, 0f to -20f, 0f to -60f)
}
