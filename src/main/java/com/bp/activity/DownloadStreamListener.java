/*
 * Feeds DownloadClient events into one WallpaperDownloader. The content length sets totalSize,
 * byte counts become a percentage, and either zip stream callback hands the stream to
 * unzipDownloaded.
 */
package com.bp.activity;

import com.bp.net.DownloadClient;
import com.bp.util.LogUtil;

import java.io.InputStream;

class DownloadStreamListener implements DownloadClient.Callback {
    final WallpaperDownloader downloader;

    DownloadStreamListener(WallpaperDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void onZipStream(InputStream inputStream) {
        downloader.unzipDownloaded(inputStream);
    }

    @Override
    public void onZipStreamLoaded(InputStream inputStream) {
        downloader.unzipDownloaded(inputStream);
    }

    @Override
    public void onDownloadProgress(int downLoadSize) {
        // Progress is skipped until onContentLength has set a non-zero total, which avoids
        // dividing by zero.
        if (downloader.listener != null && downloader.totalSize != 0) {
            // Multiplying as long keeps large byte counts from overflowing int. For example,
            // 512000 of 2048000 bytes gives 25.
            downloader.progress = (int) ((downLoadSize * 100L) / downloader.totalSize);
            LogUtil.debug("Downloading progress -->"+downloader.progress + "% | "+downloader.pkgName);
            downloader.listener.onDownloadProgress(downloader.progress);
        }
    }

    @Override
    public void onDownloadStart() {

    }

    @Override
    public void onContentLength(int contentLength) {
        // The total is stored as an int and is the divisor for every later progress percentage.
        downloader.totalSize = contentLength;
    }
}
