/*
 * Handles a banner's first load failure by hiding the card view and filling it with a freshly
 * built, hidden AdView. That view loads under a BannerAdStateListener, so a second failure only
 * hides the views and triggers no further retry. A successful load shows the card view, and
 * opening the ad dismisses the service's dialog.
 */
package solbetor

import ace.jun.simplecontrol.solbetor.SolbeTorService
import app.util.ViewUtils
import android.content.Context
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

class BannerLoadRetryListener(
    private val service: SolbeTorService,
    private val context: Context
) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        service.binding.cardView.visibility = View.GONE
        val nAdView = AdView(context).apply {
            visibility = View.GONE
            adUnitId = service.interstitialAdUnitId.value
            // The size is built from the ad container's width as it stands when the failure
            // arrives.
            adSize = ViewUtils.createAdSize(context, service.binding.adContainer.width)
        }
        service.binding.cardView.removeAllViews()
        service.binding.cardView.addView(nAdView)
        // The listener is set before loadAd so the outcome of this load reaches it.
        nAdView.adListener = BannerAdStateListener(service, nAdView)
        nAdView.loadAd(AdRequest.Builder().build())
    }

    override fun onAdLoaded() {
        service.binding.cardView.visibility = View.VISIBLE
    }

    override fun onAdOpened() {
        service.dialog?.dismiss()
    }
}
