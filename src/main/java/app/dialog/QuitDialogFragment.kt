/*
 * Shows a quit confirmation dialog with an optional banner ad. The banner AdView is built and
 * starts loading only when adsRepoLazy is first read, and the pause, resume and destroy callbacks
 * are forwarded to it only if it exists. Whether the ad slot shows is driven by the adsEnabled
 * LiveData, through AdVisibilityObserver. The OK and cancel buttons get FinishClickListener and
 * CancelClickListener, and dismissing the dialog empties the ad container.
 */
package app.dialog

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.viewmodel.SimpleVM
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import app.common.AdConfig
import app.databinding.ExitLayoutBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuitDialogFragment : HiltBindingFragment2<ExitLayoutBinding, SimpleVM>() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Hilt fills this when the fragment is attached; adsRepoLazy reads it, so the lazy must not be
     * forced before then.
     */
    @Inject
    lateinit var adsRepo: AdConfig

    // The exit banner, built and loaded the first time the ad slot is shown
    @JvmField
    val adsRepoLazy = lazy {
        AdView(requireContext()).apply {
            adUnitId = adsRepo.firstAdUnitId
            adSize = AdSize.BANNER
            // A failed load hides the slot again
            adListener = object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    // The failure callback can arrive after the fragment's view is gone, and the
                    // null check skips the binding in that case.
                    if (view != null) viewBinding.adContainer.visibility = View.GONE
                }
            }
            // Loading starts inside the initializer, so the first read of the lazy both creates
            // the banner and requests an ad.
            loadAd(AdRequest.Builder().build())
        }
    }

    @JvmField
    val adAnimationLazy = lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.ad_anim)
    }

    private val viewModel by viewModels<SimpleVM>()

    override fun onPause() {
        super.onPause()
        // isInitialized keeps these callbacks from forcing the lazy, which would create and load a
        // banner only to pause it.
        if (adsRepoLazy.isInitialized()) adsRepoLazy.value.pause()
    }

    override fun onResume() {
        super.onResume()
        if (adsRepoLazy.isInitialized()) adsRepoLazy.value.resume()
    }

    override fun onDestroy() {
        // The banner is destroyed before super.onDestroy, and only if it was ever created.
        if (adsRepoLazy.isInitialized()) adsRepoLazy.value.destroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it stops receiving updates when the view
        // is destroyed.
        viewModel.adsEnabled.observe(viewLifecycleOwner, AdVisibilityObserver(this))
    }

    override val layoutId: Int
        get() = R.layout.layout_quit

    override fun setupViews() {
        viewBinding.run {
            // This repeats the lifecycle owner already set in the base onCreateView.
            lifecycleOwner = viewLifecycleOwner
            okButton.setOnClickListener(FinishClickListener(this@QuitDialogFragment))
            cancelButton.setOnClickListener(CancelClickListener(this@QuitDialogFragment))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The AdView in adsRepoLazy outlives the dialog's view, and a View can have only one
        // parent at a time, so the container is emptied here.
        viewBinding.adContainer.removeAllViews()
    }
}
