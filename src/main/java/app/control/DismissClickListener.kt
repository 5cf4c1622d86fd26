package app.control

import ace.jun.simplecontrol.MainFragment
import com.google.android.gms.ads.FullScreenContentCallback

/**
 * Callback of the interstitial shown after an app pick: when it closes, the progress dialog goes
 * and the used ad is dropped.
 */
class DismissClickListener(private val fragment: MainFragment) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        fragment.mainDialog?.dismiss()
        fragment.mainViewModel.adHolder.interstitialAd = null
    }
}
