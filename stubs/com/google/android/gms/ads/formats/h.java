// Stand-in for the Google Mobile Ads SDK native ad: only a headline.
package com.google.android.gms.ads.formats;

public class h {
    private final String headline;

    public h(String headline) {
        this.headline = headline;
    }

    public String b() { // headline
        return headline;
    }

    public interface b_2 {
        void a(h nativeAd); // loaded
    }
}
