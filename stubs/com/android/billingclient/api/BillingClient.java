// Stand-in for Play Billing (com.android.billingclient.api), which is not served here in a usable
// version: only the names and members the app calls. There is no Play Store here, so the client never
// connects: setup answers BILLING_UNAVAILABLE, isReady stays false and nothing is ever bought (unpaid).
package com.android.billingclient.api;

/** The public client type. */
public abstract class BillingClient extends a_2 {
    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();
}
