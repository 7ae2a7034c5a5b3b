/*
 * Logs home-screen ad events for ActMainActivity. Loaded and clicked events go to StatUtil with
 * value 4 when ad event upload is enabled, and a close does nothing.
 */
package com.bp.activity;

import com.bp.ads.AdHelper;
import com.bp.util.CommonUtils;
import com.bp.util.StatUtil;

class HomeAdCallback implements AdHelper.AdCallback {
    final ActMainActivity activity;

    HomeAdCallback(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLoaded() {
        if (CommonUtils.isAdEventUploadEnabled(activity)) {
            StatUtil.logEvent("LWP_ADS", "AdLoaded", activity.getPackageName(), 4L);
        }
    }

    /**
     * AdCallbackListener routes the SDK's opened event here, so AdClick also counts ad openings.
     */
    @Override
    public void onAdClicked() {
        if (CommonUtils.isAdEventUploadEnabled(activity)) {
            StatUtil.logEvent("LWP_ADS", "AdClick", activity.getPackageName(), 4L);
        }
    }
}
