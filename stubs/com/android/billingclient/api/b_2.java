// Stand-in for Play Billing (not served here): the client implementation with the fields and methods
// the app's inlined billing code reads. It never connects: there is no billing service on this machine.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class b_2 extends BillingClient {
    /** Library version sent with requests. */
    public final String b = "stand-in";
    /** Main-thread handler for callbacks. */
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    /** Capabilities of the connected service; no service, so none. */
    public boolean h, j, k, m, n, o, p, q, r;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final boolean pendingPurchases;
    private final PurchasesUpdatedListener purchasesListener;

    public b_2(boolean enablePendingPurchases, Context context, PurchasesUpdatedListener listener) {
        this.pendingPurchases = enablePendingPurchases;
        this.e = context.getApplicationContext();
        this.purchasesListener = listener;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    /** Whether a purchase flow can start: only on a connected client. */
    public boolean a() {
        return isReady();
    }

    public Handler b() {
        return c;
    }

    /** Reports a result of a purchase flow to the app's purchases listener. */
    public void c(e3.e_2 result) {
        if (purchasesListener != null) c.post(() -> purchasesListener.onPurchasesUpdated(result, null));
    }

    /** The result for a request made while disconnected. */
    public e3.e_2 d() {
        return e3.l_2.l;
    }

    /** Runs a request off the main thread; the timeout and its runnable are not needed here. */
    public <T> Future<T> f(Callable<T> task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return executor.submit(task);
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        c.post(() -> listener.onBillingSetupFinished(e3.l_2.k));
    }

    @Override
    public void endConnection() {
        executor.shutdown();
    }
}
