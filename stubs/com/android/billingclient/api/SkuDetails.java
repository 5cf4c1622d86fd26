// Stand-in for Play Billing (not served here): a product's details, parsed from its JSON.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    /** Product id. */
    public String a() {
        return b.optString("productId");
    }

    /** Product type ("inapp", "subs"). */
    public String b() {
        return b.optString("type");
    }

    /** Package name the product belongs to. */
    public String c() {
        return b.optString("packageName");
    }
}
