/*
 * Robolectric tests that run MainActivity to resumed under three permission states: overlay
 * drawing denied, overlay granted with the accessibility service off, and both granted. Each test
 * sets the shadow overlay permission, writes the ENABLED_ACCESSIBILITY_SERVICES secure setting
 * where needed, and builds a fresh activity with start. The checks read the shadow's queues of
 * started activities and services, the latest dialog, the fragment managers and whether the
 * activity is finishing. ShadowLooper.idleMainLooper runs posted work before results that arrive
 * through the main looper are checked.
 */
package ace.jun.simplecontrol

import ace.jun.simplecontrol.service.AccService
import ace.jun.simplecontrol.service.GuideService
import ace.jun.simplecontrol.service.OverlayGuideService
import android.app.Application
import android.content.ComponentName
import android.content.DialogInterface
import android.net.Uri
import android.provider.Settings
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import app.dialog.QuitDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSettings

/** MainActivity's three start screens, as the app starts them. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /**
     * setup drives the new activity through create, start and resume, so each assertion sees the
     * first screen as shown.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Stores the flattened AccService name as the whole list;
     * ServiceHelper.isAccessibilityServiceEnabled splits on ':' and unflattens each entry, so this
     * one entry counts as enabled.
     */
    private fun enableAccessibilityService() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, AccService::class.java).flattenToString())
    }

    @Test
    fun withoutOverlayPermissionTheButtonStartsTheGuideAndOpensTheSettings() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = start()
        assertTrue(app is SimpleControl)
        val button = activity.findViewById<Button>(R.id.mbt_set)!!
        assertNotNull(activity.findViewById(R.id.mtv_title))
        button.performClick()
        // nextStartedActivity removes the intent from the queue, so each intent is checked only
        // once.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, started.action)
        // The settings screen is opened for this package, as a "package:" URI.
        assertEquals(Uri.parse("package:" + app.packageName), started.data)
        // The overlay guide service starts together with the settings screen, and the activity
        // then finishes.
        assertEquals(ComponentName(app, OverlayGuideService::class.java), shadowOf(activity).nextStartedService.component)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withOverlaysButNoAccessibilityTheGuideAndItsDialogShow() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // Not cancelable, so only its buttons close it.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the dismissal posted by the click run before isShowing is read.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isShowing)
        assertFalse(activity.isFinishing)

        // After the positive button, the main button leads to the accessibility settings and
        // starts GuideService instead of the overlay guide.
        activity.findViewById<Button>(R.id.mbt_set)!!.performClick()
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        assertEquals(ComponentName(app, GuideService::class.java), shadowOf(activity).nextStartedService.component)
    }

    @Test
    fun cancellingTheAccessibilityDialogExits() {
        ShadowSettings.setCanDrawOverlays(true)
        val activity = start()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The finish caused by the negative button runs on the looper before isFinishing is
        // checked.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun withBothGrantedTheMainScreenShowsAndBackAsksToQuit() {
        ShadowSettings.setCanDrawOverlays(true)
        enableAccessibilityService()
        val activity = start()
        assertNotNull(activity.findViewById(R.id.nav_host))
        // The main screen is the primary navigation fragment in the nav host's child manager.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment is MainFragment)
        activity.onBackPressed()
        // The quit dialog is added by a fragment transaction that commits only once the looper
        // runs.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.any { it is QuitDialogFragment })
    }
}
