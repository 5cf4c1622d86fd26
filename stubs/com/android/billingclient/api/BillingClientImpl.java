// Stand-in for Play Billing (not served here): the client class the app builds.
package com.android.billingclient.api;

import android.content.Context;

public class BillingClientImpl extends b_2 {
    public BillingClientImpl(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        super(enablePendingPurchases, context, listener);
    }
}
