/*
 * The done flag tells the two runs apart, and data and error carry the outcome from the executor
 * pass to the main-thread pass, so exactly one of onSuccess or onError is called.
 */
package com.bp.net.http.base;

import android.os.Handler;
import android.os.Looper;

import com.bp.clean.io.IoUtil;
import com.bp.util.LogUtil;
import com.bp.util.ThreadUtil;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.net.URL;

/**
 * One HTTP GET: runs on the executor, parses the JSON body into type, then runs again on the main
 * thread to hand the result to the callback.
 */
public class RequestCall implements Runnable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final Type type;
    private final Callback callback;
    /**
     * False on the executor pass and true on the main-thread pass.
     */
    private boolean done;
    private Object data;
    private Exception error;

    public RequestCall(String url, Type type, Callback callback) {
        this.url = url;
        this.type = type;
        this.callback = callback;
        // Creating a RequestCall sends it; there is no separate start call.
        ThreadUtil.getExecutor().execute(this);
    }

    @Override
    public void run() {
        if (done) {
            if (error == null) {
                callback.onSuccess(data);
            } else {
                callback.onError(error);
            }
            return;
        }
        Reader reader = null;
        try {
            reader = new InputStreamReader(new URL(url).openStream(), "UTF-8");
            // Gson builds an object of type from the reader, for example a List of ClassifyModel
            // for the classify request.
            data = new Gson().fromJson(reader, type);
        } catch (Exception e) {
            LogUtil.warn("request failed " + url + " : " + e);
            // Any failure, whether network or parse, is kept for onError, and data stays null.
            error = e;
        } finally {
            // Runs on both paths; reader is still null if openStream threw before the reader was
            // made.
            IoUtil.closeQuietly(reader);
        }
        done = true;
        // Posting this same object makes its next run take the done branch on the main thread.
        MAIN.post(this);
    }

    public interface Callback<T> {
        void onSuccess(T data);

        void onError(Exception e);
    }
}
