package app.picker

import ace.jun.simplecontrol.app.AppsPickerVM
import app.common.GetButtonCommandDirectCoroutine
import solbetor.ServiceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Stores the chosen app in the selected button slot, saves it and notifies the service
    suspend fun ButtonSetCoroutine(vm:AppsPickerVM,selectButton:String, launchName:String){
        // The current commands are read on the IO dispatcher so the caller's thread is not
        // blocked.
        val buttonCommand = withContext(Dispatchers.IO){ GetButtonCommandDirectCoroutine(vm.repo) }
        // An unknown slot name changes nothing, yet the unchanged commands are still saved and
        // sent.
        when(selectButton){
            "click1"->buttonCommand.setClick1(launchName)
            "click2"->buttonCommand.setClick2(launchName)
            "click3"->buttonCommand.setClick3(launchName)
            "click4"->buttonCommand.setClick4(launchName)
            "click5"->buttonCommand.setClick5(launchName)
            "long_click1"->buttonCommand.setLongClick1(launchName)
            "long_click2"->buttonCommand.setLongClick2(launchName)
            "long_click3"->buttonCommand.setLongClick3(launchName)
            "long_click4"->buttonCommand.setLongClick4(launchName)
            "long_click5"->buttonCommand.setLongClick5(launchName)
            "swipe1"->buttonCommand.setSwipe1(launchName)
            "swipe2"->buttonCommand.setSwipe2(launchName)
            "swipe3"->buttonCommand.setSwipe3(launchName)
            "swipe4"->buttonCommand.setSwipe4(launchName)
            "swipe5"->buttonCommand.setSwipe5(launchName)
        }
        // Saved before the service is told, so the service is sent the same commands that were
        // stored.
        vm.repo.setButtonCommandData(buttonCommand)
        ServiceHelper.sendActionToService(vm.context,"ACTION_BUTTON_COMMAND_SETTING",buttonCommand,"setting_common")
    }
