package app.common

import ads.AdEventListener
import ads.AdLoadError
import ads.BannerView
import ads.LoadRequest
import android.view.View

class HideViewAction(val view: BannerView) : AdEventListener() {
    override fun onClosed() {
        // Each close asks the banner for a new ad with a default request.
        view.load(LoadRequest(LoadRequest.Builder()))
    }

    override fun onLoadFailed(err: AdLoadError?) {
        // INVISIBLE keeps the banner's layout space, so nearby views do not shift.
        view.visibility = View.INVISIBLE
    }
}
