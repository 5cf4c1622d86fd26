/*
 * Keeps a banner view and the service's card view in step with the ad's load state, showing both
 * on load and hiding both on failure. Closing the ad requests a new one. Opening it dismisses the
 * service's dialog if one is set.
 */
package solbetor

import ace.jun.simplecontrol.solbetor.SolbeTorService
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerAdStateListener(
    private val service: SolbeTorService,
    private val adView: AdView
) : AdListener() {

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        service.binding.cardView.visibility = View.GONE
        adView.visibility = View.GONE
    }

    override fun onAdClosed() {
        // The new request reloads this same view, so its outcome comes back to this listener while
        // it stays attached.
        adView.loadAd(AdRequest.Builder().build())
    }

    override fun onAdLoaded() {
        adView.visibility = View.VISIBLE
        service.binding.cardView.visibility = View.VISIBLE
    }

    override fun onAdOpened() {
        service.dialog?.dismiss()
    }
}
