package ace.jun.simplecontrol.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.AdConfig
import app.common.AppDatabase3
import app.common.BooleanData
import app.common.ResourceUtils
import app.common.SqlRepo
import job.BillingListener
import app.simplecontrol.job.Event
import app.simplecontrol.job.PurchaseListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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

    private val adsState = MutableLiveData<Boolean?>()
    val adsStateLive: LiveData<Boolean?>
        get() = adsState

    private val eventChannel = PendingLiveData<Event>()
    val eventLive: LiveData<Event>
        get() = eventChannel

    /**
     * Assigned in init, so it is always set once construction ends.
     */
    lateinit var billing: BillingManager
    /**
     * Defaults apply when no row exists: active type from resources, ads false, rate true.
     */
    val activeTypeLive = repoSimple.stringDao.getLive("active_type", ResourceUtils.getDefaultActiveType(context.resources))
    val adsEnabled = repoSimple.booleanDao.getLive("ads", false)
    val rateEnabled = repoSimple.booleanDao.getLive("rate", true)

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

    fun releaseAds() {
        with(adsRepository) {
            // Destroyed before the reference is dropped. rewardedAd is only cleared.
            interstitialAd?.destroy()
            interstitialAd = null
            rewardedAd = null
        }
    }
}
