/*
 * Fills a small native ad layout from a loaded NativeAd and shows it in the fragment's top
 * container. On each load it checks the fragment, destroys the ad held in primaryAdController and
 * stores the new one there, and assigns the layout's views to the NativeAdView's asset slots. It
 * then fills or hides each slot depending on whether the ad supplies that asset. Only after every
 * slot is set does it register the ad with the view and swap the view into the container.
 */
package app.control

import ace.jun.simplecontrol.MainFragment
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.NativeAdSmallBindingBase
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdBinder(private val fragment: MainFragment, private val binding: NativeAdSmallBindingBase) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Destroys the new ad and returns before the previous ad or any view is touched when the
        // fragment can't show the result.
        if (fragment.isFragmentUnavailable()) {
            nativeAd.destroy()
            return
        }

        val nativeAdView = binding.root as NativeAdView

        // clean up
        fragment.primaryAdController?.destroy()
        // Keeping only the newest ad here lets the next load destroy it, so at most one ad from
        // this binder stays alive.
        fragment.primaryAdController = nativeAd

        // set individual view
        nativeAdView.mediaView = binding.adMedia
        // Asset views must be assigned before setNativeAd is called below, so the ad is bound to
        // views that already hold its assets.
        nativeAdView.headlineView = binding.adBody
        nativeAdView.bodyView = binding.adHeadline
        nativeAdView.callToActionView = binding.adCallToAction
        nativeAdView.iconView = binding.adIcon
        nativeAdView.starRatingView = binding.adRating

        when (val headline = nativeAd.headline) {
            null -> nativeAdView.headlineView?.visibility =  View.GONE
            else -> {
                (nativeAdView.headlineView as TextView).text = headline
                // The binding's views are reused on every load, so a view hidden for an earlier ad
                // must be made visible again explicitly.
                nativeAdView.headlineView?.visibility = View.VISIBLE
            }
        }

        when (val mediaContent = nativeAd.mediaContent) {
            null -> binding.adMedia.visibility =  View.GONE
            else -> {
                nativeAdView.mediaView?.setMediaContent(mediaContent)
                // The listener fires later, when the media view adds the ImageView that shows the
                // media content.
                binding.adMedia.setOnHierarchyChangeListener(center())
            }
        }

        when (val body = nativeAd.body) {
            null -> nativeAdView.bodyView?.visibility =  View.GONE
            else -> {
                (nativeAdView.bodyView as TextView).text = body
                nativeAdView.bodyView?.visibility = View.VISIBLE
            }
        }

        when (val callToAction = nativeAd.callToAction) {
            null -> nativeAdView.callToActionView?.visibility = View.GONE
            else -> {
                (nativeAdView.callToActionView as Button).text = callToAction.replace(" ","\n")
                nativeAdView.callToActionView?.visibility = View.VISIBLE
            }
        }

        when (val icon = nativeAd.icon?.drawable) {
            null -> {
                // With no icon, the whole icon container is hidden and the two text views are
                // centred to fill the space.
                binding.adContainer.visibility = View.GONE
                binding.adBody.gravity = Gravity.CENTER
                binding.adHeadline.gravity = Gravity.CENTER
            }
            else -> {
                (nativeAdView.iconView as AppCompatImageView).setImageDrawable(icon)
                binding.adContainer.visibility = View.VISIBLE
            }
        }

        when (val starRating = nativeAd.starRating) {
            null -> nativeAdView.starRatingView?.visibility = View.GONE
            else -> {
                (nativeAdView.starRatingView as RatingBar).rating = starRating.toFloat()
                nativeAdView.starRatingView?.visibility = View.VISIBLE
            }
        }

        // set nativeAd
        nativeAdView.setNativeAd(nativeAd)

        // swap new NativeAdView
        with(fragment.viewBinding.top_null_container) {
            // Removing the children first detaches this NativeAdView if it is already in the
            // container, so adding it again doesn't fail because it has a parent.
            removeAllViews()
            addView(nativeAdView)
        }
    }

    // Crops the media's image to fill the small ad's media view once the view adds it.
    private fun center() = object : ViewGroup.OnHierarchyChangeListener {
        // The safe cast leaves any child that is not an ImageView unchanged.
        override fun onChildViewAdded(parent: View?, child: View?) {
            (child as? ImageView)?.scaleType = ImageView.ScaleType.CENTER_CROP
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {}
    }
}
