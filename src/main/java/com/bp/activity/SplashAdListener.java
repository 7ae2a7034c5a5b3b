/*
 * Handles the splash interstitial's events. goToHome returns right after show(), so closing the ad
 * is the only point that leaves the splash. Load, open and click events go to StatUtil with value
 * 0 when ad event upload is enabled.
 */
package com.bp.activity;

import com.bp.util.CommonUtils;
import com.bp.util.LogUtil;
import com.bp.util.StatUtil;
import com.google.android.gms.ads.AdListener;

/**
 * Splash interstitial listener. onAdClosed() is where the main screen is opened after the ad.
 */
class SplashAdListener extends AdListener {
    final ActSplashActivity activity;

    SplashAdListener(ActSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        LogUtil.info("ads --> onAdClosed");
        activity.openActivity(ActMainActivity.class);
        // Finishing here removes the splash from the back stack, as goToHome does on its direct
        // path.
        activity.finish();
    }

    @Override
    public void onAdLeftApplication() {
        super.onAdLeftApplication();
    }

    @Override
    public void onAdImpression() {
        super.onAdImpression();
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        LogUtil.info("ads --> onAdLoaded");
        if (CommonUtils.isAdEventUploadEnabled(activity)) {
            StatUtil.logEvent("LWP_ADS", "AdLoaded", activity.getPackageName(), 0L);
        }
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        LogUtil.info("ads --> onAdOpened");
        if (CommonUtils.isAdEventUploadEnabled(activity)) {
            StatUtil.logEvent("LWP_ADS", "AdOpened", activity.getPackageName(), 0L);
        }
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        LogUtil.info("ads --> onAdClicked");
        if (CommonUtils.isAdEventUploadEnabled(activity)) {
            StatUtil.logEvent("LWP_ADS", "AdClick", activity.getPackageName(), 0L);
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // Nothing else happens here: isLoaded stays false, so goToHome opens ActMainActivity
        // directly when the countdown or the skip click reaches it.
        LogUtil.info("ads --> onAdFailedToLoad："+errorCode );
    }
}
