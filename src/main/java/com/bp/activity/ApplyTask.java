/*
 * Serves both as the Runnable that starts the Glide load and as the Glide target that receives the
 * bitmap, so one object carries the activity and the wallpaper from request to result; a failed
 * load only hides the loading layout.
 */
package com.bp.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.bp.model.WallpaperModel;
import com.bp.util.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Makes a static wallpaper's image the device wallpaper, then ends in onActivityResult (request 100).
 */
class ApplyTask extends CustomTarget<Bitmap> implements Runnable {
    final ActMainActivity activity;
    final WallpaperModel wallpaper;

    ApplyTask(ActMainActivity activity, WallpaperModel wallpaper) {
        this.activity = activity;
        this.wallpaper = wallpaper;
    }

    @Override
    public void run() {
        // Glide.with(activity) ties the load to the activity's lifecycle.
        Glide.with(activity).asBitmap().load(wallpaper.resPath).into(this);
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        try {
            android.app.WallpaperManager.getInstance(activity).setBitmap(bitmap);
        } catch (Exception e) {
            LogUtil.error(e);
        }
        // RESULT_OK is reported whether or not setBitmap threw, since the exception is only
        // logged.
        activity.onActivityResult(100, Activity.RESULT_OK, null);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        activity.loadingLayout.setVisibility(View.GONE);
    }

    /**
     * Nothing to release, because the bitmap is not kept after onResourceReady.
     */
    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
