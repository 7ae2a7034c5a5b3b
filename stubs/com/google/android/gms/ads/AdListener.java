// Stand-in for the Google Mobile Ads SDK ad listener: every callback is a no-op.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() { } // closed
    public void b() { }
    public void c() { }
    public void d() { } // loaded
    public void e() { } // opened
    public void p() { } // clicked
    public void onAdFailedToLoad(int errorCode) { }
}
