/*
 * A RequestCallback whose error path only logs, so the activity's retry counter is never touched.
 */
package com.bp.activity;

import com.bp.util.LogUtil;

// The list of a new type: filled like the startup list, without retries.
class WallpaperListener extends RequestCallback {

    WallpaperListener(ActMainActivity activity) {
        super(activity);
    }

    @Override
    public void onError(Exception e) {
        LogUtil.error(e);
    }
}
