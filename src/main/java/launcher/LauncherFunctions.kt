/*
 * Re-exports four app.launcher helpers as extensions of this package. Each one forwards its
 * receiver and arguments unchanged to the aliased original, and returns whatever that original
 * returns.
 */
package launcher

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.launcher.launchMainActivity as launchMain
import app.launcher.sendFeedbackEmail as sendFeedback
import app.launcher.setButtonIcon as setIcon
import app.launcher.setVisibilityFromCommand as setVisibility

// The app.launcher helpers under the package some callers import them from.

fun Context.launchMainActivity() = launchMain()

fun Context.sendFeedbackEmail(activityType: String) = sendFeedback(activityType)

/**
 * The receiver becomes the first argument of the original function.
 */
fun AppCompatImageView.setButtonIcon(command: String, color: Int, icon: String) = setIcon(this, command, color, icon)

fun View.setVisibilityFromCommand(command: String) = setVisibility(this, command)
