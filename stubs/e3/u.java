// Stand-in for Play Billing (not served here): the plain buy-intent request; with no store it answers
// BILLING_UNAVAILABLE.
package e3;

public class u extends s_2 {
    public u(com.android.billingclient.api.b_2 client, String sku, String skuType) {
        super(client, 3, sku, skuType, null, null);
    }
}
