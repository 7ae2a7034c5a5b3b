/*
 * Compares the package of the system's current wallpaper with a given one.
 */
package com.bp.wallpaper.util;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;

public class WallpaperUtil {
    // True when the system's current live wallpaper belongs to pkgName.
    public static boolean isLiveWallpaperSet(Context context, String pkgName) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        // getWallpaperInfo is null when a static image is set, which gives false.
        return info != null && pkgName.equals(info.getPackageName());
    }
}
