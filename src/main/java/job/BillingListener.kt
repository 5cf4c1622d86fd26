package job

import ace.jun.simplecontrol.util.BillingResult
import ace.jun.simplecontrol.util.Purchase
import ace.jun.simplecontrol.viewmodel.MainViewModel
import com.android.billingclient.api.PurchasesUpdatedListener

/**
 * Receives the purchase results of the billing client. Only a bought "setting_icons" item turns
 * the ads off; every other answer (cancelled, failed, unpaid) leaves the "ads" row as it is.
 */
class BillingListener(private val viewModel: MainViewModel) : PurchasesUpdatedListener {
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.a == 0 && purchases?.any { "setting_icons" in it.skus } == true) {
            viewModel.setAdsEnabled(false)
        }
    }
}
