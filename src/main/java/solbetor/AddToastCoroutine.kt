/*
 * Shows a message in the service's title text with the show animation, waits 1.1 s, hides it with
 * the hide animation, waits 0.3 s more, then clears the text.
 */
package solbetor

import ace.jun.simplecontrol.solbetor.SolbeTorService
import android.view.View
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun showAddToast(service: SolbeTorService, msg: String) {
    service.binding.titleText.apply {
        // Cancels any animation still running on the view so the show animation starts fresh.
        clearAnimation()
        text = msg
        visibility = View.VISIBLE
        startAnimation(service.animAddShow)
    }
    withContext(context = Dispatchers.IO) { delay(1100L) }
    // the binding is read again after each suspension
    service.binding.titleText.apply {
        visibility = View.GONE
        startAnimation(service.animAddHide)
    }
    withContext(context = Dispatchers.IO) { delay(300L) }
    service.binding.titleText.text = ""
}
