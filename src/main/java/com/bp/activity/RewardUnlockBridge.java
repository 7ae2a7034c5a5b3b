/*
 * Lets the reward video code report through RewardCallback while the main screen implements
 * UnlockListener; each event is forwarded to one unlock call or dropped.
 */
package com.bp.activity;

import com.bp.listener.RewardCallback;
import com.bp.listener.UnlockListener;

/**
 * Passes the reward video's events to the main screen's unlock listener.
 */
class RewardUnlockBridge implements RewardCallback {
    final UnlockListener listener;

    RewardUnlockBridge(UnlockListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoadStarted() {
        listener.onAdStart();
    }

    @Override
    public void onWaitingForLoad() {
        listener.onLoadingShow();
    }

    @Override
    public void onRewardGranted() {
        listener.onUnlockSuccess();
    }

    @Override
    public void onRequestFinished() {
        listener.onLoadingDismiss();
    }

    @Override
    public void onFailed(int code) {
        // A failure ends the loading state just like a finished request; its code is not passed
        // on.
        listener.onLoadingDismiss();
    }

    @Override
    public void onLeaveApp() {
        listener.onAdClicked();
    }

    /**
     * Closing the video is ignored; the unlock depends only on onRewardGranted.
     */
    @Override
    public void onVideoClosed(boolean rewarded) {
    }

    @Override
    public void onVideoOpened() {
        listener.onAdOpened();
    }

    @Override
    public void onVideoLoaded() {
        listener.onAdLoaded();
    }
}
