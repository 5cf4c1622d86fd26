// Stand-in for the Mobile Ads SDK's rewarded ad (not served here); none ever loads here.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback

abstract class RewardedAd {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    abstract fun show(activity: Activity)
}

abstract class RewardedAdLoadCallback : com.google.android.gms.ads.AdLoadCallback<RewardedAd>()
