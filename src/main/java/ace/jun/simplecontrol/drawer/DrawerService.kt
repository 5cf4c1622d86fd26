/*
 * Runs an overlay service that shows the installed-app drawer as a full-screen dialog above other
 * apps. onCreate registers a package add and remove receiver, binds the drawer layout, loads apps
 * into the view model, and builds the dialog and its grid adapter. Each start command then toggles
 * or hides that dialog according to its show extra. Without overlay permission, both onCreate and
 * onStartCommand stop the service. Rotation rebuilds the grid layout manager, and onDestroy
 * cancels the view model coroutines, dismisses the dialog and unregisters the receiver.
 */
package ace.jun.simplecontrol.drawer

import ace.jun.simplecontrol.R
import android.app.Dialog
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.control.OverlayPermissionClickListener
import app.databinding.CommandItemsBinding
import app.drawer.AppSpanSizeLookup
import app.drawer.BaseDrawerService
import app.drawer.DrawerAdapter
import app.drawer.DrawerListObserver
import app.drawer.DrawerStore
import app.drawer.DrawerViewModel
import app.drawer.PackageChangeReceiver
import app.overlay.OverlayUtils
import app.util.ViewUtils
import kotlinx.coroutines.cancel

class DrawerService : BaseDrawerService() {

    lateinit var binding: CommandItemsBinding
    lateinit var drawerRepository: DrawerStore
    private var packageReceiver: BroadcastReceiver? = null

    @JvmField var dialog: Dialog? = null
    @JvmField var adapter: DrawerAdapter? = null

    /**
     * Built on first use from drawerRepository, so that lateinit field must be assigned before
     * loadApps runs in onCreate, or the access throws.
     */
    val viewModel : DrawerViewModel by lazy { DrawerViewModel(this, drawerRepository) }

    /**
     * setup intent filter for package
     * setup package change receiver
     * setup binding
     * setup dialog of drawer
     */
    override fun onCreate() {
        super.onCreate()

        /* intent filter for package */
        IntentFilter().also {
            it.addAction(Intent.ACTION_PACKAGE_ADDED)
            it.addAction(Intent.ACTION_PACKAGE_REMOVED)
            // Package broadcasts carry a package: URI, so the filter only matches them once this
            // data scheme is added.
            it.addDataScheme("package")
            packageReceiver = PackageChangeReceiver(this)
            registerReceiver(packageReceiver, it)
        }

        // The themed wrapper lets the layout resolve AppTheme attributes, which the bare service
        // context does not supply.
        val drawerView = View.inflate(ContextThemeWrapper(this, R.style.AppTheme), R.layout.layout_drawer, null)
        binding = CommandItemsBinding.bind(drawerView)
        // The binding is set before this check, so the lateinit field holds a value even when the
        // service stops at once.
        if (OverlayUtils.canDrawOverlays(this)) {
            viewModel.loadApps()
            binding.lifecycleOwner = this
            binding.item = viewModel
            binding.closeButton.setOnClickListener(OverlayPermissionClickListener(this, 1))

            /* Dialog */
            Dialog(this, R.style.DrawerDialog).apply {
                // The overlay window type lets the dialog appear from a service with no activity
                // behind it.
                window?.setType(OverlayUtils.getOverlayWindowType())
                window?.setDimAmount(0.75f)
                setCancelable(true)
                dialog = this
            }

            /* RecyclerView */
            adapter = DrawerAdapter(dialog!!)
            binding.commandList.adapter = adapter
            updateLayoutManager(ViewUtils.isPortrait)

            dialog?.apply {
                setContentView(binding.root)
                window?.setLayout(MATCH_PARENT, MATCH_PARENT)
            }
            // The observer is bound to this service as lifecycle owner, so updates stop once the
            // service is destroyed.
            viewModel.items.observe(this@DrawerService, DrawerListObserver(this@DrawerService))
        } else {
            stopSelf()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutManager(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
    }

    /**
     * cancel ViewModel scope
     * dismiss dialog
     * nullify dialog and adapter
     * unregister package receiver
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.viewModelScope.cancel()
        dialog?.dismiss()
        dialog = null
        adapter = null
        unregisterReceiver(packageReceiver)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)
        if (OverlayUtils.canDrawOverlays(this)) {
            intent?.apply {
                // A true show extra toggles the dialog: a visible one is dismissed and a hidden
                // one is shown. A false or missing extra dismisses it, and a null intent changes
                // nothing.
                if (getBooleanExtra("show", false)) {
                    if (dialog?.isShowing == true) {
                        dialog?.dismiss()
                    } else dialog?.show()
                } else dialog?.dismiss()
            }
        } else {
            stopSelf()
        }
        // START_STICKY has the system recreate the service after it is killed, and the restart
        // delivers a null intent.
        return Service.START_STICKY
    }

    /**
     * set layout manager for recycleView
     */
    private fun updateLayoutManager(isPortrait: Boolean) {
        // Portrait uses 4 columns and landscape 7, and the span lookup gets the same count so item
        // spans fit the grid.
        binding.commandList.layoutManager = if (isPortrait) {
            GridLayoutManager(applicationContext, 4).apply { spanSizeLookup = AppSpanSizeLookup(this@DrawerService, 4) }
        } else GridLayoutManager(applicationContext, 7).apply { spanSizeLookup = AppSpanSizeLookup(this@DrawerService, 7) }
    }

    companion object {
        @Suppress("unused") private const val DEFAULT_FLAG = 0
    }
}
