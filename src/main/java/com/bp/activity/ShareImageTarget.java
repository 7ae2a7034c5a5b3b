/*
 * Glide target for sharing a remote image: the bitmap is written as PNG and shared through the
 * app's FileProvider, and if that sharing throws, the bitmap itself is shared instead; a load
 * failure reports false.
 */
package com.bp.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bp.listener.ShareCallback;
import com.bp.util.CommonUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Saves the fetched image to localPath, then shares it like a local one.
 */
class ShareImageTarget extends CustomTarget<Bitmap> {
    final ActMainActivity activity;
    final String localPath;
    final ShareCallback callback;

    ShareImageTarget(ActMainActivity activity, String localPath, ShareCallback callback) {
        this.activity = activity;
        this.localPath = localPath;
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        CommonUtils.saveToFile(new ByteArrayInputStream(bytes.toByteArray()), localPath);
        try {
            // The authority is the package name plus ".fileprovider", which has to match the
            // provider the app declares.
            CommonUtils.shareImageFile(activity, localPath, activity.getPackageName() + ".fileprovider");
            // true is reported as soon as the share call returns without throwing.
            callback.onShareResult(true);
        } catch (Exception e) {
            // The fallback receives the callback itself and reports its own result.
            CommonUtils.shareBitmap(activity, bitmap, callback);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        callback.onShareResult(false);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
