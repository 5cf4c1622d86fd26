/*
 * Drives TakeScreenActivity under Robolectric through its permission-then-consent flow. Each test
 * checks what the flow leaves behind: the static mediaProjection, the service it starts and
 * whether the activity is finishing. Each test builds a fresh activity with start() and answers
 * the storage permission request, the capture consent, or both. Answers to the consent go through
 * answerConsent, and the shadow application's started-service queue is read afterwards. The static
 * mediaProjection outlives a test, so clearProjection resets it after every one.
 */
package ace.jun.simplecontrol.util

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.service.CaptureService
import ace.jun.simplecontrol.service.ProjectionToken
import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.pm.PackageManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** TakeScreenActivity: storage permission, then screen-capture consent, then CaptureService. */
@RunWith(RobolectricTestRunner::class)
class TakeScreenActivityTest {
    /**
     * Read through a getter, so each access fetches the application Robolectric set up for the
     * running test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @After
    fun clearProjection() {
        // The field is static on TakeScreenActivity, so a projection set by one test would
        // otherwise make a later test's assertNull fail.
        TakeScreenActivity.mediaProjection = null
    }

    private fun start() = Robolectric.buildActivity(TakeScreenActivity::class.java).setup().get()

    /** Answers the screen-capture consent dialog the activity opened (request 1). */
    private fun answerConsent(activity: TakeScreenActivity, resultCode: Int, data: android.content.Intent?) {
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1, request.requestCode)
        // Feeding the result back through the shadow calls the activity's onActivityResult as if
        // the consent dialog had returned.
        shadowOf(activity).receiveResult(request.intent, resultCode, data)
    }

    @Test
    fun storageThenConsentStartsTheCapture() {
        val activity = start()
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(4596, asked.requestCode)
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions.single())
        // The callback is called directly because Robolectric shows no permission dialog; the
        // granted result is what leads the activity on to ask for consent.
        activity.onRequestPermissionsResult(4596, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))

        answerConsent(activity, Activity.RESULT_OK, ProjectionToken().consent())
        assertNotNull(TakeScreenActivity.mediaProjection)
        val service = shadowOf(app).nextStartedService
        assertEquals(ComponentName(app, CaptureService::class.java), service.component)
        assertEquals("capture", service.action)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedConsentShowsPermissionRequired() {
        // Granting storage beforehand lets start() go straight to the consent request, so
        // answerConsent finds request 1 without a permission step.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val activity = start()
        answerConsent(activity, Activity.RESULT_CANCELED, null)
        assertEquals(app.getString(R.string.permission_required), ShadowToast.getTextOfLatestToast())
        assertNull(TakeScreenActivity.mediaProjection)
        assertNull(shadowOf(app).nextStartedService)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun refusedStorageShowsPermissionRequiredAndAsksNoConsent() {
        val activity = start()
        activity.onRequestPermissionsResult(4596, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.permission_required), ShadowToast.getTextOfLatestToast())
        // Drains every activity-for-result the activity started; generateSequence stops at the
        // first null, so the check passes only when none of them had request code 1.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivityForResult }.none { it.requestCode == 1 })
        assertTrue(activity.isFinishing)
    }
}
