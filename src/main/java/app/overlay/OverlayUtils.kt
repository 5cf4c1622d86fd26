package app.overlay

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.Surface
import android.view.View
import android.view.WindowManager
import kotlin.math.min

/**
 * Overlay windows of the app: permission, window type, adding, updating and removing views, the
 * screen edge the controls stick to and the scaling of stored fractions into pixels.
 */
object OverlayUtils {

    @JvmStatic
    fun canDrawOverlays(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    @Suppress("DEPRECATION")
    @JvmStatic
    fun getOverlayWindowType(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else WindowManager.LayoutParams.TYPE_PHONE

    @JvmStatic
    fun getOverlayType(): Int = getOverlayWindowType()

    @JvmStatic
    fun getWindowManager(context: Context): WindowManager =
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    /**
     * Adds the view unless it is already in a window; false when the window manager refuses it.
     */
    @JvmStatic
    fun addView(context: Context, view: View, params: WindowManager.LayoutParams): Boolean {
        if (view.parent != null) return true
        return runCatching { getWindowManager(context).addView(view, params) }.isSuccess
    }

    @JvmStatic
    fun addViewSafely(context: Context, view: View, params: WindowManager.LayoutParams): Boolean =
        addView(context, view, params)

    /**
     * Pushes new params to a view that is in a window; a detached view is left alone.
     */
    @JvmStatic
    fun updateViewLayout(context: Context, view: View, params: WindowManager.LayoutParams) {
        if (view.parent == null) return
        runCatching { getWindowManager(context).updateViewLayout(view, params) }
    }

    @JvmStatic
    fun updateViewSafely(context: Context, view: View, params: WindowManager.LayoutParams) =
        updateViewLayout(context, view, params)

    @JvmStatic
    fun removeView(context: Context, view: View) {
        if (view.parent == null) return
        runCatching { getWindowManager(context).removeViewImmediate(view) }
    }

    @JvmStatic
    fun removeViewSafely(context: Context, view: View) = removeView(context, view)

    /**
     * The edge the controls stick to: the bottom in portrait, otherwise the side the navigation
     * bar moves to (END for a 90° rotation, START for 270°).
     */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getControlGravity(context: Context): Int {
        // From the display's rotation: on a display change the configuration still holds the old orientation.
        val rotation = runCatching { getWindowManager(context).defaultDisplay.rotation }.getOrDefault(Surface.ROTATION_0)
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) return Gravity.BOTTOM
        return if (rotation == Surface.ROTATION_270) Gravity.START else Gravity.END
    }

    @JvmStatic
    fun getGravity(context: Context): Int = getControlGravity(context)

    @JvmStatic
    fun getOrientation(context: Context): Int = getControlGravity(context)

    @JvmStatic
    fun getToastGravity(context: Context): Int = getControlGravity(context)

    /**
     * Window gravity of an edge strip: x counts from the start along the bottom, y from the top
     * along a side.
     */
    @JvmStatic
    fun getSnackbarGravity(context: Context): Int = when (getControlGravity(context)) {
        Gravity.BOTTOM -> Gravity.BOTTOM or Gravity.START
        Gravity.START -> Gravity.TOP or Gravity.START
        else -> Gravity.TOP or Gravity.END
    }

    /**
     * A stored length fraction in pixels: the fraction of the visible frame's smaller side.
     */
    @JvmStatic
    fun scaledDimension(view: View, value: Float, rect: Rect): Float = value * smallerSide(view, rect)

    /**
     * A stored thickness fraction in pixels: the fraction of 100 dp.
     */
    @JvmStatic
    fun scaleFactor(view: View, value: Float, rect: Rect): Float =
        value * 100f * view.resources.displayMetrics.density

    private fun smallerSide(view: View, rect: Rect): Int {
        val frame = runCatching {
            view.getWindowVisibleDisplayFrame(rect)
            min(rect.width(), rect.height())
        }.getOrDefault(0)
        if (frame > 0) return frame
        val metrics = view.resources.displayMetrics
        return min(metrics.widthPixels, metrics.heightPixels)
    }
}
