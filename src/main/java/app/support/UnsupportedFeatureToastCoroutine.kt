/*
 * Shows a long toast saying the device does not support the feature; the body has no suspension
 * point.
 */
package app.support

import android.content.Context
import android.widget.Toast

internal class UnsupportedFeatureToastCoroutine(private val context: Context) {

    suspend fun invokeSuspend() {
        Toast.makeText(context, "The device does not support this feature.", Toast.LENGTH_LONG).show()
    }
}
