/*
 * Passes each unified native ad from the AdLoader unchanged to the caller's
 * AdHelper.NativeAdListener. Load failures reach that listener through the separate ad listener
 * set in AdHelper.
 */
package com.bp.ads;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    final AdHelper.NativeAdListener listener;

    NativeAdLoadedListener(AdHelper.NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
        this.listener.onNativeAdLoaded(nativeAd);
    }
}
