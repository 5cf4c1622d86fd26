/*
 * Runs an overlay service that shows the memo screen as a full-screen dialog as soon as it is
 * created. onCreate binds the memo layout, wires its left, icon and right buttons, and builds the
 * dialog and list adapter. It then observes the view model's memos, ad-free flag and notification
 * message, all bound to this service's lifecycle. A dismiss listener is attached before the dialog
 * is shown. Without overlay permission, the service stops right after binding.
 */
package ace.jun.simplecontrol.solbetor

import ace.jun.simplecontrol.R
import android.app.Dialog
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.view.animation.AnimationUtils
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import app.common.AppDatabase3
import app.control.SolbeTorClickListener
import app.databinding.SolbeTorBinding
import app.overlay.OverlayUtils
import kotlinx.coroutines.cancel
import solbetor.AdLoadObserver
import solbetor.ClearTextClickListener
import solbetor.DismissDialogClickListener
import solbetor.MemoListObserver
import solbetor.SolbeTorAdapter
import solbetor.SolbeTorRepositoryHolder
import solbetor.SolbeTorServiceBase
import solbetor.RequestFocusRunnable
import solbetor.StopServiceOnDismissListener
import solbetor.showMemoNotification

class SolbeTorService : SolbeTorServiceBase() {

    lateinit var simpleSqlRepo: AppDatabase3
    lateinit var solbeTorRepository: SolbeTorRepositoryHolder
    lateinit var binding: SolbeTorBinding

    @JvmField var dialog: Dialog? = null
    @JvmField var adapter: SolbeTorAdapter? = null
    var extra: NativeAd? = null

    @JvmField val bannerAdUnitId = lazy { "YOUR_BANNER_AD_UNIT_ID" }
    val interstitialAdUnitId = lazy { "YOUR_INTERSTITIAL_AD_UNIT_ID" }
    val animAddShow by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_in_top) }
    val animAddHide by lazy { AnimationUtils.loadAnimation(this, R.anim.slide_out_top) }

    /**
     * Lazy, so both lateinit repositories must be set before solbeTor is bound below.
     */
    val viewModel: SolbeTorVM by lazy { SolbeTorVM(simpleSqlRepo, solbeTorRepository) }

    /**
     * init binding
     * init dialog
     * init memo list
     * observe memos and ad state
     */
    override fun onCreate() {
        super.onCreate()

        val drawerView = View.inflate(ContextThemeWrapper(this, R.style.SolbeTor), R.layout.layout_noti_memo, null)
        SolbeTorBinding.bind(drawerView).apply {
            // The binding is stored before the permission check, so the lateinit field holds a
            // value even when the service stops early.
            binding = this

            if (!OverlayUtils.canDrawOverlays(this@SolbeTorService)) {
                stopSelf()
                // Because apply is inline, this return leaves onCreate itself, and none of the
                // setup below runs.
                return
            }

            lifecycleOwner = this@SolbeTorService
            solbeTor = viewModel

            /* Button */
            leftButton.setOnClickListener(SolbeTorClickListener(this@SolbeTorService, 1))
            iconView.setOnClickListener(ClearTextClickListener(this@SolbeTorService))
            rightButton.setOnClickListener(DismissDialogClickListener(this@SolbeTorService))

            /* Dialog */
            Dialog(this@SolbeTorService, R.style.SolbeTor).apply {
                window?.setType(OverlayUtils.getOverlayWindowType())
                window?.setDimAmount(0.65f)
                // Adjust-nothing keeps the dialog layout fixed when the soft keyboard opens over
                // it.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                setCancelable(true)
                dialog = this
            }

            /* RecyclerView */
            adapter = SolbeTorAdapter(viewModel)
            recyclerView.adapter = adapter

            // Content and layout are set before show. The focus request is posted, so it runs
            // later on the main thread, after this setup finishes.
            dialog?.run {
                setOnDismissListener(StopServiceOnDismissListener(this@SolbeTorService))
                setContentView(root)
                window?.setLayout(MATCH_PARENT, MATCH_PARENT)
                window?.decorView?.post(RequestFocusRunnable(this@SolbeTorService))
                show()
            }

            viewModel.memos.observe(this@SolbeTorService, MemoListObserver(this@SolbeTorService))
            viewModel.adFree.observe(this@SolbeTorService, AdLoadObserver(this@SolbeTorService))
            // Each new message value is passed to showMemoNotification to be posted as a
            // notification.
            viewModel.notLiveMessage.observe(this@SolbeTorService) { showMemoNotification(this@SolbeTorService, it) }
        }
    }

    /**
     * cancel ViewModel scope
     * nullify dialog and adapter
     */
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops the memo check started in the SolbeTorVM init block if it is
        // still running.
        viewModel.viewModelScope.cancel()
        dialog?.dismiss()
        dialog = null
        adapter = null
    }

    companion object {
        @Suppress("unused") private const val defaultId = 0
    }
}
