/*
 * Resets the download progress display to a bar at 0 and the text "0%", skipping either view when
 * it is null.
 */
package com.bp.activity;

class ProgressResetTask implements Runnable {
    final ActMainActivity activity;

    ProgressResetTask(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressBar != null) {
            activity.progressBar.setProgress(0);
        }

        if (activity.progressText != null) {
            activity.progressText.setText("0%");
        }
    }
}
