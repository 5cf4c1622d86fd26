// Stand-in for Play Billing (not served here): the activity that would show the store's buy screen.
package com.android.billingclient.api;

import android.app.Activity;

public class ProxyBillingActivity extends Activity {
}
