/*
 * Checks the three guide services GuideService, GuideBatteryService and OverlayGuideService. Each
 * is only created, not started. When overlays are allowed it shows a card whose text names the
 * setting to change. It then checks once a second for the permission it waits for. When that
 * permission appears, it stops itself and MainActivity is launched. After 30 failed checks it
 * stops without launching anything. Time moves only through seconds(), which advances the main
 * looper's clock and runs the checks that fall due.
 */
package ace.jun.simplecontrol.service

import ace.jun.simplecontrol.MainActivity
import ace.jun.simplecontrol.R
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.time.Duration

/** The guide services: the overlay card, and the once-a-second check for the permission they wait for. */
@RunWith(RobolectricTestRunner::class)
class GuideServiceTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    private fun overlays(): List<View> =
        (shadowOf(app.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views

    /**
     * Each simulated second lets exactly one periodic check run.
     */
    private fun seconds(n: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n))

    /**
     * True once the service has called stopSelf.
     */
    private fun stopped(service: Service) = shadowOf(service).isStoppedBySelf

    /** The app comes back (GuideUtils.onGuideFinished) through MainActivity. */
    private fun assertMainActivityBack() =
        assertEquals(ComponentName(app, MainActivity::class.java), shadowOf(app).nextStartedActivity.component)

    @Test
    fun accessibilityGuideShowsItsCardAndStopsOnceTheServiceIsOn() {
        ShadowSettings.setCanDrawOverlays(true)
        // Only create() is called, so the card and the first scheduled check both come from
        // onCreate.
        val controller = Robolectric.buildService(GuideService::class.java).create()
        val card = overlays().single()
        // The !! fails if the card layout has no view with this id.
        val text = card.findViewById<TextView>(R.id.tv_accSettingGuide_contents)!!.text.toString()
        assertEquals("Find Simple Control under Installed services and turn it on.", text)

        // One check with no accessibility service enabled keeps the service running.
        seconds(1)
        assertFalse(stopped(controller.get()))
        // The secure setting lists enabled services in ComponentName's flattened "package/class"
        // form, which the next check finds.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, AccService::class.java).flattenToString())
        seconds(1)
        assertTrue(stopped(controller.get()))
        assertMainActivityBack()
        controller.destroy()
        // The looper is idled before checking that destroy removed the card.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(overlays().isEmpty())
    }

    @Test
    fun accessibilityGuideGivesUpAfterItsThirtiethCheck() {
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.buildService(GuideService::class.java).create().get()
        // Twenty-nine failed checks still leave it running; the thirtieth makes it give up.
        seconds(29)
        assertFalse(stopped(service))
        seconds(1)
        assertTrue(stopped(service))
        // Giving up does not bring the app back.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun tappingTheCardClosesIt() {
        ShadowSettings.setCanDrawOverlays(true)
        val controller = Robolectric.buildService(GuideService::class.java).create()
        // A click on the card's root view removes the card and stops the service.
        overlays().single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(overlays().isEmpty())
        assertTrue(stopped(controller.get()))
        controller.destroy()
    }

    @Test
    fun withoutOverlayPermissionNoCardShowsButTheCheckStillRuns() {
        ShadowSettings.setCanDrawOverlays(false)
        val service = Robolectric.buildService(GuideService::class.java).create().get()
        assertTrue(overlays().isEmpty())
        // With no card shown, thirty seconds still end the service, so the checks run regardless
        // of the overlay.
        seconds(30)
        assertTrue(stopped(service))
    }

    @Test
    fun batteryGuideShowsItsCardAndStopsOnceTheAppIsExempt() {
        ShadowSettings.setCanDrawOverlays(true)
        val controller = Robolectric.buildService(GuideBatteryService::class.java).create()
        val text = overlays().single().findViewById<TextView>(R.id.tv_accSettingGuide_contents)!!.text.toString()
        assertEquals(app.getString(R.string.guide_battery_setting), text)
        seconds(1)
        assertFalse(stopped(controller.get()))
        // Robolectric's PowerManager shadow marks this package as exempt, which the next check
        // reads.
        shadowOf(app.getSystemService(Context.POWER_SERVICE) as PowerManager)
            .setIgnoringBatteryOptimizations(app.packageName, true)
        seconds(1)
        assertTrue(stopped(controller.get()))
        assertMainActivityBack()
    }

    @Test
    fun batteryGuideGivesUpAfterItsThirtiethCheck() {
        ShadowSettings.setCanDrawOverlays(true)
        val service = Robolectric.buildService(GuideBatteryService::class.java).create().get()
        seconds(29)
        assertFalse(stopped(service))
        seconds(1)
        assertTrue(stopped(service))
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun overlayGuideStopsOnceOverlaysAreAllowed() {
        // The overlay guide waits for the overlay permission itself, so it starts denied.
        ShadowSettings.setCanDrawOverlays(false)
        val service = Robolectric.buildService(OverlayGuideService::class.java).create().get()
        seconds(1)
        assertFalse(stopped(service))
        ShadowSettings.setCanDrawOverlays(true)
        seconds(1)
        assertTrue(stopped(service))
        assertMainActivityBack()
    }

    @Test
    fun overlayGuideGivesUpAfterItsThirtiethCheck() {
        ShadowSettings.setCanDrawOverlays(false)
        val service = Robolectric.buildService(OverlayGuideService::class.java).create().get()
        seconds(29)
        assertFalse(stopped(service))
        seconds(1)
        assertTrue(stopped(service))
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
