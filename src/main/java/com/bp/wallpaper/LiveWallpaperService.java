/*
 * Live wallpaper service whose engine, on creation, reads the scene folder from preferences and
 * asks Cocos2dxEngine to load it, logging the folder once it is loaded.
 */
package com.bp.wallpaper;

import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.bp.util.LogUtil;
import com.bp.util.PrefUtil;

import org.cocos2dx.lib.Cocos2dxEngine;

/**
 * The app's live wallpaper: its engine loads the scene folder kept by CommonUtils.setLiveWallpaper.
 */
public class LiveWallpaperService extends WallpaperService {
    public static final String KEY_SCENE = "live_wallpaper_path";

    @Override
    public Engine onCreateEngine() {
        return new SceneEngine();
    }

    class SceneEngine extends Engine implements Cocos2dxEngine.SceneListener {
        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Read through the same PrefUtil file that CommonUtils.setLiveWallpaper writes; null
            // when nothing was ever applied, and then nothing is loaded.
            String dir = PrefUtil.getString(LiveWallpaperService.this, KEY_SCENE, null);
            if (dir != null) {
                Cocos2dxEngine.loadScene(dir, this);
            }
        }

        @Override
        public void onSceneLoaded(String dir) {
            // The logged text "live wallpaper scene " plus the folder is what ApplyShareTest looks
            // for.
            LogUtil.info("live wallpaper scene " + dir);
        }
    }
}
