package app.control

import android.content.DialogInterface

/**
 * Clears the pending command when the command picker closes, so the same button opens it again.
 */
class DismissListener(private val buttonView: CommandButtonView) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        buttonView.viewModel.clearCommand()
    }
}
