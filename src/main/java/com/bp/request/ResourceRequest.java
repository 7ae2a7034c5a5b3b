/*
 * Configures the request named wallpapers so its reply is typed as List<WallpaperModel>, captured
 * through an anonymous Gson TypeToken.
 */
package com.bp.request;

import com.bp.model.WallpaperModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// The wallpaper list of one type.
public class ResourceRequest extends BaseRequest {
    public ResourceRequest() {
        super("wallpapers", new TypeToken<List<WallpaperModel>>() { }.getType());
    }
}
