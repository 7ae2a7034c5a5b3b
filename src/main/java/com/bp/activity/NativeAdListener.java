/*
 * Receives the native ad result: a loaded ad goes to the preview pager's adapter, and a failure is
 * only logged with its code.
 */
package com.bp.activity;

import com.bp.ads.AdHelper;
import com.bp.util.LogUtil;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

class NativeAdListener implements AdHelper.NativeAdListener {
    final ActMainActivity activity;

    NativeAdListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(UnifiedNativeAd nativeAd) {
        // Shown on the ad placeholder pages.
        activity.previewAdapter.setNativeAd(nativeAd);
    }

    @Override
    public void onAdFailed(int code) {
        // The adapter is left as it is, so any earlier ad content or placeholder text stays.
        LogUtil.warn("native ad failed " + code);
    }
}
