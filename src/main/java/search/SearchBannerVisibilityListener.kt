package search

import ace.jun.simplecontrol.search.SearchFragment
import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Listener to handle banner ad
 *
 * @param fragment [Fragment] with host context
 */
class SearchBannerVisibilityListener(
    private val fragment: SearchFragment,
    private val adView: AdView
) : AdListener() {

    override fun onAdLoaded() {
        // validate running fragment
        if (fragment.canDismiss()) return

        // reveal container
        adView.visibility = View.VISIBLE
        fragment.viewBinding.container.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // validate running fragment
        if (fragment.canDismiss()) return

        // Only the banner is hidden; the container keeps its current visibility.
        adView.visibility = View.GONE
    }

    override fun onAdOpened() {
        // validate running fragment
        if (fragment.canDismiss()) return

        // show loading dialog
        fragment.loadingDialog?.show()
    }

    /**
     * Closing requests a new banner into the same AdView, so this listener also handles the next
     * load.
     */
    override fun onAdClosed() {
        // validate running fragment
        if (fragment.canDismiss()) return

        // reload ad
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)
    }
}
