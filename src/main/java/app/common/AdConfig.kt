/*
 * Holds two ad unit id strings, each built lazily on first read, and the current interstitial and
 * rewarded ads, which stay null until a caller sets them.
 */
package app.common

import android.content.Context

class AdConfig(val context: Context) {
    val firstAdUnitId by lazy { "ca-app-pub-0000000000000000/0000000001" }
    val secondAdUnitId by lazy { "ca-app-pub-0000000000000000/0000000002" }

    var interstitialAd: com.google.android.gms.ads.interstitial.InterstitialAd? = null

    var rewardedAd: com.google.android.gms.ads.rewarded.RewardedAd? = null
}
