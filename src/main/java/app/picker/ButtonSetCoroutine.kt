/*
 * Writes one picked command into the stored button configuration and pushes the result to the
 * service. The current ButtonCommand is read on the IO dispatcher, one field chosen by slot name
 * is replaced, and the record is then saved and sent.
 */
package app.picker

import android.content.Context
import app.common.ButtonCommand
import app.common.SqlRepo
import app.common.getButtonCommandDirect
import solbetor.ServiceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Stores the chosen command or app in the selected button slot, saves it and notifies the service
    suspend fun ButtonSetCoroutine(context: Context, repo: SqlRepo, selectButton:String, launchName:String){
        // With nothing stored yet, a fresh ButtonCommand is used, so the first save starts from
        // its defaults.
        val buttonCommand = withContext(Dispatchers.IO){ repo.getButtonCommandDirect() ?: ButtonCommand() }
        // A slot name not listed, such as "click6", matches no branch, and the record is still
        // saved and sent unchanged.
        when(selectButton){
            "click1"->buttonCommand.click1 = launchName
            "click2"->buttonCommand.click2 = launchName
            "click3"->buttonCommand.click3 = launchName
            "click4"->buttonCommand.click4 = launchName
            "click5"->buttonCommand.click5 = launchName
            "long_click1"->buttonCommand.longClick1 = launchName
            "long_click2"->buttonCommand.longClick2 = launchName
            "long_click3"->buttonCommand.longClick3 = launchName
            "long_click4"->buttonCommand.longClick4 = launchName
            "long_click5"->buttonCommand.longClick5 = launchName
            "swipe1"->buttonCommand.swipe1 = launchName
            "swipe2"->buttonCommand.swipe2 = launchName
            "swipe3"->buttonCommand.swipe3 = launchName
            "swipe4"->buttonCommand.swipe4 = launchName
            "swipe5"->buttonCommand.swipe5 = launchName
        }
        repo.setButtonCommandData(buttonCommand)
        // The service receives the whole record, not just the changed slot.
        ServiceHelper.sendActionToService(context,"ACTION_BUTTON_COMMAND_SETTING",buttonCommand,"setting_common")
    }
