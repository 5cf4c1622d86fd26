// Stand-in for Play Billing (not served here): product details of the newer API; never created here.
package com.android.billingclient.api;

public class c_2 {
}
