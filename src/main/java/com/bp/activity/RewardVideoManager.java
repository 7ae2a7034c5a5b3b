/*
 * Holds one rewarded video ad for the whole process. getInstance lazily creates the single
 * instance, and setContext must be called before any load because loading and resume use that
 * context. Callbacks are registered by integer id. showVideo selects one of them and resets
 * rewarded, then either shows a loaded ad or sets unlockRequested so RewardVideoListener shows it
 * when loading ends. loadRewardedVideo replaces the listener and reloads each time. destroyVideo
 * clears the ad, so ensureLoaded loads again afterwards.
 */
package com.bp.activity;

import android.content.Context;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.listener.RewardCallback;
import com.bp.util.LogUtil;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import java.util.HashMap;

public class RewardVideoManager {

    /**
     * 监听回调
     */
    private HashMap<Integer, RewardCallback> callbackMap = new HashMap<Integer, RewardCallback>();

    private Context context;
    /**
     * The callback chosen by the last showVideo call. RewardVideoListener reads it, and it is null
     * when that id was never registered.
     */
    RewardCallback callback;
    RewardedVideoAd rewardedVideoAd;
    boolean loadFailed;
    /**
     * Written by showVideo and cancelRequest and read and cleared by RewardVideoListener, which
     * decides whether a finished load auto-shows.
     */
    volatile boolean unlockRequested = false;
    boolean rewarded;
    private static RewardVideoManager instance;

    private RewardVideoManager() {
    }

    final void loadRewardedVideo() {
        LogUtil.debug("RewardedVideoAd  -->start load!!!");
        if (callback != null) {
            callback.onLoadStarted();
        }
        loadFailed = false;
        // The SDK returns its rewarded video instance for the context, and a new listener bound to
        // this manager is set on each load.
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardVideoListener(this));
        AdRequest.Builder adRequest = new AdRequest.Builder();
        LogUtil.info("RewardedVideoAd  --> start load reward video ");
        rewardedVideoAd.loadAd(context.getString(R.string.wallpaper_reward_ad_id), adRequest.build());
    }


    public void ensureLoaded() {
        if (null == rewardedVideoAd) {
            loadRewardedVideo();
        }
    }

    public void resumeVideo() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(context);
        }
    }

    public void pauseVideo() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(context);
        }
    }

    public static RewardVideoManager getInstance() {
        if (instance == null) {
            instance = new RewardVideoManager();
        }
        return instance;
    }

    public void registerCallback(int id, RewardCallback callback) {
        // Registering the same id again replaces the earlier callback.
        callbackMap.put(id, callback);
    }

    public void destroyVideo() {
        if (rewardedVideoAd != null) {
            rewardedVideoAd.destroy(context);
            rewardedVideoAd = null;
        }
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void showVideo(int id) {
        // An unregistered id gives a null callback, so the ad can still show but no events are
        // relayed.
        callback = callbackMap.get(id);
        rewarded = false;
        unlockRequested = true;
        // After a failed load a fresh load starts and the caller is told to wait. Without a
        // failure, rewardedVideoAd must already exist, for example from ensureLoaded.
        if (loadFailed) {
            loadRewardedVideo();
            if (callback != null) {
                callback.onWaitingForLoad();
            }
        } else if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
            unlockRequested = false;
        } else {
            if (callback != null) {
                callback.onWaitingForLoad();
            }
        }
    }

    public void cancelRequest() {
        LogUtil.debug("RewardedVideoAd cancle request");
        // Only the auto-show is cancelled. A load in progress continues, and its ad stays
        // available for the next showVideo.
        unlockRequested = false;
    }
}
