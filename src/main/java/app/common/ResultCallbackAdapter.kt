package app.common

import ads.AdLoadError
import androidx.activity.result.c_2
import rewarded.RewardAd

class ResultCallbackAdapter(val host: AdConfig) : c_2() {
    override fun c(error: AdLoadError?) {
        // Any error drops the stored ad, so a stale ad is never kept.
        host.rewardedAd = null
    }

    override fun d(adResult: Any?) {
        // A null or non-RewardAd result throws here instead of being stored.
        host.rewardedAd = adResult as RewardAd
    }
}
