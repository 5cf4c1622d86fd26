package ace.jun.simplecontrol.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.ActionOption
import app.common.AppDatabase3
import app.common.ResourceUtils
import app.common.ShapeOptionState
import app.common.SqlRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class OptionVM(
    val context: Context,
    val repo: SqlRepo,
    val repoSimple: AppDatabase3
) : ViewModel() {
    /**
     * Holds 0 until setActionOption is called; the stored ActionOption is only written through
     * saveActionOptionData.
     */
    private val actionOption = MutableStateFlow(0)
    @JvmField  // read as a field by the Java data binding
    val actionOptionLive: StateFlow<Int> = actionOption
    private val shapeOption = MutableStateFlow(0)
    @JvmField  // read as a field by the Java data binding
    val shapeOptionLive: StateFlow<Int> = shapeOption
    val labelState = MutableStateFlow("")
    @JvmField  // read as a field by the Java data binding
    val labelStateLive: StateFlow<String> = labelState
    val textState = MutableStateFlow("")
    @JvmField  // read as a field by the Java data binding
    val textStateLive: StateFlow<String> = textState

    /**
     * Emits again whenever the "active_type" row changes, falling back to the resource default
     * while no row exists.
     */
    val activeType: LiveData<String> = repoSimple.stringDao
        .observe("active_type", ResourceUtils.defaultActiveType(context.resources))

    /**
     * One-shot read for callers that cannot observe; same fallback as activeType.
     */
    suspend fun getActiveType(): String {
        return repoSimple.stringDao["active_type"]?.value
            ?: ResourceUtils.defaultActiveType(context.resources)
    }

    fun saveActionOptionData(option: ActionOption) {
        // The write runs in viewModelScope, so it is cancelled if the ViewModel is cleared before
        // it completes.
        viewModelScope.launch {
            repo.setActionOptionData(option)
        }
    }

    fun saveShapeOptionData(option: ShapeOptionState) {
        viewModelScope.launch {
            repo.setShapeOptionData(option)
        }
    }

    fun setActionOption(option: Int) {
        actionOption.value = option
    }

    fun setShapeOption(option: Int) {
        shapeOption.value = option
    }
}
