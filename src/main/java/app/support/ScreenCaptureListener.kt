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

class ScreenCaptureListener constructor(private val context: Context) : ImageReader.OnImageAvailableListener {

    private val windowManagerLazy = lazy { context.getWindowManager() }
    val windowManager by windowManagerLazy
    var virtualDisplay: VirtualDisplay? = null
    var bitmapCallback: ((Bitmap) -> Unit)? = null

    override fun onImageAvailable(reader: ImageReader) {
        // Frames that arrive before virtualDisplay is set are ignored and are not acquired.
        if (virtualDisplay != null) {
            if (bitmapCallback == null) {
                // With no callback, the capture service is stopped instead of delivering a frame.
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
                val screenBitmapRaw = Bitmap.createBitmap(
                    (planes[0].rowStride / planes[0].pixelStride),
                    screenHeight,
                    Bitmap.Config.ARGB_8888
                )
                screenBitmapRaw.copyPixelsFromBuffer(buffer)
                val screenBitmap =
                    Bitmap.createBitmap(screenBitmapRaw, 0, 0, screenWidth, screenHeight)
                // Closed after copying so the reader can reuse the image slot.
                image.close()
                bitmapCallback?.invoke(screenBitmap)
            }
        }
    }


}
