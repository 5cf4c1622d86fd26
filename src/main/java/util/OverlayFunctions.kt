/*
 * Each function hands its arguments, unchanged and in order, to the OverlayUtils member of the
 * same name and returns what that member returns.
 */
package util

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import app.overlay.OverlayUtils

// Top-level names some callers use for the members of app.overlay.OverlayUtils.

fun getControlGravity(context: Context) = OverlayUtils.getControlGravity(context)

fun getOverlayWindowType() = OverlayUtils.getOverlayWindowType()

/**
 * The receiver View is passed first, ahead of value and rect.
 */
fun View.scaledDimension(value: Float, rect: Rect) = OverlayUtils.scaledDimension(this, value, rect)

fun updateViewSafely(context: Context, view: View, params: WindowManager.LayoutParams) =
    OverlayUtils.updateViewSafely(context, view, params)
