/*
 * Carries WallpaperDownloader events for one model back to ActMainActivity. Each success or
 * progress call is wrapped in a DownloadSuccessTask or DownloadProgressTask and run on the UI
 * thread with runOnUiThread.
 */
package com.bp.activity;

import com.bp.model.WallpaperModel;

class ActivityDownloadListener implements WallpaperDownloader.DownloadListener {
    final ActMainActivity activity;
    final WallpaperModel model;

    ActivityDownloadListener(ActMainActivity activity, WallpaperModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onDownloadSuccess() {
        activity.runOnUiThread(new DownloadSuccessTask(this));
    }

    @Override
    public void onDownloadProgress(int progress) {
        activity.runOnUiThread(new DownloadProgressTask(this, progress));
    }
}
