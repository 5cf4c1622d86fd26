/*
 * Turns a command string into an Android action for an accessibility service. It can launch apps
 * by category or by component, open system screens, fire global accessibility actions, or signal
 * the drawer and note services. startCommand dispatches on the string. Most branches use the
 * Context helpers here, which start an activity with a fixed set of task flags and show a toast if
 * the start fails. After the dispatch it stops SolbeTorService unless that command started it,
 * then checks whether DrawerService is running and, if so, sends it show=false. The function
 * suspends because it switches to the main dispatcher for some UI calls and to the default
 * dispatcher for the service lookup.
 */
package command

import ace.jun.simplecontrol.drawer.DrawerService
import ace.jun.simplecontrol.solbetor.SolbeTorService
import ace.jun.simplecontrol.search.SearchActivity
import ace.jun.simplecontrol.service.AccService
import ace.jun.simplecontrol.util.TakeScreenActivity
import android.accessibilityservice.AccessibilityService
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Replaces any flags already on the intent with these four, so the target starts as the root of a
 * fresh task. Any failure while setting flags or starting, such as no matching activity, becomes
 * the unsupported-feature toast instead of an exception. The category-based MAIN intents in
 * startCommand come through here.
 */
fun Context.startActivitySafely(intent: Intent) {
    runCatching {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NO_USER_ACTION or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }.onFailure {
        showUnsupportedToast()
    }
}

/**
 * Uses the same flags and failure handling as startActivitySafely. startCommand calls it for
 * intents built from a MIME type or the camera action rather than a launcher category.
 */
fun Context.startActivityFromIntentSafely(intent: Intent) {
    runCatching {
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NO_USER_ACTION or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }.onFailure {
        showUnsupportedToast()
    }
}

/**
 * Builds the intent from a bare action string, so the system picks whichever activity handles it,
 * for example the dialer for Intent.ACTION_DIAL.
 */
fun Context.startActionSafely(action: String) {
    runCatching {
        val intent = Intent(action)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NO_USER_ACTION or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }.onFailure {
        showUnsupportedToast()
    }
}


/**
 * Shared failure message for the guarded launches in this file. It returns nothing, so callers
 * carry on after it.
 */
fun Context.showUnsupportedToast() {
    Toast.makeText(this, "The device does not support this feature.", Toast.LENGTH_LONG).show()
}

/**
 * Runs one command for the accessibility service. A null or unrecognised command launches nothing,
 * but it still goes through the cleanup at the end that stops SolbeTorService and hides a running
 * drawer.
 */
suspend fun startCommand(service: AccService, command: String?){
    when(command)
    {
        "MARKET" -> {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_MARKET)
            service.startActivitySafely(intent)
        }
        "SEARCH" -> {
            val searchIntent = Intent (service, SearchActivity::class.java)
            searchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_FORWARD_RESULT or
                    Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP
            service.startActivity(searchIntent)
        }
        "VOLUME" -> {
            runCatching {
                val mAudioManager = service.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                // ADJUST_SAME keeps the current level, so with FLAG_SHOW_UI the call only brings
                // up the system volume panel.
                mAudioManager.adjustVolume(AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI)
            }.onFailure {
                service.showUnsupportedToast()
            }
        }
        "VOICE_COMMAND" -> {
            service.startActionSafely("android.intent.action.VOICE_COMMAND")
        }
        "CALCULATOR" -> {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_CALCULATOR)
            service.startActivitySafely(intent)
        }
        "APP_DRAWER" -> {
            runCatching {
                val intent = Intent(service, DrawerService::class.java)
                // The "show" extra tells DrawerService to display. The cleanup at the end skips
                // its running check for this command, so the drawer just opened is not sent
                // show=false straight away.
                intent.putExtra("show", true)
                service.startService(intent)
            }.onFailure {
                service.showUnsupportedToast()
            }
        }
        "CALL" -> {
            service.startActionSafely(Intent.ACTION_DIAL)
        }
        "MAPS" -> {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_MAPS)
            service.startActivitySafely(intent)
        }
        "EMAIL" -> {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_EMAIL)
            service.startActivitySafely(intent)
        }
        "MUSIC" -> {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_MUSIC)
            service.startActivitySafely(intent)
        }
        "PAUSE" -> {
            // setPaused is called on the main dispatcher because startCommand may be running on
            // another one.
            withContext(Dispatchers.Main) {
                service.setPaused(true)
            }
        }
        "NOTI_MEMO" -> {
            runCatching {
                // The cleanup after the dispatch stops SolbeTorService for every other command, so
                // the service only stays up after this one.
                service.startService(Intent(service, SolbeTorService::class.java))
            }.onFailure {
                service.showUnsupportedToast()
            }
        }
        "GALLERY" -> {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_GALLERY)
            service.startActivitySafely(intent)
        }
        "CALENDAR" -> {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_CALENDAR)
            service.startActivitySafely(intent)
        }
        "CALL_LOG"->{
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // An implicit VIEW with this directory MIME type lets the system choose the app that
            // shows the call log.
            intent.type = "vnd.android.cursor.dir/calls"
            service.startActivityFromIntentSafely(intent)
        }
        "BROWSER" -> {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_BROWSER)
            service.startActivitySafely(intent)
        }
        "MESSAGING" -> {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_APP_MESSAGING)
            service.startActivitySafely(intent)
        }
        "CONTACT" -> {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            // Same pattern as CALL_LOG, using the contact directory type.
            intent.type = "vnd.android.cursor.dir/contact"
            service.startActivityFromIntentSafely(intent)
        }
        "CAMERA"->{
            service.startActivityFromIntentSafely(Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA))
        }
        "TAKE_SCREEN","RECENT","BACK","HOME2"
            ,"HOME","PANEL","POWER",
            "SPLIT_SCREEN","QUICK_SETTING_PANEL",
            "SCREEN_LOCK"->{
            // One runCatching covers all the global actions below, so an exception from any of
            // them ends in the unsupported toast. The boolean returned by performGlobalAction is
            // ignored, so a refused action shows nothing.
            runCatching {
                when(command){
                    "TAKE_SCREEN"->{
                        // From API 28 the screenshot is a global action. Earlier versions fall
                        // back to TakeScreenActivity, started in a cleared new task.
                        if (Build.VERSION.SDK_INT >= 28) {
                            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT)
                        } else {
                            val intent = Intent(service, TakeScreenActivity::class.java)
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_CLEAR_TASK
                            )
                            service.startActivity(intent)
                        }
                    }
                    "RECENT" -> {
                        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_RECENTS)
                    }
                    "BACK" -> {
                        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK)
                    }
                    "HOME" -> {
                        // HOME uses the accessibility global action, while HOME2 below opens the
                        // launcher by starting the CATEGORY_HOME activity directly.
                        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_HOME)
                    }
                    "HOME2"->{
                        val intent = Intent()
                        intent.action = Intent.ACTION_MAIN
                        intent.addCategory(Intent.CATEGORY_HOME)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_FORWARD_RESULT or
                                Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP or
                                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS or
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        )
                        service.startActivity(intent)
                    }

                    "PANEL" -> {
                        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_NOTIFICATIONS)
                    }
                    "POWER" -> {
                        // Below API 21 this branch does nothing and no toast appears, since only
                        // exceptions reach onFailure. SPLIT_SCREEN below 24 and SCREEN_LOCK below
                        // 28 behave the same way.
                        if(Build.VERSION.SDK_INT>=21)
                            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_POWER_DIALOG)
                    }
                    "SPLIT_SCREEN"->{
                        if(Build.VERSION.SDK_INT>=24)
                            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN)
                    }
                    "QUICK_SETTING_PANEL" -> {
                        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_QUICK_SETTINGS)
                    }
                    "SCREEN_LOCK"->{
                        if(Build.VERSION.SDK_INT>=28)
                            service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN)
                    }
                }
            }.onFailure {
                service.showUnsupportedToast()
            }
        }
        else->{
            // Commands of the form "<package>@#APP#@<activity>" launch an app
            if(command?.contains("@#APP#@")==true){
                // For "com.example.app@#APP#@com.example.app.MainActivity" the split gives the
                // package and activity names at indexes 0 and 1. Any text after a second separator
                // is ignored.
                val componentNameSplit: List<String> = command.split("@#APP#@")
                val packageName = componentNameSplit[0]
                val activityName = componentNameSplit[1]
                // The fallbacks run in order: the exact component, then the package's default
                // launch intent, then the store page for the package, and finally the toast if no
                // app handles market links.
                try {
                    val componentName = ComponentName(packageName, activityName)
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_FORWARD_RESULT or
                            Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP or
                            Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                    intent.component = componentName
                    service.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    try {
                        // Used when the stored component cannot be started. It returns null for a
                        // package without a launcher entry, and the ?. then skips setting flags.
                        val intent = service.packageManager.getLaunchIntentForPackage(packageName)
                        intent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_FORWARD_RESULT or
                                Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP or
                                Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        service.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        val launchIntent = Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        // Only ActivityNotFoundException is caught here, the case of a device with
                        // no app for market: links. The toast is then shown on the main
                        // dispatcher.
                        launchIntent.data = Uri.parse("market://details?id=$packageName")
                        try {
                            service.startActivity(launchIntent)
                        } catch (e: ActivityNotFoundException) {
                            withContext(Dispatchers.Main) {
                                service.showUnsupportedToast()
                            }
                        }
                    }
                }
            }
        }
    }

    // Runs after every branch, including unrecognised commands, so the note service is stopped
    // whenever any command other than NOTI_MEMO runs.
    if(command!="NOTI_MEMO"){
        runCatching {
            service.stopService(Intent(service,SolbeTorService::class.java))
        }.onFailure {
            service.showUnsupportedToast()
        }

    }
    // Decides on the default dispatcher whether DrawerService is still running. If the lookup
    // takes over 4500 ms, withTimeoutOrNull yields null, which the elvis turns into false.
    val isDrawerRunning = withContext(Dispatchers.Default) {
        withTimeoutOrNull(4500L) {
            // For APP_DRAWER and HIDE the lookup is skipped and the result is false, so no
            // show=false intent follows.
            if (command == "APP_DRAWER" || command == "HIDE") {
                return@withTimeoutOrNull false
            }
            var retVal = false
            val manager = service.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Inside this loop the name service refers to each RunningServiceInfo, shadowing the
            // AccService parameter. Int.MAX_VALUE puts no limit on how many services are listed,
            // and orEmpty covers a null list.
            for (service in manager
                .getRunningServices(Int.MAX_VALUE).orEmpty()) {
                if (DrawerService::class.java.name
                    == service.service.className
                ) {
                    retVal = true
                    break
                }
            }
            retVal
        }?:false
    }
    // Sends show=false through startService, the same channel APP_DRAWER uses with show=true.
    if(isDrawerRunning){
        val intent = Intent(service, DrawerService::class.java)
        intent.putExtra("show", false)
        service.startService(intent)
    }

}
