/*
 * Tracks one wallpaper package through status 0 (ready), 1 (downloading) and 2 (finished). The
 * constructor builds localDir from BpApplication.rootDir and the downloader's directory name. It
 * marks the package finished if lwp/lwp.xml already exists there. processState starts the
 * download, re-reports progress or reports success, depending on status. DownloadStreamListener
 * sets totalSize and progress and calls unzipDownloaded. That method saves and extracts the
 * archive, then either reports success or deletes localDir and returns to status 0.
 */
package com.bp.activity;

import android.text.TextUtils;

import com.bp.BpApplication;
import com.bp.clean.io.IoUtil;
import com.bp.util.CommonUtils;
import com.bp.util.FileUtil;
import com.bp.util.LogUtil;
import com.bp.util.ZipUtil;

import java.io.File;
import java.io.InputStream;

/**
 * @description download wallpaper task
 */
public class WallpaperDownloader {
    public int id;
    public String pkgName;
    public String localDir;
    public int progress;
    public DownloadListener listener;
    int totalSize;
    public int status; // 0 ready | 1 downloading | 2 finish

    public WallpaperDownloader(int id, String pkgName) {
        this.id = id;
        this.pkgName = pkgName;
        this.localDir = BpApplication.rootDir + "/" + BpApplication.downloader.getDirName(pkgName);
        checkLocalState();
    }

    private void checkLocalState() {
        if (!TextUtils.isEmpty(localDir)) {
            // The marker file is localDir/lwp/lwp.xml. Its presence alone counts as a finished
            // download.
            File file = new File(localDir + "/"  + "lwp" + "/" +"lwp.xml");
            if (file.exists()) {
                status = 2;
            } else {
                status = 0;
            }
        }
    }

    private void startDownload() {
        // Set before the request, so repeated processState calls only re-report progress instead
        // of starting a second download.
        status = 1;
        BpApplication.downloader.download(pkgName, new DownloadStreamListener(this));
    }

    public void processState() {
        switch (status) {
            case 0:
                LogUtil.debug("Start Download -->"+pkgName);
                this.startDownload();
                break;
            case 1:
                // still downloading: report the current progress
                if (this.listener != null) {
                    this.listener.onDownloadProgress(this.progress);
                }
                break;
            case 2:
                // Already-present files never went through progress callbacks, so progress is
                // forced to 100 before success is reported.
                progress = 100;
                if (this.listener != null) {
                    LogUtil.debug("Download Success-->"+pkgName);
                    this.listener.onDownloadSuccess();
                }
                break;
        }
    }

    final void unzipDownloaded(InputStream is) {
        String filePath = localDir + File.separator  + "wallpaper.lwp";
        LogUtil.info("zip to file!!!");
        File file = new File(filePath);
        // An existing wallpaper.lwp is reused as is, and the stream is then not read.
        if (!file.exists()) {
            CommonUtils.saveToFile(is,filePath);
        }
        if (ZipUtil.unzip(filePath, localDir + File.separator)) {
            status = 2;
            if (this.listener != null) {
                this.listener.onDownloadSuccess();
            }
        } else {
            // Deleting the whole directory also removes a bad wallpaper.lwp, so the next download
            // saves a new archive instead of reusing the bad one.
            FileUtil.delete(new File(localDir));
            status = 0;
            LogUtil.error("zip file unzip error!!!");
        }
        IoUtil.closeQuietly(is);
    }

    public interface DownloadListener {
        void onDownloadSuccess();
        void onDownloadProgress(int downLoadSize);
    }
}
