/*
 * Consumes a purchase through the billing client and suspends until a BillingResult is available.
 * A CompletableDeferred is the only result channel. The early checks complete it directly, while
 * the async path hands it to a ConsumeListener that is shared by the consume task and the timeout
 * runnable.
 */
package app.support

import ace.jun.simplecontrol.util.BillingLogger
import ace.jun.simplecontrol.util.BillingResult
import ace.jun.simplecontrol.util.ConsumeListener
import ace.jun.simplecontrol.util.ConsumeParams
import ace.jun.simplecontrol.util.ConsumeTask
import ace.jun.simplecontrol.util.Purchase
import ace.jun.simplecontrol.util.ResponseCode
import ace.jun.simplecontrol.util.TimeoutRunnable
import android.text.TextUtils
import com.android.billingclient.api.BillingClientImpl
import kotlinx.coroutines.CompletableDeferred

internal class HandlePurchaseCoroutine(private val billingManager: BillingManager, private val purchase: Purchase) {
    suspend fun invokeSuspend(): BillingResult {
        val billingClientImpl = billingManager.billingClient as BillingClientImpl
        val consumeParams = ConsumeParams()
        // A null token throws before any check runs; an empty token passes here and is reported as
        // DEVELOPER_ERROR below.
        val token = purchase.purchaseToken ?: throw IllegalArgumentException("Purchase token must be set")
        consumeParams.purchaseToken = token
        val completable = CompletableDeferred<BillingResult>()
        val consumeListener = ConsumeListener(completable)

        when {
            !billingClientImpl.isReady -> completable.complete(ResponseCode.SERVICE_DISCONNECTED)
            TextUtils.isEmpty(consumeParams.purchaseToken) -> {
                BillingLogger.log("BillingClient", "Please provide a valid purchase token.")
                completable.complete(ResponseCode.DEVELOPER_ERROR)
            }
            !billingClientImpl.k -> completable.complete(ResponseCode.FEATURE_NOT_SUPPORTED)
            else -> {
                // Submits the consume task with a 30000 ms timeout, passing the listener to the
                // timeout runnable as well.
                val executeAsync = billingClientImpl.f(
                    ConsumeTask(
                        billingClientImpl,
                        consumeParams,
                        consumeListener
                    ),
                    30000L,
                    TimeoutRunnable(consumeListener, 0), billingClientImpl.b()
                )
                // On a null return the deferred is completed with d()'s result at once; otherwise
                // nothing here completes it, and the await relies on the listener.
                if (executeAsync == null) {
                    completable.complete(billingClientImpl.d())
                }
            }
        }

        // Suspends until one of the paths above completes the deferred; any later complete call on
        // an already completed deferred is ignored.
        return completable.await()
    }
}
