/*
 * Receives a loaded native ad and shows it in the search fragment's ad container. It inflates the
 * native bar layout, binds the fragment's view model and maps the binding's views onto the
 * NativeAdView. It then fills those views from the ad's assets, registers the ad and swaps it in
 * for whatever the container held. The fragment's adController keeps the current ad so the next
 * load can destroy it.
 */
package search

import ace.jun.simplecontrol.search.SearchFragment
import ace.jun.simplecontrol.R
import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.databinding.BaseContentBinding
import app.util.ViewUtils

/**
 * Loader to load Native Ad
 *
 * @param fragment [Fragment] with host context
 * @param context [fragment] context
 */
class SearchNativeAdLoader(
    private val fragment: SearchFragment,
    private val context: Context
) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // validate running fragment
        if (fragment.canDismiss()) {
            // The ad is destroyed when the fragment can be dismissed, since it will not be
            // attached to any view.
            nativeAd.destroy()
            return
        }

        // inflate ad layout
        val contentLayout = ViewUtils.inflateView(
            context, R.layout.layout_ad_native_bar,
            R.style.AppTheme
        )
        val binding = BaseContentBinding.bind(contentLayout)
        binding.viewModel = fragment.viewModel
        val nativeAdView = binding.root as NativeAdView

        // release previous ad resources
        fragment.adController?.destroy()
        // The previous ad is destroyed before the new one is stored in adController, so the old
        // ad's resources are released.
        fragment.adController = nativeAd

        // set ad views
        nativeAdView.headlineView = binding.subtitleText
        nativeAdView.bodyView = binding.titleText
        nativeAdView.callToActionView = binding.actionButton
        nativeAdView.iconView = binding.icon

        // assign ad asset values
        nativeAd.headline?.let {
            (nativeAdView.headlineView as TextView).text = it
            nativeAdView.headlineView?.visibility = View.VISIBLE
        } ?: run {
            nativeAdView.headlineView?.visibility = View.GONE
        }
        nativeAd.body?.let {
            (nativeAdView.bodyView as TextView).text = it
            nativeAdView.bodyView?.visibility = View.VISIBLE
        } ?: run {
            nativeAdView.bodyView?.visibility = View.GONE
        }
        // Spaces in the call to action become line breaks, so "Install now" shows on two lines of
        // the button.
        nativeAd.callToAction?.let {
            (nativeAdView.callToActionView as Button).text = it.replace(" ", "\n")
            nativeAdView.callToActionView?.visibility = View.VISIBLE
        } ?: run {
            nativeAdView.callToActionView?.visibility = View.GONE
        }
        nativeAd.icon?.drawable?.let { image ->
            (nativeAdView.iconView as AppCompatImageView).also {
                // Saturation 0 turns the icon drawable gray before it is placed in the image view.
                ColorMatrix().run {
                    setSaturation(0f)
                    image.colorFilter = ColorMatrixColorFilter(this)
                    it.setImageDrawable(image)
                }
            }
            binding.container.visibility = View.VISIBLE
        } ?: run {
            // no icon: hide its container and center the texts
            binding.container.visibility = View.GONE
            // Without an icon, both text views are centred so the row does not leave an empty gap
            // where the icon was.
            binding.subtitleText.gravity = Gravity.CENTER
            binding.titleText.gravity = Gravity.CENTER
        }

        // register the ad with its view
        nativeAdView.setNativeAd(nativeAd)

        // add ad on container
        fragment.viewBinding.container.removeAllViews()
        fragment.viewBinding.container.addView(nativeAdView)
    }
}
