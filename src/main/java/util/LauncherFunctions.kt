package util

import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import app.launcher.buildResourceUri as resourceUri
import app.launcher.getLauncherActivities as launcherActivities

// The app.launcher helpers under the package the app picker imports them from.

fun buildResourceUri(packageName: String, resId: Int): String = resourceUri(packageName, resId)

fun PackageManager.getLauncherActivities(): List<ResolveInfo> = launcherActivities()
