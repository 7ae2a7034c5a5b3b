/*
 * Static entry points: setListener stores a listener and tells it at once that the engine is
 * initialized, while onReloadSceneByResDir asks the engine for a scene and routes its end back
 * through a SceneEndListener.
 */
package com.bp.coc.extra;

import android.content.Context;

import com.bp.util.LogUtil;

import org.cocos2dx.lib.Cocos2dxEngine;

/**
 * Bridge between the app and the engine: scene loads go in, and their ends come back to the
 * listener.
 */
public class NativeCallbackCenter {
    private static OnReplaceSenceListener listener;

    public static void setListener(OnReplaceSenceListener listener) {
        NativeCallbackCenter.listener = listener;
        // Called right away, so the listener must not be null and must be ready for this event.
        listener.onEngineInitialized();
    }

    // Loads the scene of dir; notify tells the listener when the load starts.
    public static void onReloadSceneByResDir(Context context, String dir, boolean notify,
                                             final OnReplaceSenceListener replaceListener) {
        LogUtil.debug("reload scene " + dir + " in " + context);
        if (notify) {
            // Runs on the caller's thread, before loadScene is called.
            replaceListener.onReplaceStart();
        }
        Cocos2dxEngine.loadScene(dir, new SceneEndListener(replaceListener));
    }

    /**
     * Reports through the one-argument onReplaceEnd, using the folder the engine passes back.
     */
    static class SceneEndListener implements Cocos2dxEngine.SceneListener {
        final OnReplaceSenceListener replaceListener;

        SceneEndListener(OnReplaceSenceListener replaceListener) {
            this.replaceListener = replaceListener;
        }

        @Override
        public void onSceneLoaded(String dir) {
            replaceListener.onReplaceEnd(dir);
        }
    }
}
