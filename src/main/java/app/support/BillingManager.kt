/*
 * Creates a BillingClientImpl once, at construction, from the context and the optional listener.
 * The purchase and SKU coroutines read it and cast it back to BillingClientImpl.
 */
package app.support

import android.content.Context
import job.BillingListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientImpl

class BillingManager(private val context: Context, private val listener: BillingListener?) {

    lateinit var billingClient: BillingClient

    init {
        billingClient = BillingClientImpl(true, context, listener)
    }
}
