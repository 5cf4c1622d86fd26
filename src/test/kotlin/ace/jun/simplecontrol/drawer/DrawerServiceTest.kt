/*
 * Drives the drawer overlay service end to end under Robolectric. A real accessibility service
 * runs the APP_DRAWER command, the started-service intent it records is handed to a built
 * DrawerService, and the assertions read the rows out of the RecyclerView's laid-out view holders.
 * Each test begins with two fake launcher apps installed and overlay permission granted. Each ends
 * by closing and clearing the drawer database singleton. The database and list work finish on
 * other threads, so helpers poll the paused main looper until the expected rows appear. Later
 * steps change the package manager and resend start commands to the same controller to reach the
 * fallbacks and the show/hide toggle.
 */
package ace.jun.simplecontrol.drawer

import ace.jun.simplecontrol.SimpleControl
import ace.jun.simplecontrol.service.AccService
import android.app.ActivityManager
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.control.ApplicationComponent
import app.databinding.DrawerBindingImpl
import app.drawer.DrawerAdapter
import command.startCommand
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowPausedLooper
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The app drawer overlay, opened by the APP_DRAWER command. */
@RunWith(RobolectricTestRunner::class)
class DrawerServiceTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use fetches the shadow of the application's package manager, where the
     * fake activities and intent filters are registered.
     */
    private val pm get() = shadowOf(app.packageManager)

    @Before
    fun setUp() {
        // Without this the service stops itself (see
        // withoutOverlayPermissionTheServiceStopsItself), so every other test depends on it.
        ShadowSettings.setCanDrawOverlays(true)
        // Installed in reverse order, so a list sorted by label (Alpha before Zeta) proves the
        // drawer sorts rather than keeping install order.
        install("com.example.zeta", "Zeta")
        install("com.example.alpha", "Alpha")
    }

    @After
    fun tearDown() {
        // The in-memory database is a process-wide singleton; each test starts with an empty one.
        DrawerDatabase.instance?.close()
        // Closing alone would leave the closed instance in the field; nulling it lets the next
        // test's service get a new, empty database.
        DrawerDatabase.instance = null
    }

    /**
     * The drawer lists activities with a MAIN/LAUNCHER filter, so both the activity and that
     * filter are registered. The label becomes the row title. The activity defaults to the package
     * plus ".Main", e.g. com.example.zeta.Main.
     */
    private fun install(pkg: String, label: String, activity: String = "$pkg.Main") {
        val cn = ComponentName(pkg, activity)
        pm.addActivityIfNotPresent(cn).nonLocalizedLabel = label
        pm.addIntentFilterForActivity(cn, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    private fun uninstall(pkg: String, activity: String = "$pkg.Main") {
        // The filter is cleared before the package is removed, so the activity also stops
        // answering launcher queries.
        pm.clearIntentFilterForActivity(ComponentName(pkg, activity))
        pm.removePackage(pkg)
    }

    /** Runs the main looper until [done], waiting for the database and list work of other threads. */
    private fun settle(done: () -> Boolean) {
        // The cast is needed because poll is a ShadowPausedLooper method.
        val main = shadowOf(Looper.getMainLooper()) as ShadowPausedLooper
        // At most 100 rounds. Each round advances the fake clock 100 ms and then waits up to 100
        // ms of real time for a message from a worker thread. This helper returns without failing
        // when done never holds, so callers assert the outcome themselves.
        repeat(100) {
            main.idleFor(Duration.ofMillis(100))
            if (done()) return
            main.poll(100)
        }
    }

    /** The accessibility service runs APP_DRAWER; the drawer service starts with the intent it sent. */
    private fun openDrawer(apps: Int = 3): ServiceController<DrawerService> {
        // Only created, never connected, because startCommand is handed the service instance
        // directly.
        val acc = Robolectric.buildService(AccService::class.java).create().get()
        // startCommand suspends, hence runBlocking on the test thread.
        runBlocking { startCommand(acc, "APP_DRAWER") }
        // nextStartedService removes the intent from the recorded queue, so later reads see only
        // newer starts.
        val intent = shadowOf(app).nextStartedService
        assertEquals(ComponentName(app, DrawerService::class.java), intent.component)
        assertTrue(intent.getBooleanExtra("show", false))
        // Robolectric only records startService and never delivers it, so the recorded intent is
        // passed in by hand with flags 0 and start id 1.
        val controller = Robolectric.buildService(DrawerService::class.java, intent).create().startCommand(0, 1)
        // The default of 3 rows is the two fake apps plus this app's own launcher activity.
        settle { titles(controller.get()).size == apps }
        return controller
    }

    private fun holders(service: DrawerService): List<DrawerAdapter.ItemViewHolder> {
        val list = service.binding.commandList
        // findViewHolderForAdapterPosition gives null for positions not laid out, and mapNotNull
        // drops those. A null adapter counts as zero items, which gives an empty list while the
        // list is still loading.
        return (0 until (service.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) as? DrawerAdapter.ItemViewHolder }
    }

    private fun titles(service: DrawerService) = holders(service).map { it.binding.titleText.text.toString() }

    /**
     * first throws NoSuchElementException when no laid-out row has that title, which fails the
     * test.
     */
    private fun row(service: DrawerService, title: String) = holders(service).first { it.binding.titleText.text.toString() == title }.itemView

    private fun restart(controller: ServiceController<DrawerService>, show: Boolean?) {
        // Every restart reuses start id 2. When show is null the extra is left out entirely, so
        // the service sees no show value.
        controller.withIntent(Intent(app, DrawerService::class.java).apply { if (show != null) putExtra("show", show) }).startCommand(0, 2)
        // Runs the main looper so that the dialog's show or dismiss has taken effect before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun appDrawerCommandShowsTheLauncherAppsSortedByNameInFourColumns() {
        val service = openDrawer().get()
        assertTrue(service.dialog!!.isShowing)
        // The app's own start screen is a launcher activity too.
        assertEquals(listOf("Alpha", "Simple Control", "Zeta"), titles(service))
        assertEquals(4, (service.binding.commandList.layoutManager as GridLayoutManager).spanCount)
        // The binding's generated field for an id-less view; the drawer keeps it hidden.
        assertEquals(View.GONE, (service.binding as DrawerBindingImpl).mboundView2.visibility)
        // Injected by the app's DI component, which builds the in-memory database.
        assertSame(((app as SimpleControl).get() as ApplicationComponent).drawerRepositoryProvider.get(), service.drawerRepository)
        assertSame(DrawerDatabase.instance!!.drawerDao(), service.drawerRepository.repository)

        // The span count follows the orientation: 4 columns in portrait, 7 in landscape,
        // recomputed on a configuration change.
        service.onConfigurationChanged(Configuration().apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertEquals(7, (service.binding.commandList.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    @Config(qualifiers = "land")
    fun inLandscapeTheDrawerOpensWithSevenColumns() {
        val service = openDrawer().get()
        // The land qualifier makes the service start in landscape, so 7 columns appear without any
        // configuration change.
        assertEquals(7, (service.binding.commandList.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun tappingAnAppLaunchesItsComponentAndClosesTheDrawer() {
        val service = openDrawer().get()
        row(service, "Zeta").performClick()
        // checkActivities is off here, so the start is recorded even though nothing resolves the
        // fake component.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(ComponentName("com.example.zeta", "com.example.zeta.Main"), started.component)
        assertEquals(Intent.ACTION_MAIN, started.action)
        assertTrue(started.hasCategory(Intent.CATEGORY_LAUNCHER))
        // The whole flag word is compared, so adding or dropping any flag in the launch intent
        // breaks this.
        assertEquals(0x13200000, started.flags)
        assertFalse(service.dialog!!.isShowing)
    }

    @Test
    fun aTapFallsBackToTheLaunchIntentThenTheMarketThenAToast() {
        install("com.example.moved", "Moved")
        val controller = openDrawer(4)
        val service = controller.get()
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. That exception is what drives the service's fallbacks.
        shadowOf(app).checkActivities(true)
        // The listed activity is gone, but the package still has another launcher activity.
        pm.clearIntentFilterForActivity(ComponentName("com.example.moved", "com.example.moved.Main"))
        pm.removeActivity(ComponentName("com.example.moved", "com.example.moved.Main"))
        install("com.example.moved", "Moved", "com.example.moved.Other")
        row(service, "Moved").performClick()
        // The stored component no longer resolves, so the package's launch intent is used, and it
        // now points at Other.
        assertEquals(ComponentName("com.example.moved", "com.example.moved.Other"), shadowOf(app).nextStartedActivity.component)
        assertFalse(service.dialog!!.isShowing)

        // Package gone and no market app: a toast.
        uninstall("com.example.zeta")
        // show=true reopens the drawer that the tap closed. No package broadcast was sent, so the
        // Zeta row is still listed.
        restart(controller, true)
        row(service, "Zeta").performClick()
        assertEquals("The device does not support this feature.", ShadowToast.getTextOfLatestToast())
        // The component, the launch intent and the market page all failed, so nothing was started
        // and only the toast remains.
        assertNull(shadowOf(app).nextStartedActivity)
        assertFalse(service.dialog!!.isShowing)

        // Package gone, with a market app: its page.
        uninstall("com.example.alpha")
        val market = ComponentName("com.example.market", "com.example.market.Details")
        pm.addActivityIfNotPresent(market)
        // Only a VIEW filter with the DEFAULT category and the market scheme lets the service's
        // market intent resolve.
        pm.addIntentFilterForActivity(market, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market") })
        restart(controller, true)
        row(service, "Alpha").performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        // The page is the market scheme's details path with the package as id.
        assertEquals(Uri.parse("market://details?id=com.example.alpha"), started.data)
        assertFalse(service.dialog!!.isShowing)
    }

    @Test
    fun aLongPressOpensTheAppDetailsWithTheAppListAsFallback() {
        val controller = openDrawer()
        val service = controller.get()
        // performLongClick returns true only when a long-click listener consumed the event.
        assertTrue(row(service, "Alpha").performLongClick())
        val started = shadowOf(app).nextStartedActivity
        // Activity checking is still off at this point, so the details intent is recorded even
        // though nothing handles it.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.action)
        assertEquals(Uri.parse("package:com.example.alpha"), started.data)
        assertFalse(service.dialog!!.isShowing)

        // Without a details screen the application list opens; without either, a toast.
        shadowOf(app).checkActivities(true)
        // A fake settings screen for the application list. The details intent still has no
        // handler, so it throws and this one is tried next.
        val list = ComponentName("com.android.settings", "com.android.settings.Apps")
        pm.addActivityIfNotPresent(list)
        pm.addIntentFilterForActivity(list, IntentFilter(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        restart(controller, true)
        row(service, "Zeta").performLongClick()
        assertEquals(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS, shadowOf(app).nextStartedActivity.action)
        assertFalse(service.dialog!!.isShowing)

        // With both settings screens gone, the long press can only end in the toast.
        uninstall("com.android.settings", "com.android.settings.Apps")
        restart(controller, true)
        row(service, "Zeta").performLongClick()
        assertEquals("The device does not support this feature.", ShadowToast.getTextOfLatestToast())
        assertFalse(service.dialog!!.isShowing)
    }

    @Test
    fun theCloseButtonShowFalseAndASecondShowHideTheDrawer() {
        val controller = openDrawer()
        val service = controller.get()
        // The service stays alive after this, so later restarts reach the same instance and its
        // dialog.
        service.binding.closeButton.performClick()
        assertFalse(service.dialog!!.isShowing)

        // show=true toggles; a null intent changes nothing; show=false (or none) hides.
        restart(controller, true)
        assertTrue(service.dialog!!.isShowing)
        // Called directly with a null intent: the service returns START_STICKY and leaves the
        // dialog as it was.
        assertEquals(Service.START_STICKY, service.onStartCommand(null, 0, 3))
        assertTrue(service.dialog!!.isShowing)
        // A second show=true while the dialog is visible hides it; show=true toggles.
        restart(controller, true)
        assertFalse(service.dialog!!.isShowing)
        restart(controller, true)
        restart(controller, false)
        assertFalse(service.dialog!!.isShowing)
        restart(controller, true)
        // A missing extra acts like show=false.
        restart(controller, null)
        assertFalse(service.dialog!!.isShowing)
    }

    @Test
    fun anotherCommandSendsShowFalseToARunningDrawer() {
        val controller = openDrawer()
        // The accessibility service reads the running-services list. With DrawerService listed as
        // running, any other command sends the drawer a hide intent.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(ActivityManager.RunningServiceInfo().apply {
            service = ComponentName(app, DrawerService::class.java)
        }))
        val acc = Robolectric.buildService(AccService::class.java).create().get()
        runBlocking { startCommand(acc, "BACK") }
        // The sequence ends at the first null, so it drains every recorded start. last keeps the
        // newest intent addressed to DrawerService and throws if there is none.
        val hide = generateSequence { shadowOf(app).nextStartedService }.last { it.component?.className == DrawerService::class.java.name }
        assertFalse(hide.getBooleanExtra("show", true))
        // Delivered by hand to the same controller, as Robolectric does not route startService to
        // it.
        controller.withIntent(hide).startCommand(0, 2)
        assertFalse(controller.get().dialog!!.isShowing)
    }

    @Test
    fun withoutOverlayPermissionTheServiceStopsItself() {
        ShadowSettings.setCanDrawOverlays(false)
        // Built without the accessibility service; the intent has no component because it is
        // passed straight to the controller.
        val controller = Robolectric.buildService(DrawerService::class.java, Intent().putExtra("show", true)).create().startCommand(0, 1)
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertNull(controller.get().dialog)
        controller.destroy()
    }

    @Test
    fun packageBroadcastsRemoveAndAddApps() {
        val service = openDrawer().get()
        uninstall("com.example.alpha")
        // The receiver runs on the main looper, so settle both delivers the broadcast and waits
        // for the reload it starts.
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.alpha")))
        settle { titles(service) == listOf("Simple Control", "Zeta") }
        // Checked again because settle gives up without failing.
        assertEquals(listOf("Simple Control", "Zeta"), titles(service))

        // An update (REMOVED with EXTRA_REPLACING, the package briefly gone) keeps the row; an install adds one.
        uninstall("com.example.zeta")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.zeta")).putExtra(Intent.EXTRA_REPLACING, true))
        install("com.example.beta", "Beta")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.beta")))
        // Three rows: the new Beta, this app, and Zeta, which stays despite being uninstalled
        // because the removal carried EXTRA_REPLACING.
        settle { titles(service).size == 3 }
        assertEquals(listOf("Beta", "Simple Control", "Zeta"), titles(service))
    }
}
