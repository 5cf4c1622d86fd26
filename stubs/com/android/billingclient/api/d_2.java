// Stand-in for Play Billing (not served here): the purchase-flow parameters the app's inlined code fills.
package com.android.billingclient.api;

import java.util.ArrayList;

public class d_2 {
    public boolean a;
    public String b;
    public String c;
    public String d;
    public int e;
    public r5.s_2 f;
    public ArrayList g;
    public boolean h;
}
