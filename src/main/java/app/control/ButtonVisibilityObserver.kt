/*
 * Reacts to the section's open flag. The container is cleared on every change, so views never pile
 * up, and it is filled only when the section opens. The button view is kept on the fragment and
 * reused on each later opening.
 */
package app.control

import ace.jun.simplecontrol.MainFragment
import ace.jun.simplecontrol.R
import androidx.lifecycle.Observer

/**
 * Opens and closes the command-button section: sets its arrow and puts the CommandButtonView in
 * the section, created on first opening.
 */
class ButtonVisibilityObserver(private val fragment: MainFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        val section = fragment.viewBinding.layoutMainContainer.layoutButtonExpand
        section.aivExpand.setImageResource(if (value) R.drawable.ic_expend_less else R.drawable.ic_expend_more)
        // Clearing also detaches the cached view; addView throws if the view still has a parent.
        section.flContainer.removeAllViews()
        section.flContainer.visibility = if (value) android.view.View.VISIBLE else android.view.View.GONE
        if (!value) return
        // A detached fragment has no context, so nothing is built.
        val context = fragment.context ?: return
        // Kept on the fragment, so the view and its state survive collapsing and reopening.
        val buttonView = fragment.commandButtonView
            ?: CommandButtonView(context, fragment.commandButtonVM, fragment.viewLifecycleOwner, EmptyAction)
                .also { fragment.commandButtonView = it }
        section.flContainer.addView(buttonView.viewBinding.root)
    }
}
