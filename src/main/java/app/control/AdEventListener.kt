package app.control

import ace.jun.simplecontrol.MainFragment
import app.util.ViewUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError

/**
 * Listener of the banner that replaces a failed native ad: shown once loaded, hidden with its
 * slot when it fails too.
 */
class AdEventListener(private val fragment: MainFragment, private val bannerView: AdView) : AdListener() {
    override fun onAdLoaded() {
        if (fragment.isFragmentUnavailable()) return
        ViewUtils.setVisible(bannerView, true)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (fragment.isFragmentUnavailable()) return
        ViewUtils.setVisible(bannerView, false)
        ViewUtils.setVisible(fragment.viewBinding.layoutMainContainer.flBannerContainer, false)
    }

    override fun onAdClicked() {
        if (fragment.isFragmentUnavailable()) return
        fragment.mainDialog?.show()
    }
}
