// Stand-in for the Cocos2d-x native engine: "loads" a scene by reading its lwp.xml.
package org.cocos2dx.lib;

import android.util.Log;

import java.io.File;
import java.nio.file.Files;

public class Cocos2dxEngine {
    public interface SceneListener {
        void onSceneLoaded(String dir);
    }

    // Unreadable lwp.xml: logged, no callback.
    public static void loadScene(String dir, SceneListener l) {
        try {
            Files.readAllBytes(new File(dir, "lwp.xml").toPath());
        } catch (Exception e) {
            Log.e("Cocos2dxEngine", "no scene in " + dir, e);
            return;
        }
        if (l != null) l.onSceneLoaded(dir);
    }
}
