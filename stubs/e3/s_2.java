// Stand-in for Play Billing (not served here): the buy-intent request; with no store it answers
// BILLING_UNAVAILABLE.
package e3;

import android.os.Bundle;

import java.util.concurrent.Callable;

public class s_2 implements Callable<Bundle> {
    public s_2(com.android.billingclient.api.b_2 client, int apiVersion, String sku, String skuType,
               com.android.billingclient.api.d_2 params, Bundle extras) {
    }

    @Override
    public Bundle call() {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", l_2.k.a);
        response.putString("DEBUG_MESSAGE", l_2.k.b);
        return response;
    }
}
