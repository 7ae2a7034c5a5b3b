/*
 * Subclasses fix the path and the result type; execute builds a URL from server_url, the path and
 * the params and starts a RequestCall with it.
 */
package com.bp.request;

import android.net.Uri;

import bp.hd.horrible.cool.blue.fire.skull.grim.reaper.live.wallpapers.R;

import com.bp.BpApplication;
import com.bp.net.http.base.RequestCall;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * GET request to the wallpaper server (string server_url) whose JSON answer is parsed into type.
 */
public abstract class BaseRequest {
    private final String path;
    private final Type type;
    /**
     * setParams replaces this map whole; it starts out empty.
     */
    private Map<String, String> params = new HashMap<>();

    BaseRequest(String path, Type type) {
        this.path = path;
        this.type = type;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    public RequestCall execute(RequestCall.Callback callback) {
        // With path "classify" and param type=1, the URL is server_url + "classify?type=1&"; a
        // trailing '&', or a lone '?' when there are no params, is always left.
        StringBuilder url = new StringBuilder(BpApplication.getAppContext().getString(R.string.server_url))
                .append(path).append('?');
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Keys are written as they are, values pass through Uri.encode, and HashMap leaves the
            // parameter order unspecified.
            url.append(param.getKey()).append('=').append(Uri.encode(param.getValue())).append('&');
        }
        return new RequestCall(url.toString(), type, callback);
    }
}
