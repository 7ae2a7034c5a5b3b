// Stand-in for the Google Mobile Ads SDK native ad loader: delivers one native ad on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.h;

public class AdLoader {
    private final Builder b;

    AdLoader(Builder b) {
        this.b = b;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> b.loaded.a(new h("Sponsored: " + b.unitId)));
    }

    public static class Builder {
        final String unitId;
        h.b_2 loaded;
        AdListener listener; // kept; this stand-in never fails

        public Builder(Context context, String adUnitId) {
            unitId = adUnitId;
        }

        public Builder a(h.b_2 l) {
            loaded = l;
            return this;
        }

        public Builder a(AdListener l) {
            listener = l;
            return this;
        }

        public AdLoader a() {
            return new AdLoader(this);
        }
    }
}
