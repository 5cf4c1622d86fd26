/*
 * Starts a purchase for the item whose a() is "setting_icons" once a details query answers.
 * onSkuDetailsResponse picks that item and builds single-item flow parameters. It checks them
 * against boolean flags on the BillingManager's client, packs the request into a Bundle and
 * submits it through clientImpl.f. It then waits up to 5000 ms and, on a zero reply code, starts
 * ProxyBillingActivity with the returned BUY_INTENT. Unsupported features, non-zero codes,
 * timeouts and exceptions each pass a result object to clientImpl.c and return without starting an
 * activity.
 */
package app.support;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class SkuDetailsResponseHandler {
    public final Activity activity;
    /**
     * Holds the BillingManager despite its name; the client object itself is fetched through
     * getBillingClient on each response.
     */
    public final BillingManager billingClient;

    public SkuDetailsResponseHandler(BillingManager billingManager, Activity activity) {
        this.billingClient = billingManager;
        this.activity = activity;
    }

    /** Launches the purchase flow for the "setting_icons" item once its details are known. */
    public final void onSkuDetailsResponse(e3.e_2 result, List skuDetailsInfo) {
        BillingManager billingManager = this.billingClient;
        Activity activity = this.activity;
        // Goes on only when result.a is 0 and at least one entry arrived; any other response is
        // ignored with no callback.
        if (result.a == 0 && skuDetailsInfo != null && !skuDetailsInfo.isEmpty()) {
            Iterator iterator = skuDetailsInfo.iterator();
            Object candidate;
            // Linear search that stops at the first entry whose a() equals "setting_icons". For
            // entries [x, setting_icons, setting_icons] the second entry is chosen, and an
            // exhausted iterator leaves candidate null.
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!kotlin.jvm.internal.Intrinsics.areEqual(((SkuDetails) candidate).a(), "setting_icons"));
            SkuDetails settingIcons = (SkuDetails) candidate;
            // No matching item means no purchase flow and no callback.
            if (settingIcons == null) {
                return;
            }
            com.android.billingclient.api.a_2 client = billingManager.getBillingClient();
            ArrayList skuList = new ArrayList<>();
            skuList.add(settingIcons);
            if (skuList.isEmpty()) {
                throw new IllegalArgumentException("Details of the products must be provided.");
            }
            if (skuList.contains(null)) {
                throw new IllegalArgumentException("SKU cannot be null.");
            }
            // Applies only to more than one item, so the single item here skips it. Every entry
            // must share the first entry's b() and c() values, except that a pair in which either
            // b() is "play_pass_subs" is exempt from both checks.
            if (skuList.size() > 1) {
                SkuDetails firstDetails = (SkuDetails) skuList.get(0);
                String firstType = firstDetails.b();
                int count = skuList.size();
                for (int index = 0; index < count; index++) {
                    SkuDetails other = (SkuDetails) skuList.get(index);
                    if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                            && !firstType.equals(other.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }
                String firstPackage = firstDetails.c();
                int packageCount = skuList.size();
                for (int index = 0; index < packageCount; index++) {
                    SkuDetails other = (SkuDetails) skuList.get(index);
                    if (!firstType.equals("play_pass_subs") && !other.b().equals("play_pass_subs")
                            && !firstPackage.equals(other.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }
            com.android.billingclient.api.d_2 flowParams = new com.android.billingclient.api.d_2();
            // flowParams.a is true exactly when the first item's c() is non-empty.
            flowParams.a = !((SkuDetails) skuList.get(0)).c().isEmpty();
            // The other options are cleared, so only a, f and the item list can affect the checks
            // and the bundle below.
            flowParams.b = null;
            flowParams.d = null;
            flowParams.c = null;
            flowParams.e = 0;
            flowParams.g = new ArrayList<>(skuList);
            flowParams.h = false;
            r5.h_2 listInstance = r5.s_2.i;
            flowParams.f = r5.b_2.l;
            com.android.billingclient.api.b_2 clientImpl = (com.android.billingclient.api.b_2) client;
            if (!clientImpl.a()) {
                clientImpl.c(e3.l_2.k);
                return;
            }
            // Works on a copy of the item list. The first item's a() and b() become the main sku
            // and type, and any later items go into the additional lists.
            ArrayList skus = new ArrayList<>();
            skus.addAll(flowParams.g);
            r5.s_2 products = flowParams.f;
            Iterator skuIterator = skus.iterator();
            SkuDetails firstSku = (SkuDetails) (skuIterator.hasNext() ? skuIterator.next() : null);
            r5.q_2 productIterator = (r5.q_2) products.iterator();
            com.android.billingclient.api.c_2 firstProduct =
                    (com.android.billingclient.api.c_2) (productIterator.hasNext() ? productIterator.next() : null);
            String sku = firstSku.a();
            String skuType = firstSku.b();
            // Each check below compares a request feature with a boolean on clientImpl. On a
            // mismatch it logs, passes that case's result to clientImpl.c and returns before
            // anything is submitted. A "subs" item therefore fails on h before the extra-params
            // test is reached.
            if (skuType.equals("subs") && !clientImpl.h) {
                r5.i_2.f("BillingClient", "Current client doesn't support subscriptions.");
                clientImpl.c(e3.l_2.m);
                return;
            }
            // With every other term cleared above, flowParams.a alone decides this test, so an
            // item with a non-empty c() needs clientImpl.j.
            if ((flowParams.h || flowParams.b != null || flowParams.d != null || flowParams.e != 0 || flowParams.a)
                    && !clientImpl.j) {
                r5.i_2.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                clientImpl.c(e3.l_2.g);
                return;
            }
            if (skus.size() > 1 && !clientImpl.o) {
                r5.i_2.f("BillingClient", "Current client doesn't support multi-item purchases.");
                clientImpl.c(e3.l_2.n);
                return;
            }
            if (!products.isEmpty() && !clientImpl.p) {
                r5.i_2.f("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                clientImpl.c(e3.l_2.p);
                return;
            }
            boolean alternativeBilling = clientImpl.r;
            if (alternativeBilling && !clientImpl.j) {
                r5.i_2.f("BillingClient", "Current client doesn't support alternative billing.");
                clientImpl.c(e3.l_2.q);
                return;
            }
            Future future;
            // When clientImpl.j is set, the request carries an option Bundle and a chosen API
            // level; otherwise only sku and type are passed to e3.u.
            if (clientImpl.j) {
                boolean supportsApiNine = clientImpl.k;
                boolean pendingPurchasesEnabled = clientImpl.q;
                String libraryVersion = clientImpl.b;
                int loggerValue = r5.i_2.a;
                // Keys are added only for options that are set, so the receiving side sees absent
                // keys rather than empty values.
                Bundle bundle = new Bundle();
                bundle.putString("playBillingLibraryVersion", libraryVersion);
                int prorationMode = flowParams.e;
                if (prorationMode != 0) {
                    bundle.putInt("prorationMode", prorationMode);
                }
                if (!TextUtils.isEmpty(flowParams.b)) {
                    bundle.putString("accountId", flowParams.b);
                }
                if (!TextUtils.isEmpty(flowParams.d)) {
                    bundle.putString("obfuscatedProfileId", flowParams.d);
                }
                if (flowParams.h) {
                    bundle.putBoolean("vr", true);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                }
                if (!TextUtils.isEmpty(flowParams.c)) {
                    bundle.putString("oldSkuPurchaseToken", flowParams.c);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null);
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null);
                }
                // Both clientImpl.k and clientImpl.q must be true for enablePendingPurchases to be
                // sent.
                if (supportsApiNine && pendingPurchasesEnabled) {
                    bundle.putBoolean("enablePendingPurchases", true);
                }
                if (alternativeBilling) {
                    bundle.putBoolean("enableAlternativeBilling", true);
                }
                List productList;
                if (!skus.isEmpty()) {
                    ArrayList<String> detailsTokens = new ArrayList<>();
                    ArrayList<String> offerIdTokens = new ArrayList<>();
                    ArrayList<String> offerIds = new ArrayList<>();
                    ArrayList<Integer> offerTypes = new ArrayList<>();
                    ArrayList<String> serializedDocIds = new ArrayList<>();
                    boolean hasOfferIdToken = false;
                    boolean hasOfferId = false;
                    int hasOfferType = 0;
                    boolean hasDocId = false;
                    // The offer token falls back from "offerIdToken" to "offer_id_token". Each
                    // list gets one entry per item, empty ones included, so positions match the
                    // item order. A list is added to the bundle only if at least one item had a
                    // non-empty or non-zero value. Details tokens instead skip empty values.
                    for (SkuDetails item : (ArrayList<SkuDetails>) skus) {
                        if (!item.b.optString("skuDetailsToken").isEmpty()) {
                            detailsTokens.add(item.b.optString("skuDetailsToken"));
                        }
                        String offerIdToken = item.b.optString("offerIdToken");
                        if (offerIdToken.isEmpty()) {
                            offerIdToken = item.b.optString("offer_id_token");
                        }
                        String offerId = item.b.optString("offer_id");
                        int offerType = item.b.optInt("offer_type");
                        String docId = item.b.optString("serializedDocid");
                        offerIdTokens.add(offerIdToken);
                        hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                        offerIds.add(offerId);
                        hasOfferId |= !TextUtils.isEmpty(offerId);
                        offerTypes.add(Integer.valueOf(offerType));
                        hasOfferType |= offerType != 0 ? 1 : 0;
                        hasDocId |= !TextUtils.isEmpty(docId);
                        serializedDocIds.add(docId);
                    }
                    productList = products;
                    if (!detailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                    }
                    if (hasOfferIdToken) {
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                    }
                    if (hasOfferId) {
                        bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                    }
                    if (hasOfferType != 0) {
                        bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                    }
                    if (hasDocId) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                    }
                    // Items after the first are listed in order: for three items, these lists hold
                    // the second and third a() and b() values.
                    if (skus.size() > 1) {
                        ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                        ArrayList<String> additionalTypes = new ArrayList<>(skus.size() - 1);
                        for (int index = 1; index < skus.size(); index++) {
                            additionalSkus.add(((SkuDetails) skus.get(index)).a());
                            additionalTypes.add(((SkuDetails) skus.get(index)).b());
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                    }
                } else {
                    productList = products;
                    ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                    ArrayList<String> additionalTypes = new ArrayList<>(productList.size() - 1);
                    ArrayList<String> detailsTokens = new ArrayList<>();
                    ArrayList<String> offerTokens = new ArrayList<>();
                    if (productList.size() > 0) {
                        com.android.billingclient.api.c_2 product = (com.android.billingclient.api.c_2) productList.get(0);
                        throw null;
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                    if (!detailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", detailsTokens);
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalTypes);
                    }
                }
                // Any offer token list requires clientImpl.m. This is tested only after the bundle
                // is built because the key appears only when some item had a token.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !clientImpl.m) {
                    clientImpl.c(e3.l_2.o);
                    return;
                }
                int hasPackageName;
                // hasPackageName records whether skuPackageName was added, and it feeds the API
                // level choice below.
                if (!TextUtils.isEmpty(firstSku.c())) {
                    bundle.putString("skuPackageName", firstSku.c());
                    hasPackageName = 1;
                } else {
                    if (firstProduct != null) {
                        throw null;
                    }
                    hasPackageName = 0;
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null);
                }
                // A null activity intent is only logged. A non-empty PROXY_PACKAGE extra adds that
                // package name and its installed versionName, or "package not found" when the
                // package manager cannot resolve it.
                Intent intent = activity.getIntent();
                if (intent == null) {
                    r5.i_2.f("BillingClient", "Activity's intent is null.");
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                    bundle.putString("proxyPackage", proxyPackage);
                    try {
                        bundle.putString("proxyPackageVersion",
                                clientImpl.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        bundle.putString("proxyPackageVersion", "package not found");
                    }
                }
                int apiVersion;
                // The first matching rule wins: 17 when clientImpl.p is set and productList is
                // non-empty, 15 when clientImpl.n is set and a package name was added, 9 when
                // clientImpl.k is set, otherwise 7 if h is set, else 6. For example, with p false,
                // n true and a first item whose c() is non-empty, the level is 15.
                if (clientImpl.p && !productList.isEmpty()) {
                    apiVersion = 17;
                } else if (clientImpl.n && hasPackageName != 0) {
                    apiVersion = 15;
                } else if (clientImpl.k) {
                    apiVersion = 9;
                } else {
                    apiVersion = flowParams.h ? 7 : 6;
                }
                future = clientImpl.f(new e3.s_2(clientImpl, apiVersion, sku, skuType, flowParams, bundle), 5000L, null,
                        clientImpl.c);
            } else {
                future = clientImpl.f(new e3.u(clientImpl, sku, skuType), 5000L, null, clientImpl.c);
            }
            try {
                // Blocks the calling thread for up to 5000 ms while waiting for the reply Bundle.
                Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                int responseCode = r5.i_2.a(response, "BillingClient");
                String debugMessage = r5.i_2.d(response, "BillingClient");
                // A non-zero code is copied, with the reply's debug message, into a new e3.e_2
                // passed to clientImpl.c, and no activity starts.
                if (responseCode != 0) {
                    r5.i_2.f("BillingClient",
                            new StringBuilder(52).append("Unable to buy item, Error response code: ").append(responseCode)
                            .toString());
                    e3.e_2 failure = new e3.e_2();
                    failure.a = responseCode;
                    failure.b = debugMessage;
                    clientImpl.c(failure);
                    return;
                }
                // The BUY_INTENT from the reply is forwarded to ProxyBillingActivity, which is
                // started from the activity given to the constructor.
                Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                activity.startActivity(buyIntent);
            } catch (TimeoutException | CancellationException e) {
                r5.i_2.g("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                clientImpl.c(e3.l_2.l);
                return;
            } catch (Exception e) {
                r5.i_2.g("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                clientImpl.c(e3.l_2.k);
                return;
            }
            e3.e_2 successResult = e3.l_2.j;
            return;
        }
    }
}
