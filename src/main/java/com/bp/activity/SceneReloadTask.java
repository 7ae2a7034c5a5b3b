/*
 * Asks NativeCallbackCenter to reload the scene from the lwp subfolder of path, so a path "dir"
 * becomes "dir/lwp/" with the platform separator.
 */
package com.bp.activity;

import com.bp.coc.extra.NativeCallbackCenter;

import java.io.File;

class SceneReloadTask implements Runnable {
    final ActMainActivity activity;
    final String path;

    SceneReloadTask(ActMainActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        NativeCallbackCenter.onReloadSceneByResDir(activity,
                path + File.separator + "lwp" + File.separator,true,activity);
    }
}
