package com.bp.activity;

import java.io.File;

class QueueDrainTask implements Runnable {
    final DelayedQueueTask owner;

    QueueDrainTask(DelayedQueueTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Marks the engine surface as shown, then starts at most one queued download. A head entry
        // whose lwp folder is the one being shown is dropped, and the next entry is taken instead.
        owner.activity.surfaceShowing = true;
        owner.activity.setSurfaceVisible(true);
        if (owner.activity.downloadTasks.size() > 0) {
            WallpaperDownloader task = owner.activity.downloadTasks.remove(0);
            if (owner.activity.currentShowPath
                    .equals(task.localDir + File.separator + "lwp" + File.separator)) {
                task = null;
            }

            if (task == null && owner.activity.downloadTasks.size() > 0) {
                task = owner.activity.downloadTasks.remove(0);
            }

            if (task != null) {
                task.processState();
            }
        }
    }
}
