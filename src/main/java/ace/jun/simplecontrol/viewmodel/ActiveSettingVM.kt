/*
 * View model for the active-setting screens. It holds two integer selections in StateFlows,
 * observes the stored active type, and writes settings to the databases on background threads. The
 * save methods launch in viewModelScope and switch to IO, so they return at once and are cancelled
 * if the model is cleared. The colour setters write the same two flows as the type setters, so a
 * colour overwrites a type value and the reverse.
 */
package ace.jun.simplecontrol.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppDatabase3
import app.common.AutoActiveState
import app.common.CustomActiveData
import app.common.FloatingButtonState
import app.common.ResourceUtils
import app.common.SqlRepo
import app.common.StringData
import solbetor.ServiceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ActiveSettingVM(
    val context: Context,
    val repo: SqlRepo,
    val repoSimple: AppDatabase3
) : ViewModel() {

    /**
     * Starts at 0 until setBasicType or setButtonColor writes it.
     */
    private val basicTypeState = MutableStateFlow(0)
    @JvmField  // read as a field by the Java data binding
    val basicType: StateFlow<Int> = basicTypeState

    private val floatingTypeState = MutableStateFlow(0)
    @JvmField  // read as a field by the Java data binding
    val floatingType: StateFlow<Int> = floatingTypeState

    // The view model's scope, for the dialog's reset action
    val scope get() = viewModelScope

    /**
     * Created on first access and observes "active_type", using the resource default as fallback.
     */
    val activeTypeHolder by lazy {
        repoSimple.observe("active_type", ResourceUtils.getDefaultActiveType(context.resources))
    }

    /**
     * Suspends the caller while the read runs on IO, and returns the row itself rather than a
     * stream.
     */
    suspend fun getActiveData(type: String): CustomActiveData {
        return withContext(Dispatchers.IO) {
            repo.getCustomActiveDirect(type)
        }
    }

    fun saveBasicActiveData(data: AutoActiveState) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.setAutoActiveData(data)
            }
        }
    }

    fun saveCustomActiveData(data: CustomActiveData) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                repo.setCustomActiveData(data)
            }
        }
    }

    fun saveFloatingActiveData(data: FloatingButtonState) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Goes through the repo's appDatabase2 DAO directly instead of a repo method.
                repo.appDatabase2.floatingButtonDao().save(data)
            }
        }
    }

    fun setBasicType(type: Int) {
        basicTypeState.value = type
    }

    fun setFloatingType(type: Int) {
        floatingTypeState.value = type
    }

    // The floating button's colours under the names its slider listener uses
    fun setButtonColor(color: Int) = setBasicType(color)

    fun setIconColor(color: Int) = setFloatingType(color)

    fun setStringData(data: StringData) {
        // Unlike the save methods, the whole coroutine runs on IO, including the delay and the
        // service call.
        viewModelScope.launch(Dispatchers.IO) {
            repoSimple.stringDao.insert(data)
            // Give the stored value time to settle before notifying the service
            delay(250L)
            // Sent only after the insert returns and 250 ms pass; if the scope is cancelled during
            // the delay, no action is sent.
            ServiceHelper.sendActionToService(context, "ACTION_ACTIVE_SETTING")
        }
    }
}
