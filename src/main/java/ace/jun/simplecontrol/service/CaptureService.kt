/*
 * Takes a screenshot through the media projection stored on TakeScreenActivity, flashes it as a
 * full-screen overlay and posts a notification that opens the saved image. onStartCommand collects
 * the flow from ScreenCaptureListener.startCapture on a main-thread scope, and each emitted uri
 * and file name goes first to showCapture, then to showNotification. showCapture schedules
 * stopSelf half a second later. onDestroy then stops the projection, releases the capture's
 * virtual display, clears the shared projection field, removes the overlay and cancels the scope.
 */
package ace.jun.simplecontrol.service

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.util.TakeScreenActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.provider.MediaStore
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import app.support.ScreenCaptureListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.overlay.OverlayUtils

class CaptureService : Service() {

    companion object {
        private const val CHANNEL_ID = "SimpleCapture"
        private const val CHANNEL_NAME = "SimpleCapture Notification"
        /**
         * A fixed id, so each new screenshot notification replaces the previous one instead of
         * stacking.
         */
        private const val NOTIFICATION_ID = 10

        /**
         * Callers must set this action on the start intent for onStartCommand to begin a capture.
         */
        const val CAPTURE_ACTION = "capture"
    }

    /**
     * The Main dispatcher keeps collection, overlay work and the delayed stopSelf on the UI
     * thread; onDestroy cancels this scope.
     */
    private var scope = CoroutineScope(Dispatchers.Main)
    /**
     * Built with this service at construction; onDestroy releases and nulls its virtualDisplay and
     * imageReader fields directly.
     */
    private val capture = ScreenCaptureListener(this)

    private val imageView by lazy {
        ImageView(applicationContext)
    }

    /**
     * Created on first use, with the image view as its only child; showCapture and onDestroy pass
     * this same instance to OverlayUtils, so the view removed is the one that was added.
     */
    private val overlayLayout by lazy {
        FrameLayout(applicationContext).apply {
            addView(imageView, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            ))
        }
    }

    /**
     * Started-only service; binding is not supported.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    /**
     * The block runs only for its side effects. The result is always START_STICKY. A missing
     * intent, any other action, or no projection stops the service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int) = START_STICKY.apply {
        intent?.let {
            when (it.action) {
                CAPTURE_ACTION -> {
                    // The projection is read from a static field on TakeScreenActivity; with no
                    // projection there is nothing to capture from.
                    TakeScreenActivity.projection?.let { p ->
                        scope.launch {
                            // Each pair emitted by the flow yields one overlay flash and then one
                            // notification, in that order.
                            capture.startCapture(this@CaptureService, p).collect { (uri, fileName) ->
                                showCapture(uri)
                                showNotification(uri, fileName)
                            }
                        }
                    } ?: stopSelf()
                }
                else -> stopSelf()
            }

        } ?: stopSelf()
    }

    private fun showCapture(imageUri: Uri) {
        // Without overlay permission no window can be added, so the service is asked to stop;
        // stopSelf returns at once, so showNotification still runs for this capture.
        if (!OverlayUtils.canDrawOverlays(this@CaptureService)) {
            stopSelf()
            return
        }
        imageView.setImageURI(imageUri)

        val params = WindowManager.LayoutParams().apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
            gravity = Gravity.CENTER
            format = PixelFormat.TRANSLUCENT
            // The flash never takes focus or touches from the screen beneath, and LAYOUT_IN_SCREEN
            // lets it span the whole screen area.
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            type = OverlayUtils.getOverlayType()
        }
        OverlayUtils.addView(this@CaptureService, overlayLayout, params)

        // 애니메이션
        val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.capture_anim)
        imageView.startAnimation(animation)

        // Gives the animation half a second before stopSelf leads to onDestroy, which removes the
        // overlay and cancels this scope, ending any further collection.
        scope.launch {
            delay(500L)
            stopSelf()
        }
    }

    private fun showNotification(imageUri: Uri, desc: String) {
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = CHANNEL_ID

        //알림 클릭했을 때, 이미지 열리게
        val snapshotIntent = Intent(Intent.ACTION_VIEW, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            // setDataAndType replaces the content URI passed to the constructor, so the viewer
            // opens the captured image itself.
            setDataAndType(imageUri, "image/*")
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }

        val pendingIntent = run {
            // FLAG_IMMUTABLE exists from API 23 and is added there; Android 12 and later reject a
            // PendingIntent without a mutability flag.
            val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }

            TaskStackBuilder.create(this).run {
                addNextIntent(snapshotIntent)
                getPendingIntent(0, flags)
            }
        }

        // Channels are required from API 26; creating one that already exists does not reset the
        // user's settings, so calling this on every capture is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(channelId, CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT)
            nm.createNotificationChannel(channel)
        }

        val builder = NotificationCompat.Builder(baseContext, channelId)
        with(builder) {
            setSmallIcon(R.drawable.ic_capture)
            setContentTitle(resources.getText(R.string.noti_save_screenshot))
            // The Pictures/ prefix is added here to the file name from the flow; it is not read
            // from the uri.
            setContentText("Pictures/$desc")
            setContentIntent(pendingIntent)
            setAutoCancel(true)
            setWhen(System.currentTimeMillis())
        }
        nm.notify(NOTIFICATION_ID, builder.build())
    }

    /**
     * After the projection is stopped and nulled, a later CAPTURE_ACTION stops the service at once
     * unless TakeScreenActivity.projection is set again.
     */
    override fun onDestroy() {
        super.onDestroy()
        TakeScreenActivity.projection?.stop()
        capture.virtualDisplay?.release()
        capture.virtualDisplay = null
        capture.imageReader = null
        TakeScreenActivity.projection = null
        OverlayUtils.removeView(this@CaptureService, overlayLayout)
        // Cancelled last, so the collection and any pending delayed stopSelf end once the overlay
        // and projection are already released.
        scope.cancel()
    }
}
