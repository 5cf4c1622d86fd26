/*
 * Each function passes its arguments unchanged to the OverlayUtils member of the same name and
 * returns that member's result; nothing is stored here.
 */
package overlay

import android.content.Context
import android.view.View
import android.view.WindowManager
import app.overlay.OverlayUtils

// Top-level names some callers use for the members of app.overlay.OverlayUtils.

fun addViewSafely(context: Context, view: View, params: WindowManager.LayoutParams) =
    OverlayUtils.addViewSafely(context, view, params)

fun getOverlayWindowType() = OverlayUtils.getOverlayWindowType()

fun getSnackbarGravity(context: Context) = OverlayUtils.getSnackbarGravity(context)

/**
 * The receiver Context becomes the first argument, and updateViewSafely below works the same way.
 */
fun Context.getToastGravity() = OverlayUtils.getToastGravity(this)

fun Context.updateViewSafely(view: View, params: WindowManager.LayoutParams) =
    OverlayUtils.updateViewSafely(this, view, params)
