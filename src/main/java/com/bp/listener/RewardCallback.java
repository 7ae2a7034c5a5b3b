/*
 * Reward video events from request to close; RewardUnlockBridge forwards them to an
 * UnlockListener.
 */
package com.bp.listener;

public interface RewardCallback {
    void onLoadStarted();

    void onWaitingForLoad();

    void onRewardGranted();

    void onRequestFinished();

    void onFailed(int code);

    void onLeaveApp();

    void onVideoClosed(boolean rewarded);

    void onVideoOpened();

    void onVideoLoaded();
}
