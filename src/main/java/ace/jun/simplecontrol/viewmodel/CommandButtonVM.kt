package ace.jun.simplecontrol.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.SqlRepo
import app.picker.ButtonSetCoroutine
import job.ButtonCommand
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import solbetor.ServiceHelper

class CommandButtonVM(private val context: Context, private val repo: SqlRepo) : ViewModel() {

    /**
     * Empty until setCommand. Each call replaces the previous command.
     */
    private val commandState = MutableStateFlow<ButtonCommand>(ButtonCommand.Empty)
    val command: StateFlow<ButtonCommand> = commandState

    /**
     * Read once when the ViewModel is built, not per observer.
     */
    @JvmField
    val liveDataStatus = repo.appDatabase2.commandButtonDao().get()

    fun setCommand(cond: String) {
        commandState.value = ButtonCommand.CommandSet(cond)
    }

    /**
     * Back to Empty once the picker closes, so the same button can open it again.
     */
    fun clearCommand() {
        commandState.value = ButtonCommand.Empty
    }

    /**
     * Stores command for the button slot and sends the new set to the service.
     */
    fun setButtonCommand(button: String, command: String) {
        viewModelScope.launch {
            ButtonSetCoroutine(context, repo, button, command)
        }
    }

    /**
     * Stores the default commands for all 15 slots and sends them to the service.
     */
    fun resetButtonData() {
        viewModelScope.launch {
            val defaults = app.common.ButtonCommand()
            repo.setButtonCommandData(defaults)
            ServiceHelper.sendActionToService(context, "ACTION_BUTTON_COMMAND_SETTING", defaults, "setting_common")
        }
    }
}
