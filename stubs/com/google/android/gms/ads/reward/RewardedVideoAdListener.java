// Stand-in for the Google Mobile Ads SDK rewarded video listener.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAdListener {
    void onRewarded(RewardItem item);
    void onRewardedVideoAdFailedToLoad(int errorCode);
    void m(); // started
    void onRewardedVideoCompleted();
    void u(); // left app
    void v(); // closed
    void w(); // opened
    void x(); // loaded
}
