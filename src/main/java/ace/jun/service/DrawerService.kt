/*
 * Runs a lifecycle-aware service that shows a full-screen overlay holding a four-column grid of
 * drawer items. On creation it builds a DrawerViewModel and registers it with AppStateHolder. It
 * then works inside that model's scope: it prepares the window and layout on the default
 * dispatcher and adds the overlay. After that it builds the adapter and an ad or blank container,
 * and only then wires the RecyclerView and LiveData observers. Commands from the model toggle the
 * shared drawerShown flag through show and hide, and release undoes the receiver, window and model
 * registration.
 */
package ace.jun.service

import ace.jun.ui.AppStateHolder
import ace.jun.ui.drawer.DrawerAdapter
import ace.jun.ui.drawer.DrawerItem
import ace.jun.ui.drawer.DrawerViewModel
import ace.jun.simplecontrol.R
import ace.jun.tool.PreferenceHelper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Build
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import androidx.cardview.widget.CardView
import androidx.core.widget.ContentLoadingProgressBar
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DrawerService : LifecycleService() {
    private var windowManager: WindowManager? = null
    private var packageReceiver: BroadcastReceiver? = null

    private var rootView: View? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * Starts true because showDrawer adds the overlay already visible, so a first VISIBLE command
     * is ignored until a hide has run.
     */
    private var drawerShown = true

    private var adapter : DrawerAdapter? = null
    private var viewModel: DrawerViewModel? = null

    private var adView : AdView? = null
    var adContainer : View? = null
    /**
     * Read from the PREMIUM preference at startup, then overwritten by the view model's premium
     * LiveData; show checks it before loading an ad.
     */
    var premium = false

    override fun onCreate() {
        super.onCreate()
        initValue(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        release()
    }

    /**
     * viewModelScope dispatches on the main thread, so showDrawer and attachListeners run there,
     * while only the two withContext blocks move to Dispatchers.Default; attachListeners comes
     * last so the adapter and adContainer it uses already exist.
     */
    fun initValue(lifecycleService: LifecycleService){
        viewModel = DrawerViewModel(this)
        AppStateHolder.getInstance(applicationContext).addViewModel(viewModel)
        viewModel?.viewModelScope?.launch {
            withContext(Dispatchers.Default){
                windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                rootView = LayoutInflater.from(applicationContext).inflate(R.layout.layout_drawer, null)
                createLayoutParams()
            }

            showDrawer()

            withContext(Dispatchers.Default){
                registerPackageReceiver(lifecycleService)

                adapter = DrawerAdapter(viewModel)

                premium = PreferenceHelper.getBoolean(applicationContext, "PREMIUM")
                if (!premium){
                    inflateAdView()
                } else {
                    // A blank view stands in for the ad layout so attachAdView still receives a
                    // non-null container for premium users.
                    adContainer = View(applicationContext)
                }
            }

            attachListeners()
        }
    }

    private fun createLayoutParams(){
        layoutParams = WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            // API 26 and above uses TYPE_APPLICATION_OVERLAY, and older releases fall back to
            // TYPE_SYSTEM_ALERT; flags stay zero, so the window can take key focus for the
            // back-key listener.
            type = if(Build.VERSION_CODES.O <= Build.VERSION.SDK_INT) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
            format = PixelFormat.TRANSLUCENT
        }
    }

    private fun registerPackageReceiver(vmo: LifecycleService){
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_PACKAGE_ADDED)
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED)
        filter.addDataScheme("package")
        packageReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Reload the drawer items whenever an app is installed or removed
                viewModel?.items?.also {
                    // Resubmits the list the model already holds, and does nothing while items has
                    // no value yet.
                    it.value?.also { pl -> adapter?.submitList(pl) }
                }
            }
        }
        registerReceiver(packageReceiver, filter)
    }

    private fun showDrawer(){
        rootView?.apply {
            visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rv_drawer).visibility = View.VISIBLE
            windowManager?.addView(this, layoutParams)
        }

        // Sends ServiceNavigation a boolean drawer_command extra set to true each time the overlay
        // is first added.
        val intent = Intent(applicationContext, ServiceNavigation::class.java)
        intent.putExtra("drawer_command", true)
        startService(intent)
    }

    private fun inflateAdView(){
        adContainer = LayoutInflater.from(applicationContext).inflate(R.layout.layout_drawer_admob, null, false)
        adView = adContainer?.findViewById(R.id.ad_admob)

        // Callbacks a, b and c each pass View.GONE to the command's b, and d makes the ad card
        // visible.
        adView?.adListener = object : AdListener() {
            override fun a() {
                super.a()
                viewModel?.command?.apply { b(View.GONE) }
            }

            override fun b() {
                super.b()
                viewModel?.command?.apply { b(View.GONE) }
            }

            override fun c() {
                super.c()
                viewModel?.command?.apply { b(View.GONE) }
            }

            override fun d() {
                super.d()
                adContainer?.findViewById<CardView>(R.id.cv_drawer_admobContainer)?.visibility = View.VISIBLE
            }
        }

    }

    /**
     * With four spans per row, an item of view type 1 fills a row alone; for types [1,0,0,0,0,0],
     * row 0 is the header, row 1 holds four items and row 2 holds one.
     */
    private fun createLayoutManager(adapter: DrawerAdapter?) : GridLayoutManager = GridLayoutManager(applicationContext, 4).apply {
        spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(i: Int): Int {
                // View type 1 spans the whole row
                if (adapter?.viewTypeAt(i) == 1) {
                    return 4
                }
                return 1
            }
        }
    }

    private fun attachListeners(){
        rootView?.apply {
            viewModel?.attachAdView(adContainer)
            findViewById<RecyclerView>(R.id.rv_drawer)?.setLayoutManager(createLayoutManager(adapter))
            findViewById<RecyclerView>(R.id.rv_drawer)?.adapter = adapter
            findViewById<RecyclerView>(R.id.rv_drawer)?.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(view: View?, key: Int, event: KeyEvent): Boolean {
                    if (key == KeyEvent.KEYCODE_BACK) {
                        if (event.action == KeyEvent.ACTION_UP) {
                            hide()
                        }
                    }
                    // Returning false leaves the back event unconsumed, and hide runs only on
                    // ACTION_UP, so one press hides the drawer once.
                    return false
                }
            })

            viewModel?.premium?.apply {
                observe(this@DrawerService, object : Observer<Boolean>{
                    override fun onChanged(value: Boolean?) {
                        // A null value posted to premium would throw here.
                        premium = value!!
                    }
                })
            }
            viewModel?.items?.apply {
                observe(this@DrawerService, object : Observer<PagedList<DrawerItem>> {
                    override fun onChanged(pl: PagedList<DrawerItem>?) {
                        adapter?.submitList(pl)
                        findViewById<ContentLoadingProgressBar>(R.id.cpb_drawer).a()
                    }
                })
            }
            // Commands use the View visibility values: VISIBLE shows the drawer, GONE hides it
            viewModel?.command?.apply {
                observe(this@DrawerService, object : Observer<Int>{
                    override fun onChanged(c: Int?) {
                        when(c){
                            View.VISIBLE -> show()
                            View.GONE -> hide()
                        }
                    }
                })
            }
        }
    }

    private fun show(){
        rootView?.also {
            // Returns early if already shown, so repeated VISIBLE commands neither re-post focus
            // nor reload the ad.
            if (drawerShown) return
            drawerShown = true
            it.visibility = View.VISIBLE

            // Showing the list and requesting focus are posted so they run after the root view's
            // visibility change has been applied.
            it.post {
                it.findViewById<RecyclerView>(R.id.rv_drawer).visibility = View.VISIBLE
                it.findViewById<RecyclerView>(R.id.rv_drawer).requestFocus()
            }
            if (!premium) adView?.loadAd(AdRequest.Builder().a())
        }
    }

    private fun hide(){
        rootView?.also {
            if (!drawerShown) return
            drawerShown = false

            // Hiding is staged: the ad card goes first, the list at 100 ms, and the root at 300
            // ms. Each delayed step rechecks drawerShown, so a show at 150 ms keeps the root
            // visible; its posted step restores the list that was hidden at 100 ms.
            it.post {
                adContainer?.findViewById<CardView>(R.id.cv_drawer_admobContainer)?.visibility = View.GONE
            }
            it.findViewById<RecyclerView>(R.id.rv_drawer).postDelayed({
                if (!drawerShown) it.findViewById<RecyclerView>(R.id.rv_drawer).visibility = View.GONE
            }, 100)
            it.postDelayed({
                if (!drawerShown) it.visibility = View.GONE
            }, 300)
        }
    }

    private fun release(){
        // Each step is skipped if its object was never created, for example when the service is
        // destroyed before the startup coroutine has finished.
        packageReceiver?.also { unregisterReceiver(it) }
        rootView?.also { windowManager?.removeView(it) }
        adView?.also { it.c() }
        // Passing null to addViewModel clears this service's model from AppStateHolder.
        AppStateHolder.getInstance(applicationContext).addViewModel(null)
    }
}
