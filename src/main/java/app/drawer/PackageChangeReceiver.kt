package app.drawer

import ace.jun.simplecontrol.drawer.DrawerService
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Keeps the drawer list in step with installs and removals while DrawerService runs. An install
 * reloads the launcher activities (rows are replaced by launch name); a removal deletes the
 * package's rows. Without a service (the manifest's instance) there is no list to update.
 */
class PackageChangeReceiver(private val service: DrawerService? = null) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val viewModel = service?.viewModel ?: return
        val packageName = intent.data?.schemeSpecificPart ?: return
        when (intent.action) {
            Intent.ACTION_PACKAGE_ADDED -> viewModel.loadApps()
            // An update sends REMOVED with EXTRA_REPLACING before ADDED; its rows stay.
            Intent.ACTION_PACKAGE_REMOVED -> if (!intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
                viewModel.viewModelScope.launch { removeItemCoroutine(viewModel, packageName) }
            }
        }
    }
}
