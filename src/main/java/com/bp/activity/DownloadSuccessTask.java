/*
 * Ends a download on screen: for the current page, it hides the progress views and loads the scene
 * from the task's local folder.
 */
package com.bp.activity;

import android.view.View;

class DownloadSuccessTask implements Runnable {
    final ActivityDownloadListener owner;

    DownloadSuccessTask(ActivityDownloadListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Only the page on screen loads its scene.
        ActMainActivity activity = owner.activity;
        if (owner.model.task.id == activity.currentIndex) {
            activity.progressLayout.setVisibility(View.GONE);
            // Downloads for pages already left finish silently, and their scene is not loaded
            // here.
            activity.loadWallpaperAsync(owner.model.task.localDir);
        }
    }
}
