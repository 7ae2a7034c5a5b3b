/*
 * Shows one progress value of a wallpaper download on the main screen's progress bar and percent
 * text.
 */
package com.bp.activity;

import android.view.View;

class DownloadProgressTask implements Runnable {
    final ActivityDownloadListener owner;
    final int progress;

    DownloadProgressTask(ActivityDownloadListener owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Only the page on screen shows its progress.
        ActMainActivity activity = owner.activity;
        // The page is matched by comparing the task id with currentIndex; for a value of 42 on the
        // current page, the bar gets 42 and the text "42%".
        if (owner.model.task.id == activity.currentIndex) {
            activity.progressLayout.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(progress);
            activity.progressText.setText(progress + "%");
        }
    }
}
