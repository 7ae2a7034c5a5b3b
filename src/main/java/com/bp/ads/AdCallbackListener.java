package com.bp.ads;

import com.google.android.gms.ads.AdListener;

/**
 * Maps SDK listener callbacks to AdCallback: a() to onAdClosed, d() to onAdLoaded and e() to
 * onAdClicked. p() is not forwarded.
 */
final class AdCallbackListener extends AdListener {
    final AdHelper.AdCallback callback;

    AdCallbackListener(AdHelper.AdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void a() {
        super.a();
        this.callback.onAdClosed();
    }

    @Override
    public void d() {
        super.d();
        this.callback.onAdLoaded();
    }

    @Override
    public void e() {
        super.e();
        this.callback.onAdClicked();
    }

    @Override
    public void p() {
        super.p();
    }
}
