// Stand-in for the Google Mobile Ads SDK rewarded video listener.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem item);
    void onRewardedVideoAdFailedToLoad(int errorCode);
    void onRewardedVideoStarted();
    void onRewardedVideoCompleted();
    void onRewardedVideoAdLeftApplication();
    void onRewardedVideoAdClosed();
    void onRewardedVideoAdOpened();
    void onRewardedVideoAdLoaded();
}
