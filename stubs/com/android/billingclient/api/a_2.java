// Stand-in for Play Billing (not served here): the client's base type under the name the app uses.
package com.android.billingclient.api;

public abstract class a_2 {
}
