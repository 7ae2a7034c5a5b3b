/*
 * Static helpers the screens share: checking installed packages, lock levels and time intervals,
 * saving downloaded images under the app root, sharing images through the system chooser, handing
 * the live wallpaper service its scene folder, and opening store pages. Sharing goes through one
 * private method whatever the source, a FileProvider file or a bitmap inserted into MediaStore.
 * Preferences read and written here go through PrefUtil, so the service and the screens see the
 * same keys.
 */
package com.bp.util;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.bp.BpApplication;
import com.bp.listener.ShareCallback;
import com.bp.model.WallpaperModel;
import com.bp.wallpaper.LiveWallpaperService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class CommonUtils {

    public static boolean hasGooglePlayServices() {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent; any
            // exception, that one included, yields false.
            BpApplication.getAppContext().getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // 0 when unlocked, else the wallpaper's own level.
    public static int getLockLevel(WallpaperModel model) {
        // Example: unLock false and level 3 gives 3, while unLock true gives 0 whatever the level.
        return model.unLock ? 0 : model.level;
    }

    public static boolean isIntervalPassed(long lastTime, long interval) {
        // Equality counts as passed: lastTime 1000, interval 500 and now 1500 give true.
        return System.currentTimeMillis() - lastTime >= interval;
    }

    // Where a downloaded image of url is kept.
    public static String getLocalPath(String url) {
        // Only the text after the last slash is kept, so ".../a/b.jpg" maps to rootDir +
        // "/images/b.jpg", and two URLs ending in the same name share one file.
        return BpApplication.rootDir + "/images/" + url.substring(url.lastIndexOf('/') + 1);
    }

    // Writes the stream to path (parent folders made); the stream is left open.
    public static boolean saveToFile(InputStream is, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // Copies until read returns a non-positive count; because is stays open, ZipUtil can
            // pass one ZipInputStream entry after entry.
            for (int n; (n = is.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            LogUtil.error(e);
            return false;
        }
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static String getAppPackageName(Context context) {
        return context.getPackageName();
    }

    public static void shareImageFile(Context context, String path, String authority) {
        shareImage(context, FileProvider.getUriForFile(context, authority, new File(path)));
    }

    public static void shareBitmap(Context context, Bitmap bitmap, ShareCallback callback) {
        // insertImage returns null when the store rejects the bitmap; the chooser then never opens
        // and the callback hears false.
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "wallpaper", null);
        if (uri != null) {
            shareImage(context, Uri.parse(uri));
        }
        if (callback != null) {
            callback.onShareResult(uri != null);
        }
    }

    private static void shareImage(Context context, Uri uri) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        // The grant lets the chosen app read the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(share, null));
    }

    // Keeps the scene folder for the wallpaper service, then opens the system chooser (request 10).
    public static void setLiveWallpaper(Activity activity, String path) {
        // The path is stored before the chooser opens, because the service's engine reads it when
        // it is created.
        PrefUtil.putString(activity, LiveWallpaperService.KEY_SCENE, path);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity, LiveWallpaperService.class));
        activity.startActivityForResult(intent, 10);
    }

    // Opens the store page of the app pkgName.
    public static void handleClassifyValue(Context context, String pkgName) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static boolean isAdEventUploadEnabled(Context context) {
        return PrefUtil.getBoolean(context, "sp_key_upload_ad_event", false);
    }
}
