package com.bp.activity;

import com.bp.model.WallpaperModel;
import com.bp.net.http.base.RequestCall;
import com.bp.util.LogUtil;

import java.util.List;

class WallpaperListener implements RequestCall.Callback<List<WallpaperModel>> {
    final ActMainActivity activity;

    WallpaperListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<WallpaperModel> list) {
        activity.wallpaperManager.checkUnlock(list, activity.getAdInterval());
        activity.fillWallpapers(list);
    }

    @Override
    public void onError(Exception e) {
        LogUtil.error(e);
    }
}
