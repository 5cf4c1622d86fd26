// Stand-in for Play Billing internals (not served here) under the names the app's billing code imports:
// results, consume and SKU-query requests, their timeouts and listeners. With no billing service on this
// machine each request answers SERVICE_DISCONNECTED, so nothing is consumed or bought (unpaid).
package ace.jun.simplecontrol.util

import android.util.Log
import app.support.SkuDetailsResponseHandler
import com.android.billingclient.api.BillingClientImpl
import java.util.concurrent.Callable
import kotlinx.coroutines.CompletableDeferred

typealias BillingResult = e3.e_2

object ResponseCode {
    @JvmField val SERVICE_DISCONNECTED = BillingResult(-1, "Service connection is disconnected.")
    @JvmField val SERVICE_TIMEOUT = BillingResult(-3, "Timeout communicating with service.")
    @JvmField val FEATURE_NOT_SUPPORTED = BillingResult(-2, "Feature not supported.")
    @JvmField val DEVELOPER_ERROR = BillingResult(5, "Invalid arguments.")
    @JvmField val EMPTY_SKU_TYPE = BillingResult(5, "SKU type can't be empty.")
}

object BillingLogger {
    fun log(tag: String, message: String) {
        Log.w(tag, message)
    }
}

class Purchase(val purchaseToken: String?, val skus: List<String> = emptyList())

class ConsumeParams {
    var purchaseToken: String? = null
}

class SkuIdentifier(val name: String)

class SkuQueryParams {
    var skuType: String? = null
    var skuList: List<String>? = null
}

/** Completes the consume request's deferred with the service's answer. */
class ConsumeListener(private val result: CompletableDeferred<BillingResult>) {
    fun onConsumeResponse(billingResult: BillingResult, purchaseToken: String?) {
        result.complete(billingResult)
    }
}

class ConsumeTask(
    private val client: BillingClientImpl,
    private val params: ConsumeParams,
    private val listener: ConsumeListener
) : Callable<Any?> {
    override fun call(): Any? {
        client.c.post { listener.onConsumeResponse(client.d(), params.purchaseToken) }
        return null
    }
}

class TimeoutRunnable(private val listener: ConsumeListener, private val kind: Int) : Runnable {
    override fun run() = listener.onConsumeResponse(ResponseCode.SERVICE_TIMEOUT, null)
}

class SkuDetailsQuery(
    private val client: BillingClientImpl,
    private val skuType: String,
    private val skus: List<SkuIdentifier>,
    private val callback: SkuDetailsResponseHandler
) : Callable<Any?> {
    override fun call(): Any? {
        client.c.post { callback.onSkuDetailsResponse(client.d(), null) }
        return null
    }
}

class SkuDetailsTimeout(private val callback: SkuDetailsResponseHandler, private val kind: Int) : Runnable {
    override fun run() = callback.onSkuDetailsResponse(ResponseCode.SERVICE_TIMEOUT, null)
}
