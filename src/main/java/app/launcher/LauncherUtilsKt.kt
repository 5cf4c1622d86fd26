/*
 * Gathers helpers for on-screen control buttons: they map command and icon-style strings to
 * drawables on image views, list launcher activities, build android.resource URIs for app icons,
 * pad an AnimatorSet, open the main screen or a feedback mail, and read bounded numeric system
 * properties. Icons flow from setButtonIcon to a fixed drawable, to iconResourceFor, or, for app
 * commands, to loadAppIcon, which uses buildResourceUri and ViewUtils.loadImage. The property
 * readers all go through parseLongProperty for defaults and range checks. The functions share no
 * state.
 */
package app.launcher

import ace.jun.simplecontrol.MainActivity
import ace.jun.simplecontrol.R
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.ComponentName
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.support.AppLabelComparator
import app.util.ViewUtils
import kotlin.coroutines.CoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Any value other than ICON1 to ICON9, including an empty string, falls back to the default home
 * drawable; setButtonIcon uses this for both HOME and HOME2.
 */
fun iconResourceFor(icon: String): Int = when (icon) {
    "ICON1" -> R.drawable.ic_home1
    "ICON2" -> R.drawable.ic_home2
    "ICON3" -> R.drawable.ic_home3
    "ICON4" -> R.drawable.ic_home4
    "ICON5" -> R.drawable.ic_home5
    "ICON6" -> R.drawable.ic_home6
    "ICON7" -> R.drawable.ic_home7
    "ICON8" -> R.drawable.ic_home8
    "ICON9" -> R.drawable.ic_home9
    else -> R.drawable.ic_home
}

/**
 * Finds activities that handle MAIN with the LAUNCHER category, passing no flags, and returns them
 * in AppLabelComparator order, with the comparator built on this same PackageManager.
 */
fun PackageManager.getLauncherActivities(): List<ResolveInfo> =
    Intent(Intent.ACTION_MAIN, null)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .let { queryIntentActivities(it, 0).sortedWith(AppLabelComparator(this)) }

/**
 * The context's CoroutineExceptionHandler gets the failure first; if there is none, the current
 * thread's uncaught-exception handler gets it, and if that thread has no handler either, the
 * exception is dropped.
 */
fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    try {
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, exception)
            // Returning here keeps an exception that was already handled from also reaching the
            // thread handler below.
            return
        }
    } catch (throwable: Throwable) {
        // If the handler threw something new, the wrapper keeps it as cause and the original as
        // suppressed, so neither is lost; if it rethrew the same object, that object passes
        // through unwrapped, because an exception cannot be added as suppressed to itself.
        val finalException = if (throwable !== exception) {
            RuntimeException("Exception while trying to handle coroutine exception", throwable).also { it.addSuppressed(exception) }
        } else exception
        Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, finalException) }
        return
    }
    // This is reached only when the context holds no CoroutineExceptionHandler.
    Thread.currentThread().let { it.uncaughtExceptionHandler?.uncaughtException(it, exception) }
}

fun buildResourceUri(packageName: String, resId: Int): String {
    return Uri.Builder()
        .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
        .authority(packageName)
        .path(resId.toString())
        .build()
        .toString()
}

/**
 * Prepends a ValueAnimator that animates nothing and lasts as long as the longest startDelay plus
 * duration, so the set runs at least that long. For example, animators with delay 100 and duration
 * 300 and with delay 0 and duration 250 give a 400 ms filler. The caller's list is changed in
 * place, and an empty list gets a filler of 0.
 */
fun playTogetherAfterLongest(animatorSet: AnimatorSet, animList: MutableList<Animator>) {
    var maxDuration = 0L
    animList.forEach { maxDuration = max(maxDuration, it.startDelay + it.duration) }
    val postAnim = ValueAnimator.ofInt(0, 0).apply { duration = maxDuration }
    animList.add(0, postAnim)
    animatorSet.playTogether(animList)
}

fun Context.sendFeedbackEmail(activityType: String) {
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        // The body fills in the device maker, model and OS release plus the caller's activity
        // type.
        putExtra(Intent.EXTRA_TEXT, "Device : ${Build.MANUFACTURER}, ${Build.MODEL}, ${Build.VERSION.RELEASE}\nVersion : 3.0.85 Golden_sunset\nActiveType : $activityType\n\n")
    }
    // Without a matching mail app, the call does nothing instead of throwing
    // ActivityNotFoundException.
    if (intent.resolveActivity(packageManager) != null) startActivity(intent)
}

// value holds the package name and the activity class name joined by "@#APP#@"
fun loadAppIcon(context: Context, view: AppCompatImageView, value: String) {
    // Only the first two parts are used; a value with no separator throws when the second part is
    // read, and setButtonIcon catches that.
    val (packageName, className) = value.split("@#APP#@").toTypedArray()
    val component = ComponentName(packageName, className)
    // This throws NameNotFoundException if the package or activity is not installed, and
    // setButtonIcon then hides the view.
    val activityInfo = context.packageManager.getActivityInfo(component, PackageManager.GET_META_DATA)
    // iconResource is the activity's declared icon id, and it is resolved against the activity's
    // own package.
    val iconUri = buildResourceUri(activityInfo.packageName, activityInfo.iconResource)
    ViewUtils.loadImage(view, iconUri)
}

fun setVisibilityFromCommand(view: View, command: String) {
    // Only the exact string DISABLE hides the view, and GONE also frees its layout space; every
    // other command, even an empty one, shows it.
    view.visibility = if (command == "DISABLE") View.GONE else View.VISIBLE
}

// Extension forms for callers that write view.setVisibilityFromCommand(...)
@JvmName("setVisibilityFromCommandOf")
fun View.setVisibilityFromCommand(command: String) = setVisibilityFromCommand(this, command)

/**
 * The receiver form delegates to the function below, and the JvmName keeps its JVM signature from
 * clashing with the top-level one.
 */
@JvmName("setButtonIconOf")
fun AppCompatImageView.setButtonIcon(command: String, color: Int, icon: String) = setButtonIcon(this, command, color, icon)

/**
 * The icon style (ICON1 to ICON9) affects only BACK, HOME, RECENT and HOME2; every other known
 * command has a single drawable.
 */
fun setButtonIcon(view: AppCompatImageView, command: String, color: Int, icon: String) {
    // Visibility is reset first because earlier calls on the same view may have set it to GONE.
    view.visibility = View.VISIBLE
    // SRC_IN paints every opaque pixel in color and keeps the drawable's alpha.
    view.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    when (command) {
        "BACK" -> view.setImageResource(when (icon) {
            "ICON1" -> R.drawable.ic_back1
            "ICON2" -> R.drawable.ic_back2
            "ICON3" -> R.drawable.ic_back3
            "ICON4" -> R.drawable.ic_back4
            "ICON5" -> R.drawable.ic_back5
            "ICON6" -> R.drawable.ic_back6
            "ICON7" -> R.drawable.ic_back7
            "ICON8" -> R.drawable.ic_back8
            "ICON9" -> R.drawable.ic_back9
            else -> R.drawable.ic_back
        })
        "HOME" -> view.setImageResource(iconResourceFor(icon))
        "HIDE" -> view.setImageResource(R.drawable.ic_hide)
        "SEARCH" -> view.setImageResource(R.drawable.ic_search)
        "RECENT" -> view.setImageResource(when (icon) {
            "ICON1" -> R.drawable.ic_recent1
            "ICON2" -> R.drawable.ic_recent2
            "ICON3" -> R.drawable.ic_recent3
            "ICON4" -> R.drawable.ic_recent4
            "ICON5" -> R.drawable.ic_recent5
            "ICON6" -> R.drawable.ic_recent6
            "ICON7" -> R.drawable.ic_recent7
            "ICON8" -> R.drawable.ic_recent8
            "ICON9" -> R.drawable.ic_recent9
            else -> R.drawable.ic_recent
        })
        "APP_DRAWER" -> view.setImageResource(R.drawable.ic_apps)
        "POWER" -> view.setImageResource(R.drawable.ic_power)
        "PANEL" -> view.setImageResource(R.drawable.ic_notifications_panel)
        "MARKET" -> view.setImageResource(R.drawable.ic_market)
        "TAKE_SCREEN" -> view.setImageResource(R.drawable.ic_screenshot)
        "CALL" -> view.setImageResource(R.drawable.ic_call)
        "CALENDAR" -> view.setImageResource(R.drawable.ic_calendar)
        "CALL_LOG" -> view.setImageResource(R.drawable.ic_call_log)
        "VOLUME" -> view.setImageResource(R.drawable.ic_volume)
        "SCREEN_LOCK" -> view.setImageResource(R.drawable.ic_screen_lock)
        "QUICK_SETTING_PANEL" -> view.setImageResource(R.drawable.ic_quick_setting)
        "CONTACT" -> view.setImageResource(R.drawable.ic_contact)
        "NOTI_MEMO" -> view.setImageResource(R.drawable.ic_edit)
        "GALLERY" -> view.setImageResource(R.drawable.ic_gallery)
        "BROWSER" -> view.setImageResource(R.drawable.ic_browser)
        "CAMERA" -> view.setImageResource(R.drawable.ic_camera)
        "MESSAGING" -> view.setImageResource(R.drawable.ic_message)
        "EMAIL" -> view.setImageResource(R.drawable.ic_email)
        "MAPS" -> view.setImageResource(R.drawable.ic_map)
        "VOICE_COMMAND" -> view.setImageResource(R.drawable.ic_voice)
        "SPLIT_SCREEN" -> view.setImageResource(R.drawable.ic_split_screen)
        "PAUSE" -> view.setImageResource(R.drawable.ic_pause)
        "HOME2" -> view.setImageResource(iconResourceFor(icon))
        else -> {
            // A command containing the separator names an app activity as package and class joined
            // by it; anything else unknown hides the button.
            if (command.contains("@#APP#@")) {
                try {
                    val context = view.context
                    loadAppIcon(context, view, command)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A failure to resolve or load the icon hides the button instead of showing a
                    // stale or empty image.
                    view.visibility = View.GONE
                } finally {
                    // The tint is cleared in both outcomes so that a real app icon keeps its own
                    // colours.
                    view.clearColorFilter()
                }
            } else view.visibility = View.GONE
        }
    }
}

fun Context.launchMainActivity() {
    val intent = Intent(this, MainActivity::class.java).apply {
        // NEW_TASK with CLEAR_TASK empties the existing task, so MainActivity starts as its only
        // activity; NEW_TASK also allows a non-Activity context to start it.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
    startActivity(intent)
}

fun readSystemProperty(key: String) = try {
    System.getProperty(key)
} catch (e: SecurityException) {
    null
}

fun parseLongProperty(name: String, default: Long, min: Long, max: Long): Long {
    // An absent property returns default without any check against min..max.
    val value = readSystemProperty(name) ?: return default
    val parsed = value.toLongOrNull() ?: throw IllegalStateException("System property '$name' has unrecognized value '$value'")
    // The bounds are inclusive, and error throws IllegalStateException, as the unparsable case
    // above does.
    if (parsed !in min..max) error("System property '$name' should be in range $min..$max, but is '$parsed'")
    return parsed
}

/**
 * The range is checked as a Long before toInt, so with Int bounds the narrowing cannot overflow;
 * the default min of 1 rejects zero.
 */
fun readIntProperty(name: String, default: Int, min: Int = 1, max: Int = Int.MAX_VALUE): Int =
    parseLongProperty(name, default.toLong(), min.toLong(), max.toLong()).toInt()

fun readLongProperty(name: String, default: Long, min: Long = 1L, max: Long = Long.MAX_VALUE): Long =
    parseLongProperty(name, default, min, max)

fun requireNonNegative(value: Int, name: String): Int {
    require(value >= 0) { "$name cannot be negative but was: $value" }
    return value
}

fun checkEntryNotNull(key: Any?, value: Any?) {
    // The key is checked first, so an entry where both key and value are null reports the null
    // key.
    when {
        key == null -> throw NullPointerException("null key in entry: null=$value")
        value == null -> throw NullPointerException("null value in entry: $key=null")
    }
}
