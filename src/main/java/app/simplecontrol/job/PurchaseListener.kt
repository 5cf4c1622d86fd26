package app.simplecontrol.job

import ace.jun.simplecontrol.util.BillingResult
import ace.jun.simplecontrol.viewmodel.MainViewModel
import com.android.billingclient.api.BillingClientStateListener

/** Tells the view model whether the billing service could be reached. */
class PurchaseListener(private val viewModel: MainViewModel) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        viewModel.onBillingSetupFinished(billingResult.a == 0)
    }

    override fun onBillingServiceDisconnected() {
        viewModel.onBillingSetupFinished(false)
    }
}
