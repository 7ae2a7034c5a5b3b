/*
 * Hands one scene folder to the engine by queueing a SceneReloadTask with the activity and the
 * path on its GL surface view.
 */
package com.bp.activity;

class WallpaperLoadTask implements Runnable {
    final ActMainActivity activity;
    final String path;

    WallpaperLoadTask(ActMainActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        // Scene loads run on the engine's thread.
        activity.getCocos2dxGlSurfaceView().queueEvent(new SceneReloadTask(activity, path));
    }
}
