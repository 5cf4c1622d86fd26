/*
 * Scans the device's launcher activities and turns each one into a drawer item. It writes the list
 * to the repository and exposes the repository's observed items. The loading flag starts true and
 * turns false only after the insert ends.
 */
package app.drawer

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.launcher.buildResourceUri
import app.launcher.getLauncherActivities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DrawerViewModel(private val context: Context, val repository: DrawerStore) : ViewModel() {

    private val loadingMutable = MutableLiveData<Boolean>()
    @JvmField  // read as a field by the Java data binding
    val loading: LiveData<Boolean> = loadingMutable
    /**
     * The list reflects whatever the repository emits, so items inserted by loadApps show up
     * through this LiveData.
     */
    val items: LiveData<List<DrawerItem>> = repository.repository.observeItems()

    init {
        // Set synchronously in the constructor, so observers see loading before any scan starts.
        loadingMutable.value = true
    }

    fun loadApps() {
        // This runs off the main thread, which is why the flag is changed with postValue rather
        // than by assignment.
        viewModelScope.launch(Dispatchers.Default) {
            val pm = context.packageManager
            val list = pm.getLauncherActivities().map {
                // Each entry starts transparent and keeps the default type, 0.
                DrawerItem(
                    it.activityInfo.name, it.loadLabel(pm).toString(), it.activityInfo.packageName,
                    buildResourceUri(it.activityInfo.packageName, it.iconResource), Color.TRANSPARENT
                )
            }
            repository.repository.insertAll(list)
            loadingMutable.postValue(false)
        }
    }
}
