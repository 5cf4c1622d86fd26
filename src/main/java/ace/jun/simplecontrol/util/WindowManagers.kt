/*
 * Extension that gets a WindowManager for any Context through OverlayUtils.
 */
package ace.jun.simplecontrol.util

import android.content.Context
import app.overlay.OverlayUtils

fun Context.getWindowManager() = OverlayUtils.getWindowManager(this)
