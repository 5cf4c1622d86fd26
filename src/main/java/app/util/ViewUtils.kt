/*
 * Collects view, screen and vibration helpers, plus two checks for provider and builder code. Most
 * screen queries wrap platform calls in runCatching and fall back to 0, false or the status bar
 * height, so callers get a number even when a lookup fails. Several functions exist twice, as a
 * Kotlin extension and as a plain function with a @JvmName, and both forms run the same code. The
 * only changing state is each click listener's last accepted time, captured separately by every
 * call to setOnSafeClickListener.
 */
package app.util

import ace.jun.simplecontrol.R
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import com.google.android.gms.ads.AdSize
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import app.common.ResourceUtils
import app.support.ImageLoadRunnable

object ViewUtils {
    @JvmField
    val START_CODE = byteArrayOf(0, 0, 0, 1)

    @JvmField
    val SCALE_FACTORS = floatArrayOf(
        1f, 1f, 1.0909091f, 0.90909094f,
        1.4545455f, 1.2121212f, 2.1818182f,
        1.8181819f, 2.909091f, 2.4242425f,
        1.6363636f, 1.3636364f, 1.939394f,
        1.6161616f, 1.3333334f, 1.5f, 2.0f
    )

    /**
     * The platform's config_showNavigationBar flag decides when it exists and is true; if
     * getIdentifier returns 0 or the flag is false, the key check below decides. Any exception
     * from these lookups yields false.
     */
    fun hasNavigationBar(resources: Resources): Boolean =
        resources.runCatching {
            val id = getIdentifier("config_showNavigationBar", "bool", "android")
            if (id > 0 && getBoolean(id))
                true
            else {
                // Without hardware back and home keys a navigation bar is assumed
                val hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK)
                val hasHomeKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_HOME)
                !(hasBackKey && hasHomeKey)
            }
        }.getOrDefault(false)

    /**
     * Reads the system Resources, so no Context is needed; any orientation other than portrait
     * gives false.
     */
    val isPortrait: Boolean
        get() = Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    // The same check for callers that ask for it as a function
    @JvmName("isPortraitNow")
    fun isPortrait(): Boolean = isPortrait

    @JvmStatic
    fun setVisible(view: View, isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // A tap within this many milliseconds of the last accepted one is a double tap and is ignored.
    private const val SAFE_CLICK_INTERVAL = 1000L

    /**
     * lastClick is captured per call, so each button gets its own window, and it starts at -1000
     * so the first tap always passes. elapsedRealtime is unaffected by wall-clock changes. Taps at
     * 5000, 5600 and 6000 ms run the block at 5000 and 6000 only, since the gap must be at least
     * 1000.
     */
    fun setOnSafeClickListener(button: View, block: () -> Unit) {
        var lastClick = -SAFE_CLICK_INTERVAL
        button.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            if (now - lastClick >= SAFE_CLICK_INTERVAL) {
                lastClick = now
                block()
            }
        }
    }

    @JvmStatic
    fun MaterialButton.setButtonText(input: String?) {
        input?.run {
            setText(
                if (input.contains("@#APP#@")) {
                    val split = input.split("@#APP#@")
                    if (split.size == 3)
                        split[2]
                    else
                        context.resources.getText(ResourceUtils.getResourceId(input))
                } else
                    context.resources.getText(ResourceUtils.getResourceId(input))
            )
        }
    }

    fun getAdaptiveAdSize(context: Context, widthPixels: Int): AdSize = createAdSize(context, widthPixels)

    /**
     * Converts the given pixel width to dp with the context's density, then derives a banner
     * height from that width and the screen height in dp taken from the application context.
     */
    fun createAdSize(context: Context, widthPixels: Int): AdSize {
        val adWidth = (widthPixels / context.resources.displayMetrics.density).toInt()
        val maxHeight =
            if ((context.applicationContext ?: context).resources != null && (context.applicationContext
                    ?: context).resources!!.displayMetrics != null && (context.applicationContext
                    ?: context).resources!!.configuration != null
            )
                Math.round((context.applicationContext ?: context).resources!!.displayMetrics.heightPixels / (context.applicationContext
                    ?: context).resources!!.displayMetrics.density)
            else
                -1

        // A screen height of -1 means the resource lookups failed, which gives AdSize.INVALID.
        val adSize = if (maxHeight != -1) {
            // Height follows the standard banner proportions, capped at 15% of the screen height
            val maxAdHeight = min(90, (0.15f * maxHeight).roundToInt())
            // The width bands pick the height. At 360 dp wide on a 640 dp tall screen, maxAdHeight
            // is min(90, 96) = 90 and adaptiveHeight is round(360 / 320 * 50) = 56, so the size is
            // 360 by 56.
            val adaptiveHeight = when {
                adWidth > 655 -> Math.round(adWidth / 728f * 90)
                adWidth > 632 -> 81
                adWidth > 526 -> Math.round(adWidth / 468f * 60)
                adWidth > 432 -> 68
                else -> Math.round(adWidth / 320f * 50)
            }

            // The floor of 50 wins over the cap on short screens: at 300 dp tall the cap is 45,
            // yet the height stays 50.
            AdSize(adWidth, max(min(adaptiveHeight, maxAdHeight), 50))

        } else
            AdSize.INVALID

        return adSize
    }

    /**
     * Every corner gets the radius from R.dimen.size_control_corner, converted to pixels.
     */
    fun setCornerBackground(item: View, @ColorInt color: Int) {
        val drawable =
            createRoundedBackground(item.resources.getDimensionPixelSize(R.dimen.size_control_corner).toFloat(), color)
        ViewCompat.setBackground(item, drawable)
    }


    @JvmStatic
    fun vibrateBriefly(vibrator: Vibrator, degree: Float) = vibrate(vibrator, degree)

    /**
     * Duration is 35 ms per unit of degree, so 1.5 gives 52 ms after truncation. A degree of 0 or
     * less does nothing, and any exception from the vibrator is swallowed.
     */
    @JvmStatic
    fun vibrate(vibrator: Vibrator, degree: Float) {
        runCatching {
            if (degree > 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                    vibrator.vibrate(
                        VibrationEffect.createOneShot(
                            (35 * degree).toLong(),
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                else
                    vibrator.vibrate((35 * degree).toLong())
        }
    }

    fun inflateView(context: Context, view: Int, theme: Int): View =
        View.inflate(ContextThemeWrapper(context, theme), view, null)

    fun inflateWithTheme(context: Context, view: Int, theme: Int): View = inflateView(context, view, theme)

    /**
     * Replaces only the alpha channel and keeps the RGB values. alpha is a fraction, so 0.5 gives
     * 255 * 0.5 = 127 after truncation.
     */
    @JvmName("withAlphaOf")
    fun Int.withAlpha(alpha: Float) =
        Color.argb(
            (255 * alpha).toInt(),
            Color.red(this),
            Color.green(this),
            Color.blue(this)
        )

    // Plain and Java forms of withAlpha
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float) = color.withAlpha(alpha)

    @JvmStatic
    fun colorWithAlpha(color: Int, alpha: Float) = color.withAlpha(alpha)


    /**
     * Each frame helper fills the caller's Rect before reading it, so its contents are
     * overwritten. On failure, height, width and smaller side give 0, while top falls back to the
     * status bar height.
     */
    fun View.getVisibleFrameHeight(rect: Rect) = runCatching {
        getWindowVisibleDisplayFrame(rect)
        rect.height()
    }.getOrDefault(0)

    fun View.getVisibleFrameWidth(rect: Rect) = runCatching {
        getWindowVisibleDisplayFrame(rect)
        rect.width()
    }.getOrDefault(0)

    fun View.getVisibleFrameTop(rect: Rect) = runCatching {
        getWindowVisibleDisplayFrame(rect)
        rect.top
    }.getOrElse { getStatusBarHeight(context) }

    fun View.getVisibleFrameSmallerSide(rect: Rect) = runCatching {
        getWindowVisibleDisplayFrame(rect)
        min(rect.height(), rect.width())
    }.getOrDefault(0)

    // Plain forms of the frame helpers above, for callers that pass the view first
    @JvmName("visibleFrameHeightOf")
    fun getVisibleFrameHeight(view: View, rect: Rect) = view.getVisibleFrameHeight(rect)

    @JvmName("visibleFrameWidthOf")
    fun getVisibleFrameWidth(view: View, rect: Rect) = view.getVisibleFrameWidth(rect)

    @JvmName("visibleFrameTopOf")
    fun getVisibleFrameTop(view: View, rect: Rect) = view.getVisibleFrameTop(rect)

    @JvmName("visibleFrameSmallerSideOf")
    fun getVisibleFrameSmallerSide(view: View, rect: Rect) = view.getVisibleFrameSmallerSide(rect)

    /**
     * Returns 0 when the platform has no such dimen; getDimension gives pixels, and the value is
     * truncated to an Int.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) return context.resources.getDimension(resourceId).toInt()
        return 0
    }

    /**
     * resolveRefs is true so that resourceId points at the final drawable and not at an attribute
     * reference.
     */
    fun View.setSelectableBackground() {
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
    }

    @JvmName("setSelectableBackgroundOf")
    fun setSelectableBackground(view: View) = view.setSelectableBackground()

    /**
     * The work is posted, not run inline, so it runs on the view's UI thread after the messages
     * already queued.
     */
    @JvmStatic
    fun loadImage(imageView: AppCompatImageView, url: String) {
        imageView.post(ImageLoadRunnable(imageView, url))
    }

    /**
     * Keeps calling get() until the future completes, ignoring interrupts while waiting but
     * remembering them. It then restores the thread's interrupt flag in the finally, so callers
     * still see the interrupt. ExecutionException and cancellation propagate unchanged.
     */
    @Throws(ExecutionException::class)
    fun <V> Future<V>.getUninterruptibly(): V {
        var interrupted = false
        try {
            while (true) {
                try {
                    return get()
                } catch (e: java.lang.InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /**
     * The identity check matters because addSuppressed throws IllegalArgumentException when an
     * exception suppresses itself.
     */
    fun Throwable.addSuppressedIfDifferent(exception: Throwable) {
        if (this !== exception) {
            addSuppressed(exception)
        }
    }

    /**
     * Pixel width from the system display metrics, or 0 if the lookup throws.
     */
    val screenWidth: Int
        get() = runCatching {
            Resources.getSystem().displayMetrics.widthPixels
        }.getOrDefault(0)

    @JvmName("screenWidthNow")
    fun getScreenWidth(): Int = screenWidth

    /**
     * Starts from a default shape model with the same radius on all four corners, and fills it
     * with one color for every state.
     */
    fun createRoundedBackground(radius: Float, @ColorInt color: Int): MaterialShapeDrawable {
        val builder = ShapeAppearanceModel.Builder(ShapeAppearanceModel())
        builder.setTopLeftCornerSize(radius)
        builder.setTopRightCornerSize(radius)
        builder.setBottomRightCornerSize(radius)
        builder.setBottomLeftCornerSize(radius)
        val drawable = MaterialShapeDrawable(builder.build())
        drawable.setFillColor(ColorStateList.valueOf(color))
        return drawable
    }

    /**
     * Same timing as vibrate (35 ms per unit of degree) but without the degree > 0 check, and any
     * exception is swallowed.
     */
    fun forceVibrate(vibrator: Vibrator, degree: Float) {
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                vibrator.vibrate(
                    VibrationEffect.createOneShot(
                        (35 * degree).toLong(),
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            else
                vibrator.vibrate((35 * degree).toLong())
        }
    }

    /**
     * Returns the same reference, now typed non-null, and throws NullPointerException with a fixed
     * message when it is null.
     */
    fun checkNotNullFromProvides(reference: Any?): Any {
        if (reference == null) {
            throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
        }
        return reference
    }

    /**
     * Throws IllegalStateException naming the class when requirement is null. A class without a
     * canonical name, such as an anonymous one, makes the message start with "null".
     */
    fun checkBuilderRequirement(requirement: Any?, clazz: Class<*>) {
        if (requirement == null) {
            throw IllegalStateException(clazz.canonicalName.toString() + " must be set")
        }
    }
}
