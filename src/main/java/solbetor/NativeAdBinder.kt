/*
 * Binds each loaded native ad into a themed ad layout that uses the service as its lifecycle
 * owner. It destroys the ad held in service.extra and stores the new one, then maps the headline,
 * body, call to action and icon onto the layout's views. Any asset the ad lacks has its view
 * hidden. The ad is then registered with the view, which replaces the card view's contents.
 */
package solbetor

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.solbetor.SolbeTorService
import app.databinding.BaseContentBinding
import app.util.ViewUtils
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class NativeAdBinder(
    private val context: Context,
    private val service: SolbeTorService
) : NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        val adView = ViewUtils.inflateView(context, R.layout.layout_memo_ad_native, R.style.SubTheme)
        val adViewBinding = BaseContentBinding.bind(adView)
            .apply { lifecycleOwner = service }
        val nv = adViewBinding.root as NativeAdView
        val old = service.extra
        // The previous ad is destroyed before the reference is overwritten, so service.extra only
        // ever holds the newest ad.
        old?.destroy()
        service.extra = nativeAd
        // The headline goes to subtitleText and the body to titleText. The checks below cast these
        // views to TextView and the call-to-action view to Button, so the layout must use those
        // types.
        nv.headlineView = adViewBinding.subtitleText
        nv.bodyView = adViewBinding.titleText
        nv.callToActionView = adViewBinding.actionButton
        nv.iconView = adViewBinding.icon

        if (nativeAd.headline == null) {
            nv.headlineView?.visibility = View.GONE
        } else {
            (nv.headlineView as TextView).text = nativeAd.headline
            nv.headlineView?.visibility = View.VISIBLE
        }

        if (nativeAd.body == null) {
            nv.bodyView?.visibility = View.GONE
        } else {
            (nv.bodyView as TextView).text = nativeAd.body
            nv.bodyView?.visibility = View.VISIBLE
        }

        if (nativeAd.callToAction == null) {
            nv.callToActionView?.visibility = View.GONE
        } else {
            (nv.callToActionView as Button).text = nativeAd.callToAction
            nv.callToActionView?.visibility = View.VISIBLE
        }


        val icon = nativeAd.icon
        // With no icon drawable, the icon container is hidden and both texts are centered instead.
        if (icon?.drawable == null) {
            adViewBinding.container.visibility = View.GONE
            (adViewBinding.subtitleText).gravity = Gravity.CENTER
            (adViewBinding.titleText).gravity = Gravity.CENTER
        } else {
            (nv.iconView as AppCompatImageView).setImageDrawable(icon.drawable)
            adViewBinding.container.visibility = View.VISIBLE
        }


        // Called after every asset view is assigned, so the ad is registered with the full set of
        // views.
        nv.setNativeAd(nativeAd)
        // The card is cleared first so this ad view becomes its only child, replacing any earlier
        // banner or native ad.
        service.binding.cardView.removeAllViews()
        service.binding.cardView.addView(nv)
    }
}
