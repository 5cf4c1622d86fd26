/*
 * Watches for up to 30 seconds for the overlay permission, checking once a second from a coroutine
 * started on the main dispatcher when the service is constructed; it shows no UI of its own. Once
 * the permission is granted, GuideUtils is notified and the service stops, and onDestroy cancels
 * the job.
 */
package ace.jun.simplecontrol.service

import androidx.lifecycle.LifecycleService
import guide.GuideUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.overlay.OverlayUtils

class OverlayGuideService : LifecycleService() {

    private var job: Job? = null

    init {
        // Checks once a second for up to 30 seconds whether the overlay permission was granted
        job = CoroutineScope(Dispatchers.Main).launch {
            (1..30).forEach { _ ->
                delay(1000L)
                if (OverlayUtils.canDrawOverlays(this@OverlayGuideService)) {
                    GuideUtils.onGuideFinished(this@OverlayGuideService)
                    stopSelf()
                }
            }
            // Reached after all 30 checks, whether or not the permission was granted.
            stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
    }
}
