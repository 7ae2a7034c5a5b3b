// Stand-in for the Google Mobile Ads SDK native ad loader: delivers one native ad on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class AdLoader {
    private final Builder b;

    AdLoader(Builder b) {
        this.b = b;
    }

    public void loadAd(AdRequest request) {
        // Always delivers an ad and ignores the request; the SDK may instead report
        // onAdFailedToLoad to the AdListener.
        new Handler(Looper.getMainLooper()).post(() -> b.loaded.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Sponsored: " + b.unitId)));
    }

    public static class Builder {
        final String unitId;
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loaded;
        AdListener listener; // kept; this stand-in never fails

        public Builder(Context context, String adUnitId) {
            unitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener l) {
            loaded = l;
            return this;
        }

        public Builder withAdListener(AdListener l) {
            listener = l;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
