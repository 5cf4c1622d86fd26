package app.dialog

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.viewmodel.SimpleVM
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import app.common.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class QuitDialogFragment : HiltBindingFragment2() {

    @Inject
    lateinit var adsRepo: AdConfig

    private val adsRepoLazy = lazy { adsRepo.interstitialAd }

    private val adAnimationLazy = lazy {
        AnimationUtils.loadAnimation(requireContext(), R.anim.ad_anim)
    }

    private val viewModel by viewModels<SimpleVM>()

    /**
     * These pause and resume calls are made only when an interstitialAd is present. When it is
     * null they do nothing.
     */
    override fun onPause() {
        super.onPause()
        adsRepo.interstitialAd?.c()
    }

    override fun onResume() {
        super.onResume()
        adsRepo.interstitialAd?.d()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ad visibility follows adsEnabled only while the view lifecycle is active.
        viewModel.adsEnabled.observe(viewLifecycleOwner, AdVisibilityObserver(this))
    }

    override val layoutId: Int
        get() = R.layout.layout_quit

    override fun setupViews() {
        viewBinding.run {
            lifecycleOwner = viewLifecycleOwner
            // Each button gets a listener object holding this fragment, not a lambda.
            okButton.setOnClickListener(FinishClickListener(this@QuitDialogFragment))
            cancelButton.setOnClickListener(CancelClickListener(this@QuitDialogFragment))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Clears views added to adContainer each time the dialog is dismissed.
        viewBinding.adContainer.removeAllViews()
    }
}
