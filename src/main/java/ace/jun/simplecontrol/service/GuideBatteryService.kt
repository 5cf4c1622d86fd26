/*
 * Shows a bottom overlay card guiding the user to the battery optimisation setting, and watches
 * for up to 30 seconds whether the app has left battery optimisation. The watch starts in the
 * instance initialiser, before onCreate, on the main dispatcher inside the scope of a ViewModel
 * built lazily by the factory. onCreate inflates and adds the card only if overlays are allowed. A
 * tap on the card, the setting being changed, or the time running out each call stopSelf, and
 * onDestroy removes a still-attached card and cancels the scope.
 */
package ace.jun.simplecontrol.service

import ace.jun.simplecontrol.R
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.databinding.CardBaseBinding as LayoutBatterySettingGuideBinding
import guide.GuideUtils
import solbetor.ServiceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.overlay.OverlayUtils
import app.util.ViewUtils

class GuideBatteryService : LifecycleService() {

    private var binding: LayoutBatterySettingGuideBinding? = null
    /**
     * The factory object is the lazy initializer; no ViewModelStore ever clears this ViewModel, so
     * onDestroy cancels its scope directly.
     */
    private val viewModelLazy by lazy(GuideBatteryViewModelFactory.instance)
    private val windowManagerLazy by lazy { OverlayUtils.getWindowManager(this@GuideBatteryService) }

    class GuideBatteryViewModel: ViewModel()

    override fun onCreate() {
        super.onCreate()
        if (OverlayUtils.canDrawOverlays(this@GuideBatteryService)) {
            val view = ViewUtils.inflateWithTheme(
                this@GuideBatteryService,
                R.layout.layout_battery_setting_guide,
                R.style.AppTheme
            )
            binding = LayoutBatterySettingGuideBinding.bind(view)

            binding?.apply {
                lifecycleOwner = this@GuideBatteryService
                // Removes the card before stopping, so its parent is null by the time onDestroy
                // checks and it is not removed twice.
                root.setOnClickListener {
                    windowManagerLazy.removeView(root)
                    stopSelf()
                }

                if (root.parent == null) {
                    val params = WindowManager.LayoutParams().apply {
                        gravity = Gravity.BOTTOM
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        height = WindowManager.LayoutParams.WRAP_CONTENT
                        // Only FLAG_NOT_FOCUSABLE is set, so keys and back go to the screen
                        // beneath while the card still receives taps.
                        flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        format = PixelFormat.TRANSLUCENT
                        type = OverlayUtils.getOverlayType()
                    }
                    // If OverlayUtils reports the view could not be added, the guide ends
                    // immediately.
                    if (!OverlayUtils.addView(this@GuideBatteryService, root, params)) stopSelf()
                }
            }
        }
    }

    init {
        // Checks once a second for up to 30 seconds whether the setting was changed
        viewModelLazy.viewModelScope.launch(Dispatchers.Main) {
            (1..30).forEach { _ ->
                delay(1000L)
                if (!ServiceHelper.isBatteryOptimized(this@GuideBatteryService)) {
                    GuideUtils.onGuideFinished(this@GuideBatteryService)
                    stopSelf()
                }
            }
            // Reached after all 30 checks, whether or not the setting was changed.
            stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.let {
            // The parent check skips removal when a tap already removed the card or it was never
            // added.
            if (it.root.parent != null) windowManagerLazy.removeView(it.root)
        }
        viewModelLazy.viewModelScope.cancel()
    }
}
