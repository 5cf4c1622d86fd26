package app.control

import android.content.DialogInterface
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewbinding.ViewBinding

/**
 * Starts the guide arrow's animation once the guide dialog shows; the dismiss listener stops it.
 */
class GuideShowListener(
    private val guideView: ViewBinding,
    private val player: AnimatedVectorDrawableCompat?
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        player?.start()
    }
}
