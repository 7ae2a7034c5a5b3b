/*
 * One wallpaper as parsed from the server JSON, plus a local unlock flag and download task.
 */
package com.bp.model;

import com.bp.activity.WallpaperDownloader;

public class WallpaperModel {
    public int id;
    public String pkgName;
    // image (static) or zip (live) address
    public String resPath;
    // 0 static | 1 live
    public int wallpaperType;
    // 0 free | 1, 2 locked
    public int level;
    // 1 = ad placeholder page
    public int isAd;
    public boolean unLock;
    /**
     * Transient, so Gson skips this field when parsing.
     */
    public transient WallpaperDownloader task;
}
