package ace.jun.simplecontrol.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.common.SqlRepo
import job.ButtonCommand
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class CommandButtonVM(private val context: Context, private val repo: SqlRepo) : ViewModel() {

    /**
     * Empty until setCommand. Each call replaces the previous command.
     */
    private val commandState = MutableStateFlow<ButtonCommand>(ButtonCommand.Empty)
    val command: StateFlow<ButtonCommand> = commandState

    /**
     * Read once when the ViewModel is built, not per observer.
     */
    val statusLiveData = repo.appDatabase2.commandButtonDao().get()

    fun setCommand(cond: String) {
        commandState.value = ButtonCommand.CommandSet(cond)
    }
}
