/*
 * Shows or hides the option section's container for each flag change. The OptionView is built
 * once, kept on the fragment and re-added on every later opening.
 */
package app.control

import ace.jun.simplecontrol.MainFragment
import androidx.lifecycle.Observer

/**
 * Puts the OptionView in the option section while it is open, created on first opening.
 */
class OptionVisibilityObserver(private val fragment: MainFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        val container = fragment.viewBinding.layoutMainContainer.layoutCommandExpand.flContainer
        // Removing first detaches the cached view, since addView throws for a view that still has
        // a parent.
        container.removeAllViews()
        container.visibility = if (value == true) android.view.View.VISIBLE else android.view.View.GONE
        // A null flag is treated as closed.
        if (value != true) return
        // A detached fragment has no context, so nothing is built.
        val context = fragment.context ?: return
        val optionView = fragment.optionView
            ?: OptionView(context, fragment.optionVM, fragment.viewLifecycleOwner, fragment.parentFragmentManager)
                .also { fragment.optionView = it }
        container.addView(optionView.viewBinding.root)
    }
}
