/*
 * Loads the device's launcher activities into drawer items on a background dispatcher and exposes
 * them, with a loading flag, as LiveData. Loading starts once, when the view model is built.
 */
package ace.jun.simplecontrol.app

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AppDatabase3
import app.common.SqlRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.drawer.DrawerItem
import util.buildResourceUri
import util.getLauncherActivities
import kotlin.random.Random

class AppsPickerVM(val context: Context,val repo: SqlRepo,simpleSqlRepo: AppDatabase3) : ViewModel() {

    private val loadingState = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = loadingState



    private val appsState = MutableLiveData<List<DrawerItem>>()
    val apps: LiveData<List<DrawerItem>> = appsState

    private fun loadApps() {
        viewModelScope.launch(Dispatchers.Default) {
            // postValue is needed because this runs off the main thread; isLoading stays true
            // until the list has been posted.
            loadingState.postValue(true)
            val packageManager = context.packageManager
            val apps = packageManager.getLauncherActivities()
                .map {
                    // Each item gets a random colour whose channels fall in 100–199, since nextInt
                    // excludes its upper bound, e.g. rgb(150, 120, 199).
                    DrawerItem(
                        it.activityInfo.name,
                        it.loadLabel(packageManager).toString(),
                        it.activityInfo.packageName,
                        buildResourceUri(it.activityInfo.packageName, it.iconResource),
                        Color.rgb(Random.nextInt(100, 200), Random.nextInt(100, 200), Random.nextInt(100, 200))
                    )
                }
            appsState.postValue(apps)
            loadingState.postValue(false)
        }
    }



    init {
        simpleSqlRepo.booleanDao.observe("ads", false)
        loadApps()
    }

}
