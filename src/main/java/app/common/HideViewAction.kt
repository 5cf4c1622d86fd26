/*
 * Listens to an AdView. A failed load hides the view but keeps its layout space, and a closed ad
 * starts a fresh request.
 */
package app.common

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import android.view.View

class HideViewAction(val view: AdView) : AdListener() {
    override fun onAdClosed() {
        view.loadAd(AdRequest.Builder().build())
    }

    override fun onAdFailedToLoad(err: LoadAdError) {
        view.visibility = View.INVISIBLE
    }
}
