package guide

import android.content.Context
import app.launcher.launchMainActivity

/**
 * What the guide services do once the permission they wait for is granted.
 */
object GuideUtils {

    /**
     * Brings the app back from the system settings screen the guide was shown over.
     */
    @JvmStatic
    fun onGuideFinished(context: Context) {
        runCatching { context.launchMainActivity() }
    }
}
