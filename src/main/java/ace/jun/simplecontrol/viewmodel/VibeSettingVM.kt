package ace.jun.simplecontrol.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ActionOption
import app.common.SqlRepo
import kotlinx.coroutines.launch

/**
 * Holds only the repository and keeps no state of its own.
 */
class VibeSettingVM(val repo: SqlRepo) : ViewModel() {
    /**
     * Stores the vibration strengths; the write is tied to viewModelScope.
     */
    fun saveActionOption(option: ActionOption) {
        viewModelScope.launch {
            repo.setActionOptionData(option)
        }
    }
}
