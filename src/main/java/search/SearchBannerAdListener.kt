package search

import ace.jun.simplecontrol.search.SearchFragment
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import app.util.ViewUtils

/**
 * Listener to handle ad events
 *
 * @param fragment [Fragment] with host context
 */
class SearchBannerAdListener(private val fragment: SearchFragment) : AdListener() {

    override fun onAdLoaded() {
        // validate running fragment
        if (fragment.canDismiss()) return

        // reveal container
        fragment.viewBinding.container.visibility = View.VISIBLE
    }

    override fun onAdClicked() {
        // validate running fragment
        if (fragment.canDismiss()) return

        // show loading dialog
        fragment.loadingDialog?.show()
    }

    /**
     * A failed load swaps the container content for a banner AdView, stored as adLoader. Nothing
     * happens when the fragment has no context.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // validate running fragment
        if (fragment.canDismiss()) return

        // load banner ad into container instead
        fragment.context?.run {
            fragment.adLoader = AdView(this).apply {
                // The banner starts hidden; SearchBannerVisibilityListener shows it once it loads.
                visibility = View.GONE
                adUnitId = fragment.interstitialAdUnitId.value
                adSize = ViewUtils.createAdSize(this@run, fragment.viewBinding.container.width)

                // add container
                fragment.viewBinding.container.removeAllViews()
                fragment.viewBinding.container.addView(this)
                // The listener is set before loadAd, so it receives this load's callbacks.
                adListener = SearchBannerVisibilityListener(fragment, this)

                // start loading ad
                val adRequest = AdRequest.Builder().build()
                loadAd(adRequest)
            }
        }
    }
}
