/*
 * Runs each download as a Task on the shared executor, buffering the whole body in memory before
 * handing it over. Any exception is logged and ends that download with no further callback.
 * getDirName derives a folder name from the URL's last segment.
 */
package com.bp.net;

import com.bp.util.LogUtil;
import com.bp.util.ThreadUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URLConnection;
import java.net.URL;

/**
 * Downloads wallpaper zips on the executor, reporting the content length, the bytes read so far,
 * and then the whole zip as a stream.
 */
public class DownloadClient {

    // The folder of a download: its file name without the extension.
    public String getDirName(String url) {
        // For example, "a/b/skull.zip" gives "skull.zip", and text with no slash is kept whole.
        String name = url.substring(url.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        // "skull.zip" gives "skull" and "a.tar.gz" gives "a.tar"; ".zip" stays ".zip" because a
        // dot at index 0 is not cut.
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public void download(String url, Callback callback) {
        // Returns at once; all callbacks then run on the executor thread.
        ThreadUtil.getExecutor().execute(new Task(url, callback));
    }

    public interface Callback {
        void onZipStream(InputStream inputStream);

        void onZipStreamLoaded(InputStream inputStream);

        void onDownloadProgress(int downLoadSize);

        void onDownloadStart();

        void onContentLength(int contentLength);
    }

    static class Task implements Runnable {
        final String url;
        final Callback callback;

        Task(String url, Callback callback) {
            this.url = url;
            this.callback = callback;
        }

        @Override
        public void run() {
            try {
                callback.onDownloadStart();
                URLConnection connection = new URL(url).openConnection();
                // URLConnection reports -1 when the server sends no length.
                callback.onContentLength(connection.getContentLength());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                        // The count is cumulative bytes, so after two full 8192-byte reads it is
                        // 16384.
                        callback.onDownloadProgress(out.size());
                    }
                }
                // The whole body is handed over as a new stream over the buffered bytes.
                callback.onZipStreamLoaded(new ByteArrayInputStream(out.toByteArray()));
            } catch (Exception e) {
                LogUtil.error(e);
            }
        }
    }
}
