/*
 * Shows a bottom overlay card guiding the user to enable the app's accessibility service, and
 * watches for up to 30 seconds whether it has been enabled. The watch starts in the instance
 * initialiser, before onCreate, on the main dispatcher inside the scope of a ViewModel built
 * lazily by the factory. onCreate inflates the card, fills its HTML guide text and adds it only if
 * overlays are allowed. A tap on the card, the service becoming enabled, or the time running out
 * each call stopSelf, and onDestroy removes a still-attached card and cancels the scope.
 */
package ace.jun.simplecontrol.service

import ace.jun.simplecontrol.R
import android.graphics.PixelFormat
import android.os.Build
import android.text.Html
import android.view.Gravity
import android.view.WindowManager
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.databinding.CardBaseBinding as LayoutAccSettingGuideBinding
import guide.GuideUtils
import solbetor.ServiceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.overlay.OverlayUtils
import app.util.ViewUtils

class GuideService : LifecycleService() {

    private var binding: LayoutAccSettingGuideBinding? = null
    /**
     * No ViewModelStore ever clears this ViewModel, so its scope lives until onDestroy cancels it.
     */
    private val viewModelLazy by lazy(GuideServiceViewModelFactory.instance)
    private val windowManagerLazy by lazy { OverlayUtils.getWindowManager(this@GuideService) }

    class GuideServiceViewModel: ViewModel()

    override fun onCreate() {
        super.onCreate()
        if (OverlayUtils.canDrawOverlays(this@GuideService)) {
            val view = ViewUtils.inflateWithTheme(this@GuideService, R.layout.layout_acc_setting_guide, R.style.AppTheme)
            binding = LayoutAccSettingGuideBinding.bind(view)

            binding?.apply {
                lifecycleOwner = this@GuideService
                // The string resource holds HTML markup; the overload that takes a mode exists
                // only from API 24, so older devices use the deprecated one-argument form.
                guideText.text = getString(R.string.guide_acc_setting).run {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        @Suppress("DEPRECATION")
                        Html.fromHtml(this)
                    }
                }
                // Removing the card first leaves its parent null, so onDestroy does not try to
                // remove it again.
                root.setOnClickListener {
                    windowManagerLazy.removeView(root)
                    stopSelf()
                }

                if (root.parent == null) {
                    val params = WindowManager.LayoutParams().apply {
                        gravity = Gravity.BOTTOM
                        width = WindowManager.LayoutParams.MATCH_PARENT
                        height = WindowManager.LayoutParams.WRAP_CONTENT
                        // Not focusable, so input such as back goes to the settings screen
                        // underneath while taps on the card still arrive.
                        flags =  WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        format = PixelFormat.TRANSLUCENT
                        type = OverlayUtils.getOverlayType()
                    }
                    // If OverlayUtils reports the view could not be added, the guide ends
                    // immediately.
                    if (!OverlayUtils.addView(this@GuideService, root, params)) stopSelf()
                }
            }
        }
    }

    init {
        // Checks once a second for up to 30 seconds whether the setting was changed
        viewModelLazy.viewModelScope.launch(Dispatchers.Main) {
            (1..30).forEach { _ ->
                delay(1000L)
                // Success means the accessibility service is enabled; GuideUtils is told before
                // the stop request.
                if (ServiceHelper.isAccessibilityServiceEnabled(this@GuideService)) {
                    GuideUtils.onGuideFinished(this@GuideService)
                    stopSelf()
                }
            }
            // Reached after all 30 checks, whether or not the service was enabled.
            stopSelf()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.let {
            // Skips removal when a tap already removed the card or it was never added.
            if (it.root.parent != null) windowManagerLazy.removeView(it.root)
        }
        viewModelLazy.viewModelScope.cancel()
    }
}
