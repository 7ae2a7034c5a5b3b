/*
 * Requests the recommend path and parses the answer as a list of apps.
 */
package com.bp.request;

import com.bp.model.RecommdModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// The recommended apps.
public class RecommendRequest extends BaseRequest {
    public RecommendRequest() {
        // The anonymous TypeToken keeps the List element type for Gson.
        super("recommend", new TypeToken<List<RecommdModel>>() { }.getType());
    }
}
