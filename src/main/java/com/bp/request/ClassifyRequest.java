/*
 * Requests the classify path and parses the answer as a list of apps.
 */
package com.bp.request;

import com.bp.model.ClassifyModel;
import com.google.gson.reflect.TypeToken;

import java.util.List;

// The classify (category) list.
public class ClassifyRequest extends BaseRequest {
    public ClassifyRequest() {
        // The anonymous TypeToken keeps the List element type for Gson.
        super("classify", new TypeToken<List<ClassifyModel>>() { }.getType());
    }
}
