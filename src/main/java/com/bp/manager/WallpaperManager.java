/*
 * Single shared manager that sends wallpaper list requests to a listener set beforehand and keeps
 * reward unlocks in preferences: unlock writes the current time under the wallpaper's id, and
 * checkUnlock later reads it back to set each model's flag.
 */
package com.bp.manager;

import com.bp.BpApplication;
import com.bp.model.WallpaperModel;
import com.bp.net.http.base.RequestCall;
import com.bp.request.ResourceRequest;
import com.bp.util.CommonUtils;
import com.bp.util.LogUtil;
import com.bp.util.PrefUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Loads the wallpaper lists and keeps the reward unlocks (their time, in preferences).
 */
public class WallpaperManager {
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static WallpaperManager instance;
    private RequestCall.Callback listener;

    public static WallpaperManager getInstance() {
        if (instance == null) {
            instance = new WallpaperManager();
        }
        return instance;
    }

    /**
     * Must be set before loadWallpapers, because each request takes whatever callback is in place
     * when it is called.
     */
    public void setListener(RequestCall.Callback listener) {
        this.listener = listener;
    }

    /**
     * flag is only logged; type and pkgName become query parameters.
     */
    public void loadWallpapers(int type, boolean flag, String pkgName) {
        LogUtil.debug("load wallpapers type = " + type + " flag = " + flag);
        ResourceRequest request = new ResourceRequest();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        params.put("pkgName", pkgName);
        request.setParams(params);
        request.execute(listener);
    }

    public void unlock(WallpaperModel model) {
        model.unLock = true;
        // The key is "unlock_time_" plus the id, for example "unlock_time_7", and checkUnlock
        // reads the same key.
        PrefUtil.putLong(BpApplication.getAppContext(), "unlock_time_" + model.id, System.currentTimeMillis());
    }

    // A wallpaper stays unlocked for interval ms after its reward.
    public void checkUnlock(List<WallpaperModel> list, long interval) {
        for (WallpaperModel model : list) {
            // A wallpaper never unlocked reads 0L; every model's flag is overwritten here,
            // including any value from the JSON.
            long time = PrefUtil.getLong(BpApplication.getAppContext(), "unlock_time_" + model.id, 0L);
            model.unLock = !CommonUtils.isIntervalPassed(time, interval);
        }
    }
}
