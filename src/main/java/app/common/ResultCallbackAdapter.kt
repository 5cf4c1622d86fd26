/*
 * Keeps host.rewardedAd in step with the latest load: it is set to the loaded ad on success and
 * cleared to null on failure.
 */
package app.common

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class ResultCallbackAdapter(val host: AdConfig) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        host.rewardedAd = null
    }

    override fun onAdLoaded(adResult: RewardedAd) {
        host.rewardedAd = adResult
    }
}
