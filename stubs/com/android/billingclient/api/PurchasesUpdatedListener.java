// Stand-in for Play Billing (not served here): purchase callbacks. The stand-in never calls it, as
// nothing can be bought here.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(e3.e_2 billingResult, List<ace.jun.simplecontrol.util.Purchase> purchases);
}
