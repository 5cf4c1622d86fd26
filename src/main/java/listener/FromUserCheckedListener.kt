package listener

import ace.jun.simplecontrol.view.SwitchUser
import android.widget.CompoundButton

/**
 * Passes a check change on to the switch's fromUserCheckChangeListener only when a click marked it
 * as the user's, then clears the mark; changes made from code stay silent.
 */
class FromUserCheckedListener(private val switch: SwitchUser) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // A click toggles the switch before its click listener sets fromUser, so the mark is read
        // once that click has finished.
        button.post {
            if (switch.fromUser) {
                switch.fromUser = false
                switch.fromUserCheckChangeListener?.onCheckedChanged(button, isChecked)
            }
        }
    }
}
