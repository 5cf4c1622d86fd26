// Stand-in for the Mobile Ads SDK's native ads (not served here): only the members the app calls.
// No native ad ever loads here, so these types only appear in layouts and in listeners that are never called.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoOptions

abstract class NativeAd {
    abstract class Image {
        abstract val drawable: Drawable?
    }
    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val mediaContent: MediaContent?
    abstract val starRating: Double?
    abstract val price: String?
    abstract val store: String?
    abstract fun destroy()

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdOptions private constructor(val videoOptions: VideoOptions?) {
    class Builder {
        private var video: VideoOptions? = null
        fun setVideoOptions(options: VideoOptions) = apply { video = options }
        fun build() = NativeAdOptions(video)
    }
}

/** The frame a native ad is shown in, with the views the app hands it. */
class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var iconView: View? = null
    var mediaView: MediaView? = null
    var starRatingView: View? = null
    var priceView: View? = null
    var storeView: View? = null
    var nativeAd: NativeAd? = null
        private set
    fun setNativeAd(ad: NativeAd) { nativeAd = ad }
    fun destroy() { nativeAd = null }
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var content: MediaContent? = null
    fun setMediaContent(mediaContent: MediaContent?) { content = mediaContent }
    fun getMediaContent(): MediaContent? = content
}
