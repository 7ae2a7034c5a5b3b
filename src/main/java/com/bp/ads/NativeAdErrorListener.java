/*
 * Ad listener that only forwards a native ad's failure code to the AdHelper listener; all other ad
 * events keep AdListener's defaults.
 */
package com.bp.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Passes a native ad's load failure to the wrapped NativeAdListener.
 */
final class NativeAdErrorListener extends AdListener {
    final AdHelper.NativeAdListener listener;

    NativeAdErrorListener(AdHelper.NativeAdListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        this.listener.onAdFailed(errorCode);
    }
}
