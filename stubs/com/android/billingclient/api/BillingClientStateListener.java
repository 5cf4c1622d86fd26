// Stand-in for Play Billing (not served here): connection callbacks.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(e3.e_2 billingResult);

    void onBillingServiceDisconnected();
}
