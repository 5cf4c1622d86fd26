/*
 * Checks that the "capture" command saves one screen frame as a PNG through MediaStore, shows a
 * preview overlay, posts a notification and stops itself, using a MediaProjection built from
 * ProjectionToken. Each test puts that projection into the static TakeScreenActivity.projection
 * before starting the service, and clearProjection empties it afterwards. Because no real frame
 * arrives, deliverFrame reaches into the service's private capture listener and hands it a bitmap.
 * The content resolver's output stream for the first image uri is redirected into png, so the
 * saved bytes can be checked.
 */
package ace.jun.simplecontrol.service

import ace.jun.simplecontrol.util.TakeScreenActivity
import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.display.DisplayManager
import android.media.projection.IMediaProjection
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import app.support.ScreenCaptureListener
import org.junit.After
import org.junit.Before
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
import java.io.ByteArrayOutputStream
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Stand-in for the system's screen-capture token (Robolectric has no MediaProjection service): the
 * consent result carries it, and MediaProjectionManager turns it into a real MediaProjection. It
 * only records stop().
 */
internal class ProjectionToken {
    /**
     * Only the proxy's stop branch sets this; the first test reads it after destroy to show the
     * service stopped its projection.
     */
    var stopped = false
    private val binder = Binder()

    init {
        // A dynamic proxy answers every IMediaProjection call. Boolean methods get true and int
        // methods get 0 because a proxy that returns null for a primitive return type throws.
        val impl = Proxy.newProxyInstance(IMediaProjection::class.java.classLoader, arrayOf(IMediaProjection::class.java)) { _, m, _ ->
            when {
                m.name == "stop" -> { stopped = true; null }
                // Hands back the same Binder the proxy is attached to, so the interface and its
                // binder point at each other.
                m.name == "asBinder" -> binder
                m.returnType == Boolean::class.javaPrimitiveType -> true
                m.returnType == Int::class.javaPrimitiveType -> 0
                else -> null
            }
        } as IMediaProjection
        // The descriptor must match the interface's own, or queryLocalInterface on this binder
        // would not return impl in-process.
        binder.attachInterface(impl, "android.media.projection.IMediaProjection")
    }

    /** The data of the consent dialog's RESULT_OK. */
    fun consent(): Intent = Intent().putExtra(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, binder)

    /**
     * Goes through the real MediaProjectionManager with RESULT_OK and the consent Intent. The !!
     * fails the test if the manager is missing.
     */
    fun projection(context: Context): MediaProjection =
        context.getSystemService(MediaProjectionManager::class.java)!!.getMediaProjection(Activity.RESULT_OK, consent())
}

/** CaptureService: the "capture" command saves the screen, shows the preview and posts the notification. */
@RunWith(RobolectricTestRunner::class)
class CaptureServiceTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance per test, so each test gets its own token with stopped
     * starting false.
     */
    private val token = ProjectionToken()

    /**
     * The projection is static and would otherwise leak into later tests, such as the one that
     * expects no projection.
     */
    @After
    fun clearProjection() {
        TakeScreenActivity.projection = null
    }

    /**
     * These are the views added through WindowManager; the preview is the only one expected.
     */
    private fun overlays(): List<View> =
        (shadowOf(app.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views

    /** The projection's virtual display mirroring the screen. */
    private fun mirrors() = app.getSystemService(DisplayManager::class.java)!!.displays.any { it.name == "SimpleCapture" }

    /**
     * Returns the notification posted with id 10, or null if none was posted.
     */
    private fun notification(): Notification? =
        shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(10)

    /**
     * Starts with startId 1, then idles the main looper so work the service posted during start
     * runs before any assertions.
     */
    private fun startCapture() = Robolectric.buildService(CaptureService::class.java, Intent().setAction("capture"))
        .create().startCommand(0, 1).also { shadowOf(Looper.getMainLooper()).idle() }

    /** The virtual display's first frame (Robolectric's ImageReader gives no image planes), handed to the listener. */
    private fun deliverFrame(service: CaptureService) {
        // Reads the private field "capture" by reflection.
        val capture = CaptureService::class.java.getDeclaredField("capture").apply { isAccessible = true }.get(service) as ScreenCaptureListener
        // The !! needs the service to have set bitmapCallback during start, so this must come
        // after startCapture.
        capture.bitmapCallback!!.invoke(Bitmap.createBitmap(32, 64, Bitmap.Config.ARGB_8888))
        // Runs whatever the callback posted: the save, the preview and the notification.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)
    /**
     * Collects the bytes the service writes; a size above 0 shows a file was written.
     */
    private val png = ByteArrayOutputStream()

    /** MediaStore's stand-in: Robolectric numbers the service's first insert 1, and its file content lands in png. */
    @Before
    fun storage() {
        // Makes openOutputStream on uri write into png.
        shadowOf(app.contentResolver).registerOutputStream(uri, png)
    }

    @Test
    fun captureSavesTheScreenUnderPicturesShowsThePreviewAndNotifies() {
        ShadowSettings.setCanDrawOverlays(true)
        TakeScreenActivity.projection = token.projection(app)
        val resolver = shadowOf(app.contentResolver)

        val controller = startCapture()
        // The virtual display already exists before any frame arrives.
        assertTrue(mirrors())
        deliverFrame(controller.get())

        // single() also asserts that exactly one image was inserted.
        val saved = resolver.insertStatements.single().contentValues
        assertEquals("Pictures", saved.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
        assertEquals("image/png", saved.getAsString(MediaStore.Images.Media.MIME_TYPE))
        // The same name must show up in the notification text as "Pictures/<name>".
        val name = saved.getAsString(MediaStore.Images.Media.DISPLAY_NAME)
        assertTrue(png.size() > 0)

        val preview = overlays().single() as FrameLayout
        assertTrue(preview.getChildAt(0) is ImageView)

        val posted = notification()!!
        assertEquals("SimpleCapture", posted.channelId)
        assertEquals("Pictures/$name", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        // The last intent the PendingIntent wraps is what a tap would send.
        val open = shadowOf(posted.contentIntent).savedIntents.last()
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals(uri, open.data)

        // Advances the clock 500 ms, after which the service has called stopSelf.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        // Destroy releases everything: the projection is stopped, the display is gone, the static
        // is cleared and the overlay is removed.
        controller.destroy()
        assertTrue(token.stopped)
        assertFalse(mirrors())
        assertNull(TakeScreenActivity.projection)
        assertTrue(overlays().isEmpty())
    }

    @Test
    fun withoutOverlayPermissionTheScreenIsStillSavedAndNotified() {
        ShadowSettings.setCanDrawOverlays(false)
        TakeScreenActivity.projection = token.projection(app)
        val controller = startCapture()
        deliverFrame(controller.get())
        // Without overlay permission there is no preview, but saving, notifying and stopping still
        // happen.
        assertTrue(overlays().isEmpty())
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertTrue(png.size() > 0)
        assertEquals("SimpleCapture", notification()!!.channelId)
    }

    @Test
    fun withoutAProjectionTheServiceStopsAtOnce() {
        // clearProjection left the projection null, so the command stops the service before any
        // notification.
        val controller = startCapture()
        assertTrue(shadowOf(controller.get()).isStoppedBySelf)
        assertNull(notification())
    }
}
