// Stand-in for the Google Mobile Ads SDK rewarded video: no reward, no failure unless a test asks.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private static boolean grant;
    private static int failCode;
    private final Handler main = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    // Test hook: the next show() grants a reward; the next loadAd fails with failLoadCode (0 = none).
    public static void setTestOutcome(boolean grantReward, int failLoadCode) {
        grant = grantReward;
        failCode = failLoadCode;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener l) {
        listener = l;
    }

    public void loadAd(String unitId, AdRequest request) {
        int code = failCode;
        failCode = 0; // one failure only, the app reloads after it
        main.postDelayed(() -> { // a load takes half a second
            // Without a listener the ad never becomes loaded here, while the SDK still loads it.
            if (listener == null) return;
            if (code != 0) {
                listener.onRewardedVideoAdFailedToLoad(code);
            } else {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        }, 500);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Plays even when nothing is loaded; the SDK shows nothing then.
     */
    public void show() {
        boolean reward = grant;
        grant = false;
        loaded = false;
        main.post(() -> {
            RewardedVideoAdListener l = listener;
            if (l == null) return;
            l.onRewardedVideoAdOpened();
            l.onRewardedVideoStarted();
            if (reward) {
                l.onRewarded(new RewardItem() { });
                l.onRewardedVideoCompleted();
            }
            l.onRewardedVideoAdClosed();
        });
    }

    public void pause(Context c) { }

    public void destroy(Context c) {
        listener = null;
        loaded = false;
    }

    public void resume(Context c) { }
}
