/*
 * Restarts a service from a fragment. It stops the service, waits 500 ms, may open the
 * battery-optimization settings, and then starts the service again. Every context access is
 * null-safe, so if the fragment detaches during the delay, the later steps are skipped without
 * error.
 */
package ace.jun.simplecontrol

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import solbetor.ServiceHelper

suspend fun serviceRestartCoroutine(fragment: MainFragment, service: Intent) {
    fragment.context?.stopService(service)

    withContext(Dispatchers.IO) {

        // Leaves 500 ms between stopping and restarting the service.
        delay(500L)
    }

    fragment.context?.let { ze ->
        try {
            if (ServiceHelper.needsBatteryOptimizationExemption(ze))
                // The battery-optimization settings action exists only from API 23. A device
                // without a matching settings screen gets a toast instead of a crash.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    ze.startActivity(Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS))
                }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                ze, "The device does not support this feature.",
                Toast.LENGTH_LONG
            ).show()
        }
    }

    fragment.context?.startService(service)
}
