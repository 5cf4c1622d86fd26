package app.control

import ace.jun.simplecontrol.R
import android.app.Dialog
import androidx.core.os.bundleOf
import androidx.navigation.findNavController

/**
 * Handles a pick in the command picker of one button slot: the command is stored for the slot and
 * sent to the service; APP opens the app picker for the slot instead.
 */
class CommandDialogHandler(
    private val dialog: Dialog,
    private val buttonView: CommandButtonView,
    private val button: String
) : (String) -> Unit {
    override fun invoke(command: String) {
        dialog.dismiss()
        if (command == "APP") {
            // The app picker stores "pkg@#APP#@activity@#APP#@label" for the slot itself.
            buttonView.viewBinding.root.findNavController()
                .navigate(R.id.appsPickerDialog, bundleOf("command" to button))
        } else {
            buttonView.viewModel.setButtonCommand(button, command)
        }
    }
}
