/*
 * Turns rewarded video SDK events into RewardVideoManager state and relays them to the callback
 * that showVideo selected. A pending unlockRequested is settled here. A finished load shows the ad
 * at once and then calls onRequestFinished. A failed load calls onRequestFinished and then
 * onFailed(1000). The rewarded flag, set only in onRewarded, decides at close whether
 * onFailed(1001) follows onVideoClosed. Both a failed load and a close start a new load, so an ad
 * can be ready for the next request.
 */
package com.bp.activity;

import com.bp.util.LogUtil;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

class RewardVideoListener implements RewardedVideoAdListener {
    final RewardVideoManager manager;

    RewardVideoListener(RewardVideoManager manager) {
        this.manager = manager;
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {

        LogUtil.debug("RewardedVideoAd  -->onRewarded");
        // This is read at close time: if the reward never arrives, onRewardedVideoAdClosed adds
        // onFailed(1001).
        manager.rewarded = true;
        if (manager.callback != null) {
            LogUtil.info("unlockserver listener != null");
            manager.callback.onRewardGranted();
        } else {
            LogUtil.info("unlockserver listener = null");
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        LogUtil.debug("RewardedVideoAd  --> onRewardedVideoAdFailedToLoad "+errorCode);
        manager.loadFailed = true;
        // The request is cleared before the callbacks run, so the reload below does not auto-show
        // for this failed request.
        if (manager.unlockRequested) {
            manager.unlockRequested = false;
            if (manager.callback != null) {
                manager.callback.onRequestFinished();
                manager.callback.onFailed(1000);
            }
        }
        // loadRewardedVideo resets loadFailed to false and calls callback.onLoadStarted before
        // requesting again.
        manager.loadRewardedVideo();
    }

    @Override
    public void onRewardedVideoStarted() {
        LogUtil.debug("RewardedVideoAd  -->onRewardedVideoStarted");
    }

    @Override
    public void onRewardedVideoCompleted() {
        LogUtil.debug("RewardedVideoAd  -->onRewardedVideoCompleted");
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        LogUtil.debug("RewardedVideoAd  -->onRewardedVideoAdLeftApplication");
        if (manager.callback != null) {
            manager.callback.onLeaveApp();
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        LogUtil.debug("RewardedVideoAd  -->onRewardedVideoAdClosed");
        // The reload runs first, so the callback sees onLoadStarted before onVideoClosed.
        manager.loadRewardedVideo();
        if (manager.callback != null) {
            manager.callback.onVideoClosed(manager.rewarded);
            if (!manager.rewarded) {
                manager.callback.onFailed(1001);
            }
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        LogUtil.debug("RewardedVideoAd  -->onRewardedVideoAdOpened");
        if (manager.callback != null) {
            manager.callback.onVideoOpened();
        }
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        if (manager.callback != null) {
            manager.callback.onVideoLoaded();
        }
        LogUtil.debug("RewardedVideoAd -->onRewardedVideoAdLoaded unLockRequest = " + manager.unlockRequested);
        // True only when showVideo found no loaded ad. Showing here and then clearing the flag
        // stops a later load from showing a second time.
        if (manager.unlockRequested) {
            manager.rewardedVideoAd.show();
            manager.unlockRequested = false;
            if (manager.callback != null) {
                manager.callback.onRequestFinished();
            }
        }

    }
}
