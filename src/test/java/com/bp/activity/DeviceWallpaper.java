/*
 * Replaces WallpaperManager.setBitmap in these tests so applying an image only records the bitmap.
 */
package com.bp.activity;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the device's wallpaper service: Robolectric 4.18.1's own shadow of WallpaperManager
 * needs an SDK 36 class and cannot load on SDK 35. It keeps the bitmap that was set.
 */
@Implements(WallpaperManager.class)
public class DeviceWallpaper {
    /**
     * Static and never reset here; tests clear it before applying.
     */
    static Bitmap system;

    @Implementation
    protected int setBitmap(Bitmap bitmap, Rect visibleCrop, boolean allowBackup, int which) {
        system = bitmap;
        return 1;
    }
}
