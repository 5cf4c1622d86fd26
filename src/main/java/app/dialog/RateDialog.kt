/*
 * Shows the rate dialog from layout_rate and routes its two dividers to click handlers, passing 0
 * for the useful one and 1 for the problem one.
 */
package app.dialog

import ace.jun.simplecontrol.R
import ace.jun.simplecontrol.viewmodel.SimpleVM
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import app.control.DialogClickListener
import app.databinding.RateDialogBinding

class RateDialog : HiltBindingFragment3<RateDialogBinding, SimpleVM>() {

    companion object {
        @JvmField
        val defaultFlag: Int = 0
    }

    override val layoutId = R.layout.layout_rate

    /**
     * Scoped to this fragment by viewModels(); rateDialogCoroutine reads the active type through
     * it on the IO dispatcher.
     */
    val rateViewModel: SimpleVM by viewModels()

    override fun setupViews() {
        binding.lifecycleOwner = viewLifecycleOwner
        // Setting a listener makes the root clickable, so taps on it are consumed there.
        binding.rootLayout.setOnClickListener(NoOpClickListener.INSTANCE)
        binding.usefulDivider.setOnClickListener(MultiClickListener(this, 0))
        binding.problemDivider.setOnClickListener(DialogClickListener(this, 1))
    }

    // The owner whose lifecycleScope runs RateDialogCoroutine
    fun scopeOwner(): LifecycleOwner = this

}
