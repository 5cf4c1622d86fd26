// Stand-in for the Mobile Ads SDK's interstitial ad (not served here): only the members the app calls.
// None ever loads here, so the app only holds null references to it.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback

abstract class InterstitialAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    abstract fun show(activity: Activity)
    open fun pause() {}
    open fun resume() {}
    open fun destroy() {}
    open fun cleanup() {}
}
