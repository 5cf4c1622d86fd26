package app.control

import ace.jun.simplecontrol.MainFragment
import androidx.lifecycle.Observer
import event.MainEvent

/**
 * Handles the command-button section's events: closing the section also closes a command picker
 * or reset dialog opened from it.
 */
class MainFragmentHandler(private val fragment: MainFragment) : Observer<MainEvent> {
    override fun onChanged(value: MainEvent) {
        when (value) {
            // expanded is the state before the tap, so true means the section is closing.
            is MainEvent.ExpandChanged -> if (value.expanded) fragment.commandButtonView?.dialog?.dismiss()
        }
    }
}
