// Stand-in for the Mobile Ads SDK (com.google.android.gms.ads), which is not served here: only the
// members the app calls. No ad server exists here, so every load fails on the main thread and each ad
// slot takes its failure path; nothing is shown, clicked or paid.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/** The answer to every load here: no network ad server is reachable. */
private fun failLater(listener: AdListener?) {
    Handler(Looper.getMainLooper()).post {
        listener?.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NETWORK_ERROR, "No ad server here", "com.google.android.gms.ads"))
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdOpened() {}
    open fun onAdClosed() {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}
}

class LoadAdError(val code: Int, val message: String, val domain: String) {
    override fun toString() = "LoadAdError($code, $message)"
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
    companion object {
        const val ERROR_CODE_NETWORK_ERROR = 2
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField val FLUID = AdSize(-3, -4)
        @JvmField val INVALID = AdSize(0, 0)
        @JvmField val BANNER = AdSize(320, 50)
    }
}

/** A banner slot: a plain empty frame whose loads fail. */
open class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var adUnitId: String? = null
    var adSize: AdSize? = null
    var adListener: AdListener? = null
    fun loadAd(request: AdRequest) = failLater(adListener)
    fun destroy() = removeAllViews()
    fun pause() {}
    fun resume() {}
}

class AdLoader private constructor(private val listener: AdListener?) {
    fun loadAd(request: AdRequest) = failLater(listener)
    val isLoading: Boolean get() = false

    class Builder(val context: Context, val adUnitId: String) {
        private var listener: AdListener? = null
        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener) = this
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(listener)
    }
}

class VideoOptions private constructor(val startMuted: Boolean) {
    class Builder {
        private var muted = true
        fun setStartMuted(muted: Boolean) = apply { this.muted = muted }
        fun build() = VideoOptions(muted)
    }
}

interface MediaContent {
    val aspectRatio: Float
}

abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdShowedFullScreenContent() {}
}

/** Receives the result of a full-screen ad load. */
abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}
