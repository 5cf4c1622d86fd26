/*
 * Takes one screenshot from a MediaProjection and stores it as a PNG in the shared Pictures
 * collection. startCapture builds an ImageReader and a mirroring virtual display inside a
 * callbackFlow and installs bitmapCallback. Frames reach onImageAvailable, which crops each frame
 * into a Bitmap and passes it to that callback; the callback saves the image, emits the result and
 * closes the flow. The awaitClose block clears virtualDisplay, bitmapCallback and imageReader
 * again.
 */
package app.support

import ace.jun.simplecontrol.service.CaptureService
import ace.jun.simplecontrol.util.getWindowManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.util.DisplayMetrics
import java.nio.ByteBuffer
import android.content.ContentValues
import android.graphics.PixelFormat
import android.hardware.display.DisplayManager
import android.media.projection.MediaProjection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ScreenCaptureListener constructor(private val context: Context) : ImageReader.OnImageAvailableListener {

    private val windowManagerLazy = lazy { context.getWindowManager() }
    val windowManager by windowManagerLazy
    var virtualDisplay: VirtualDisplay? = null
    var bitmapCallback: ((Bitmap) -> Unit)? = null
    var imageReader: ImageReader? = null

    /**
     * Mirrors the screen into an ImageReader through the projection; the first frame is saved as a
     * PNG under Pictures and emitted as (uri, file name), then the capture ends.
     */
    fun startCapture(context: Context, projection: MediaProjection): Flow<Pair<Uri, String>> = callbackFlow {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealMetrics(metrics)
        val handler = Handler(Looper.getMainLooper())
        // The reader is sized to the real screen and uses RGBA_8888, which matches the ARGB_8888
        // bitmap filled from it later; it holds at most 2 images.
        val reader = ImageReader.newInstance(metrics.widthPixels, metrics.heightPixels, PixelFormat.RGBA_8888, 2)
        imageReader = reader
        // This runs once: it detaches the listener and clears itself before saving, so later
        // frames cannot save again. A failed save emits nothing, and the flow still closes.
        bitmapCallback = { bitmap ->
            reader.setOnImageAvailableListener(null, null)
            bitmapCallback = null
            saveBitmap(context, bitmap)?.let { trySend(it) }
            close()
        }
        reader.setOnImageAvailableListener(this@ScreenCaptureListener, handler)
        // Android 14 refuses a virtual display before a callback is registered; a stopped
        // projection ends the capture.
        val stopCallback = object : MediaProjection.Callback() {
            override fun onStop() { close() }
        }
        projection.registerCallback(stopCallback, handler)
        // The auto-mirror flag shows the default screen's content on the reader's surface, and
        // frames start arriving after this call.
        virtualDisplay = projection.createVirtualDisplay(
            "SimpleCapture", metrics.widthPixels, metrics.heightPixels, metrics.densityDpi,
            DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR, reader.surface, null, handler
        )
        awaitClose {
            projection.unregisterCallback(stopCallback)
            reader.setOnImageAvailableListener(null, null)
            bitmapCallback = null
            virtualDisplay?.release()
            virtualDisplay = null
            reader.close()
            imageReader = null
        }
    }

    /**
     * Writes the bitmap to Pictures/Screenshot_<time>.png through MediaStore; null on failure.
     */
    fun saveBitmap(context: Context, bitmap: Bitmap): Pair<Uri, String>? = runCatching {
        // The name has one-second resolution, so two saves within the same second get the same
        // display name.
        val fileName = "Screenshot_" + SimpleDateFormat("yyyyMMdd-HHmmss", Locale.US).format(Date()) + ".png"
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        // From Android 10 the folder is given as RELATIVE_PATH; earlier versions need the absolute
        // path in DATA, with the folder created first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        } else {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
            @Suppress("DEPRECATION")
            values.put(MediaStore.Images.Media.DATA, File(dir, fileName).absolutePath)
        }
        val resolver = context.contentResolver
        // A null uri or a null stream throws inside runCatching, which turns it into the null
        // result.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        resolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        uri to fileName
    }.getOrNull()

    override fun onImageAvailable(reader: ImageReader) {
        if (virtualDisplay != null) {
            // A frame that arrives after the callback was cleared stops CaptureService instead of
            // being saved.
            if (bitmapCallback == null) {
                context.stopService(Intent(context, CaptureService::class.java))
            } else {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getRealMetrics(displayMetrics)


                //Get the width and height
                val screenWidth: Int = displayMetrics.widthPixels
                val screenHeight: Int = displayMetrics.heightPixels
                val image: Image = reader.acquireLatestImage()
                val planes: Array<Image.Plane> = image.planes
                val buffer: ByteBuffer = planes[0].buffer
                // Rows may be padded, so the raw bitmap is rowStride/pixelStride wide. For
                // example, a 4352-byte stride at 4 bytes per pixel gives 1088 px on a 1080 px
                // screen, and the crop below keeps the left 1080 columns.
                val screenBitmapRaw = Bitmap.createBitmap(
                    (planes[0].rowStride / planes[0].pixelStride),
                    screenHeight,
                    Bitmap.Config.ARGB_8888
                )
                screenBitmapRaw.copyPixelsFromBuffer(buffer)
                val screenBitmap =
                    Bitmap.createBitmap(screenBitmapRaw, 0, 0, screenWidth, screenHeight)
                // The image is returned to the reader before the callback runs, which frees one of
                // its 2 slots.
                image.close()
                bitmapCallback?.invoke(screenBitmap)
            }
        }
    }


}
