/*
 * Builds query parameters for the single in-app product "setting_icons" and runs a SKU details
 * query on the main dispatcher. SkuDetailsResponseHandler receives the result together with the
 * billing manager and the fragment's activity.
 */
package ace.jun.simplecontrol

import app.core.SkuParams
import app.support.QuerySkuDetailsCoroutine
import app.support.SkuDetailsResponseHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun queryPurchasesCoroutine(fragment: MainFragment) {
    val billingManager = fragment.mainViewModel.billing
    // requireActivity throws IllegalStateException if the fragment is not attached to an activity.
    val sender = fragment.requireActivity()
    val billingClient = billingManager.billingClient

    val list = ArrayList<String>()

    val params = SkuParams()

    list.add("setting_icons")
    params.skuList = ArrayList(list)
    params.skuType = "inapp"

    withContext(Dispatchers.Main) {
        QuerySkuDetailsCoroutine(
            billingClient,
            params = params,
            handler = SkuDetailsResponseHandler(billingManager, sender)
        ).invokeSuspend()
    }
}
