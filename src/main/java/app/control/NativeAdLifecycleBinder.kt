/*
 * Serves as either a native ad listener or a LiveData observer, depending on what its two untyped
 * constructor arguments really are. As a listener, it treats them as MainFragment and
 * NativeAdDetailBinding. It fills the detail ad layout slot by slot, keeps the ad in
 * secondaryAdController, and shows it in the main content's ad container. It hands media images to
 * AdMediaSizer for sizing. As an Observer, it treats them as a PendingLiveData and a wrapped
 * Observer, and it forwards a value only when the pending flag is set. Each role throws
 * ClassCastException if the arguments are not the types it casts them to.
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
import androidx.lifecycle.Observer
import app.databinding.NativeAdDetailBinding
import app.support.PendingLiveData
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdLifecycleBinder(private val fragment: Any, private val binding: Any) : NativeAd.OnNativeAdLoadedListener, Observer<Any?> {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // These bare casts throw on the wrong types and otherwise smart-cast the two vals for the
        // rest of the method.
        fragment as MainFragment
        binding as NativeAdDetailBinding
        if (fragment.isFragmentUnavailable()) {
            nativeAd.destroy()
            return
        }

        // Setting the lifecycle owner lets the layout's data binding expressions follow the
        // fragment's view lifecycle.
        binding.lifecycleOwner = fragment.viewLifecycleOwner

        val nativeAdView = binding.root as NativeAdView

        // clean up
        fragment.secondaryAdController?.destroy()
        // Destroying the previous ad before storing the new one leaves only one detail ad alive.
        fragment.secondaryAdController = nativeAd

        // set individual view
        nativeAdView.mediaView = binding.mediaView
        nativeAdView.headlineView = binding.body
        nativeAdView.bodyView = binding.headline
        nativeAdView.callToActionView = binding.callToAction
        nativeAdView.iconView = binding.appIcon
        nativeAdView.priceView = binding.adMark
        nativeAdView.starRatingView = binding.ratingBar
        nativeAdView.storeView = binding.storeText

        when (val headline = nativeAd.headline) {
            null -> nativeAdView.headlineView?.visibility =  View.GONE
            else -> {
                (nativeAdView.headlineView as TextView).text = headline
                nativeAdView.headlineView?.visibility = View.VISIBLE
            }
        }

        when (val mediaContent = nativeAd.mediaContent) {
            null -> binding.mediaView.visibility = View.GONE
            else -> {
                nativeAdView.mediaView?.setMediaContent(mediaContent)
                // The binding's views are reused on every load, so the media view must be made
                // visible again after an ad without media hid it.
                binding.mediaView.visibility = View.VISIBLE
                // The listener captures this ad's media content, so the image added next is sized
                // for this ad.
                binding.mediaView.setOnHierarchyChangeListener(fit(binding, mediaContent))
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
                (nativeAdView.callToActionView as Button).text = callToAction
                nativeAdView.callToActionView?.visibility = View.VISIBLE
            }
        }

        when (val starRating = nativeAd.starRating) {
            null -> nativeAdView.starRatingView?.visibility = View.GONE
            else -> {
                (nativeAdView.starRatingView as RatingBar).rating = starRating.toFloat()
                nativeAdView.starRatingView?.visibility = View.VISIBLE
            }
        }

        when (val icon = nativeAd.icon?.drawable) {
            null -> {
                binding.cardContainer.visibility = View.GONE
                // This block runs after the rating block, so a missing icon hides the rating bar
                // even when a rating was just shown.
                binding.ratingBar.visibility = View.GONE
                binding.body.gravity = Gravity.CENTER
            }
            else -> {
                (nativeAdView.iconView as AppCompatImageView).setImageDrawable(icon)
                binding.cardContainer.visibility = View.VISIBLE
            }
        }

        // set nativeAd
        nativeAdView.setNativeAd(nativeAd)

        // swap new NativeAdView
        with(fragment.viewBinding.mainContentId.adContainer) {
            // Removing the children first detaches this NativeAdView if it is already in the
            // container, so adding it again doesn't fail because it has a parent.
            removeAllViews()
            addView(nativeAdView)
        }
    }

    // As an observer, fragment holds the live data and binding the wrapped observer
    override fun onChanged(t: Any?) {
        fragment as PendingLiveData<*>
        binding as Observer<*>

        // compareAndSet clears the flag in the same step as it checks it, so one pending mark lets
        // exactly one value through. For example, two changes after the flag is set forward only
        // the first change.
        if (fragment.pending.compareAndSet(true, false)) {

            // A value can't be passed to an Observer<*>, so the observer is cast to accept Any?.
            @Suppress("UNCHECKED_CAST")
            (binding as Observer<Any?>).onChanged(t)
        }
    }

    // Gives the media's image the media's aspect ratio once the media view adds it.
    private fun fit(binding: NativeAdDetailBinding, mediaContent: MediaContent) = object : ViewGroup.OnHierarchyChangeListener {
        override fun onChildViewAdded(parent: View?, child: View?) {
            // post runs the sizer later on the view's message queue instead of inside the
            // hierarchy callback.
            if (child is ImageView) child.post(AdMediaSizer(child, binding, mediaContent))
        }

        override fun onChildViewRemoved(parent: View?, child: View?) {}
    }
}
