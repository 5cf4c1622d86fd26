/*
 * Picks the activity's screen in onCreate from two permission checks. Without overlay permission
 * it shows the overlay-permission layout. With overlays but no enabled accessibility service it
 * shows the accessibility guide and a consent dialog the user cannot cancel. With both granted it
 * shows the main layout. onBackPressed repeats the same checks to choose between a quit dialog and
 * finishing, and onDestroy releases the ad objects held by the injected AdConfig.
 */
package ace.jun.simplecontrol

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import ace.jun.simplecontrol.service.GuideService
import ace.jun.simplecontrol.service.OverlayGuideService
import ace.jun.simplecontrol.viewmodel.CommandButtonVM
import ace.jun.simplecontrol.viewmodel.MainViewModel
import ace.jun.simplecontrol.viewmodel.OptionVM

import android.content.Intent
import android.os.Bundle

import app.common.AdConfig
import app.control.AccessibilityGuideClickListener
import app.control.BaseComponentActivity
import app.control.DismissDialogClickListener
import app.control.ExitAppClickListener
import app.control.OverlayPermissionClickListener
import app.databinding.ButtonBaseBinding
import app.databinding.MainBaseBinding
import app.dialog.QuitDialogFragment
import app.overlay.OverlayUtils

import botX.mod.p.u6e6u6d6u6e7

import javax.inject.Inject

import solbetor.ServiceHelper

class MainActivity : BaseComponentActivity() {

    /**
     * lateinit, so reading adsRepo before injection has run throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var adsRepo: AdConfig

    private val viewModel: MainViewModel by viewModels()
    private val buttonVm: CommandButtonVM by viewModels()
    private val optionVm: OptionVM by viewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        u6e6u6d6u6e7.`ۦۖ۫`(this)
        super.onCreate(savedInstanceState)

        // Touch the lazy view models so they are created now
        viewModel
        buttonVm
        optionVm

        // Overlay permission is checked first, so the accessibility check and its dialog are
        // reached only once overlays are allowed.
        when {

            OverlayUtils.canDrawOverlays(this) -> {
                when {
                    // Each branch binds a different layout, so the binding type differs per
                    // permission state.
                    ServiceHelper.isAccessibilityServiceEnabled(this) -> {
                        //AccessibilityService is granted
                        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_main)
                    }
                    else -> {
                        // User has not enabled the Accessibility Service.
                        stopService(Intent(this, GuideService::class.java))

                        // Stops GuideService first, then binds the guide layout whose button
                        // starts the accessibility guide for this activity.
                        DataBindingUtil.setContentView<MainBaseBinding>(this, R.layout.layout_acc_guide).apply {
                            button.setOnClickListener(
                                AccessibilityGuideClickListener(
                                    this@MainActivity
                                )
                            )
                        }

                        // The dialog cannot be cancelled, so the user must choose agree, which
                        // only dismisses it, or cancel, which runs ExitAppClickListener with this
                        // activity.
                        AlertDialog.Builder(this)
                            .setCancelable(false)
                            .setTitle(getString(R.string.accessibility_user_title))
                            .setMessage(getString(R.string.accessibility_user_agree))
                            .setPositiveButton(R.string.agree, DismissDialogClickListener.INSTANCE)
                            .setNegativeButton(android.R.string.cancel, ExitAppClickListener(this))
                            .show()
                    }
                }
            }
            else -> {
                // User has not granted the ACTION_MANAGE_OVERLAY_PERMISSION permission.
                stopService(Intent(this, OverlayGuideService::class.java))

                // Stops OverlayGuideService first, then binds the permission layout whose button
                // starts the overlay-permission flow through OverlayPermissionClickListener.
                DataBindingUtil.setContentView<ButtonBaseBinding>(this, R.layout.layout_overlay_permission).apply {
                    button.setOnClickListener(OverlayPermissionClickListener(
                        this@MainActivity, 0
                    ))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // cleanup runs before the field is nulled; the safe call skips it when no interstitial is
        // loaded. Nulling both ad fields drops references the shared config would otherwise keep
        // after this activity is gone.
        adsRepo.interstitialAd?.cleanup()
        adsRepo.interstitialAd = null
        adsRepo.rewardedAd = null
    }

    override fun onBackPressed() {
        // Same two checks as onCreate: the quit dialog appears only when the main screen is
        // active, and any other screen finishes directly.
        if (OverlayUtils.canDrawOverlays(this) && ServiceHelper.isAccessibilityServiceEnabled(this)) {
            val dialogFragment = QuitDialogFragment()
            dialogFragment.show(supportFragmentManager, null)
        } else finish()
    }
}
