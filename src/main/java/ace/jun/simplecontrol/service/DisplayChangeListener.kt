/*
 * Reacts to a display change, such as a rotation, by telling each overlay area held by the
 * accessibility service to lay itself out again; added and removed displays are ignored. Each area
 * is null-checked, so only areas that currently exist are touched.
 */
package ace.jun.simplecontrol.service

import android.hardware.display.DisplayManager
import kotlinx.coroutines.launch
import app.overlay.OverlayUtils

class DisplayChangeListener(
        private val service: AccService
) : DisplayManager.DisplayListener {

    override fun onDisplayAdded(displayId: Int) {

    }

    override fun onDisplayRemoved(displayId: Int) {

    }

    override fun onDisplayChanged(displayId: Int) {
        service.customAreaController?.hideControl(false)
        service.customBottomArea?.refreshIfEnabled()
        service.customLeftArea?.refreshIfEnabled()
        service.customRightArea?.refreshIfEnabled()
        // The swipe strip is placed again from its stored size on the new edge.
        service.basicActive?.let { it.overlayLayout.post(control.PostLayoutAction(it, 0)) }
        service.floatingArea?.apply {
            if (OverlayUtils.canDrawOverlays(context)) {
                // Cancels a refresh still running from an earlier change, so rapid rotations never
                // run two refreshOnRotation calls at once.
                job?.cancel()
                job = scope.launch {
                    refreshOnRotation()
                }
            }
        }

        service.basicArea?.apply {
            // The layout is reapplied only when overlays are allowed and the controller is both
            // enabled and active; the height comes from the stored settings and is converted to
            // Int.
            if (OverlayUtils.canDrawOverlays(accService) && controller.isEnabled() && controller.isActive()) {
                val orientation = OverlayUtils.getOrientation(accService)
                updateLayoutParams(layoutParams, orientation, controller.settings().height.toInt())
                updateOrientation(binding, orientation)
                OverlayUtils.updateViewLayout(accService, binding.root, layoutParams)
            }
        }
    }
}
