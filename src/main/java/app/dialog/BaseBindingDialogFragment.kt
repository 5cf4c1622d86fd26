/*
 * Gives dialog fragments a frameless style, a data-bound layout chosen by the subclass and a
 * full-screen window that closes when its background is tapped. onCreateView inflates layoutId,
 * ties the binding to the view lifecycle, calls setupViews and returns the root. viewBinding is
 * therefore usable only from onCreateView on.
 */
package app.dialog

import ace.jun.simplecontrol.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel

abstract class BaseBindingDialogFragment<B : ViewDataBinding, V : ViewModel> :
    DialogFragment() {

    /**
     * Assigned in onCreateView; reading it, or binding, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: B

    // The same binding under the name the dialogs use
    val binding: B get() = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which is why this is done in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BasicDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment returns the root and the framework adds it.
        viewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        // Called after the binding and its lifecycle owner are set, so subclasses can use
        // viewBinding here.
        setupViews()
        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The window is stretched so the root fills the screen; a tap that reaches the root rather
        // than a child with its own click handler dismisses the dialog.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.setOnClickListener {
            dismiss()
        }
    }

    abstract fun setupViews()

    @get:LayoutRes
    abstract val layoutId: Int

    companion object {
        const val DEFAULT_STYLE = 0
    }

}
