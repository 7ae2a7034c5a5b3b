/*
 * Handles the startup wallpaper list: unlock flags are set first, from the stored times and the ad
 * interval, and only then are the pages filled, so pages are built with the current locks.
 */
package com.bp.activity;

import com.bp.model.WallpaperModel;
import com.bp.net.http.base.RequestCall;

import java.util.List;

class RequestCallback implements RequestCall.Callback<List<WallpaperModel>> {
    final ActMainActivity activity;

    RequestCallback(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<WallpaperModel> list) {
        activity.wallpaperManager.checkUnlock(list, activity.getAdInterval());
        activity.fillWallpapers(list);
    }

    @Override
    public void onError(Exception e) {
        // The startup list is asked for again while retries are left.
        if (activity.retryCount-- > 0) {
            activity.loadWallpaperList();
        }
    }
}
