package com.bp.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Maps SDK listener callbacks to AdCallback: onAdClosed and onAdLoaded to the same names, onAdOpened
 * to onAdClicked. onAdClicked is not forwarded.
 */
final class AdCallbackListener extends AdListener {
    final AdHelper.AdCallback callback;

    AdCallbackListener(AdHelper.AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        this.callback.onAdClosed();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        this.callback.onAdLoaded();
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        this.callback.onAdClicked();
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
    }
}
