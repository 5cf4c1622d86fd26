/*
 * Requests SKU details from the billing client and reports the outcome only through the handler's
 * onSkuDetailsResponse, never through a return value. A missing type or list throws at once. A
 * disconnected client or an empty type sends an error code with null details. Otherwise each SKU
 * name is wrapped in a SkuIdentifier, and a SkuDetailsQuery is submitted with a 30000 ms timeout
 * whose SkuDetailsTimeout shares the same handler.
 */
package app.support

import ace.jun.simplecontrol.util.BillingLogger
import ace.jun.simplecontrol.util.ResponseCode
import ace.jun.simplecontrol.util.SkuDetailsQuery
import ace.jun.simplecontrol.util.SkuDetailsTimeout
import ace.jun.simplecontrol.util.SkuIdentifier
import ace.jun.simplecontrol.util.SkuQueryParams
import android.text.TextUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl

internal class QuerySkuDetailsCoroutine(private val billingClient: BillingClient, private val params: SkuQueryParams, private val handler: SkuDetailsResponseHandler) {
    private val skuParams get() = params
    private val callback get() = handler

    suspend fun invokeSuspend() {
        val skuType = skuParams.skuType ?: throw IllegalArgumentException("SKU type must be set")
        val skusList = skuParams.skuList ?: throw IllegalArgumentException("SKU list or SkuWithOffer list must be set")
        val billingClientImpl = billingClient as BillingClientImpl
        when {
            !billingClientImpl.isReady -> callback.onSkuDetailsResponse(
                ResponseCode.SERVICE_DISCONNECTED,
                null
            )
            TextUtils.isEmpty(skuType) -> {
                BillingLogger.log("BillingClient", "Please fix the input params. SKU type can't be empty.")
                callback.onSkuDetailsResponse(ResponseCode.EMPTY_SKU_TYPE, null)
            }
            else -> {
                val skuId = arrayListOf<SkuIdentifier>()
                // Validation happens while the list is built: an empty name throws after the
                // earlier names were already wrapped, and nothing is submitted. For ["a", ""], one
                // identifier exists when the exception leaves.
                skusList.forEach { skuName ->
                    if (TextUtils.isEmpty(skuName)) {
                        throw IllegalArgumentException("SKU must be set.")
                    } else {
                        skuId.add(SkuIdentifier(skuName))
                    }
                }
                val executeAsync = billingClientImpl.f(
                    SkuDetailsQuery(
                        billingClientImpl,
                        skuType,
                        skuId,
                        callback
                    ),
                    30000L,
                    SkuDetailsTimeout(callback, 0), billingClientImpl.b()
                )
                // When f returns null, the handler gets d()'s result immediately with null
                // details.
                if (executeAsync == null) {
                    callback.onSkuDetailsResponse(billingClientImpl.d(), null)
                }

            }
        }
    }
}
