/*
 * Holds app-wide state: onCreate stores the instance, sets the wallpaper folder path and starts
 * ads with the app id string; the static getters and the shared downloader serve other classes.
 */
package com.bp;

import android.app.Application;
import android.content.Context;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.ads.AdHelper;
import com.bp.net.DownloadClient;

import java.io.File;

public class BpApplication extends Application {
    private static BpApplication instance;
    // download folder of the live wallpapers
    public static String rootDir;
    public static DownloadClient downloader = new DownloadClient();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Only the path is formed here; the folder is not created.
        rootDir = new File(getFilesDir(), "wallpapers").getPath();
        AdHelper.initAds(this, getString(R.string.app_id));
    }

    public static BpApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // Valid only after onCreate has run, since instance stays null until then.
        return instance.getApplicationContext();
    }
}
