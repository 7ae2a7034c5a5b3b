package com.bp.ads;

import com.google.android.gms.ads.formats.h;

/**
 * Passes each loaded native ad unchanged to the wrapped NativeAdListener.
 */
final class NativeAdLoadedListener implements h.b_2 {
    final AdHelper.NativeAdListener listener;

    NativeAdLoadedListener(AdHelper.NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void a(h nativeAd) {
        this.listener.onNativeAdLoaded(nativeAd);
    }
}
