package ace.jun.simplecontrol.viewmodel

import android.app.Activity
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.common.AdConfig
import app.common.AppDatabase3
import app.common.BooleanData
import app.common.ResourceUtils
import app.common.SqlRepo
import job.BillingListener
import app.simplecontrol.job.Event
import app.simplecontrol.job.PurchaseListener
import event.MainEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ace.jun.simplecontrol.util.SkuQueryParams
import app.support.QuerySkuDetailsCoroutine
import app.support.SkuDetailsResponseHandler
import app.support.BillingManager
import app.support.PendingLiveData

class MainViewModel(
    private val context: Context,
    private val repo: SqlRepo,
    private val repoSimple: AppDatabase3,
    private val adsRepository: AdConfig
) : ViewModel() {

    private val billingStatus = MutableLiveData<Boolean?>()
    val billingStatusLive: LiveData<Boolean?>
        get() = billingStatus

    @JvmField val adsState = MutableLiveData<Boolean?>()
    val adsStateLive: LiveData<Boolean?>
        get() = adsState

    @JvmField val eventChannel = PendingLiveData<Event>()
    val eventLive: LiveData<Event>
        get() = eventChannel

    /**
     * Open state of the command-button section (adsState is the option section's); its arrow
     * flips it and posts the state before the tap on event.
     */
    @JvmField val expanded = MutableLiveData(false)
    @JvmField val event = PendingLiveData<MainEvent>()

    // The names the main screen reads these by
    val buttonVisible: LiveData<Boolean> get() = expanded
    val buttonEvent: LiveData<MainEvent> get() = event
    val optionVisible: LiveData<Boolean?> get() = adsState
    val expandState: LiveData<Boolean?> get() = adsState
    val adHolder: AdConfig get() = adsRepository

    /**
     * Assigned in init, so it is always set once construction ends.
     */
    lateinit var billing: BillingManager
    /**
     * Defaults apply when no row exists: active type from resources, ads false, rate true.
     */
    val activeTypeLive = repoSimple.stringDao.getLive("active_type", ResourceUtils.getDefaultActiveType(context.resources))
    val adsEnabled = repoSimple.booleanDao.getLive("ads", false)
    @JvmField  // read as a field by the Java data binding
    val rateEnabled = repoSimple.booleanDao.getLive("rate", true)
    /**
     * The feedback mail carries the active type, kept current while the view model lives.
     */
    val contactInfo = MutableLiveData<String>()

    init {
        viewModelScope.launch { activeTypeLive.asFlow().collect { contactInfo.value = it } }
    }

    init {
        // The manager must exist before startConnection, because the listeners receive this
        // ViewModel.
        billing = BillingManager(context, BillingListener(this))
        val purchaseListener = PurchaseListener(this)
        billing.billingClient.startConnection(purchaseListener)
        // LiveData setValue must run on the main thread, so this ViewModel must be built there.
        // Both values start false rather than null.
        adsState.value = false
        billingStatus.value = false
    }

    fun setAdsEnabled(enabled: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            // Written on IO; adsEnabled shows the new value through its LiveData.
            repoSimple.booleanDao.insert(BooleanData("ads", enabled))
        }
    }

    /**
     * Asks the billing client for the remove-ads item ("setting_icons") and starts its purchase
     * flow from activity; the answer reaches BillingListener.
     */
    suspend fun purchaseRemoveAd(activity: Activity) = withContext(Dispatchers.Main) {
        val params = SkuQueryParams()
        params.skuList = arrayListOf("setting_icons")
        params.skuType = "inapp"
        QuerySkuDetailsCoroutine(billing.billingClient, params, SkuDetailsResponseHandler(billing, activity)).invokeSuspend()
    }

    fun onBillingSetupFinished(connected: Boolean) {
        // Called from the billing client's thread.
        billingStatus.postValue(connected)
    }

    /**
     * Drops the interstitial's callback, which holds the main screen, when that screen's view
     * goes away.
     */
    fun clearReferences() {
        adHolder.interstitialAd?.fullScreenContentCallback = null
    }

    fun releaseAds() {
        with(adsRepository) {
            // Destroyed before the reference is dropped. rewardedAd is only cleared.
            interstitialAd?.destroy()
            interstitialAd = null
            rewardedAd = null
        }
    }
}
