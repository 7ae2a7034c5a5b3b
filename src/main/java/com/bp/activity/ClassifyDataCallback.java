/*
 * Fills the category screen when the classify request answers; the list is refreshed and the
 * adapter redrawn, while errors are only logged.
 */
package com.bp.activity;

import com.bp.model.ClassifyModel;
import com.bp.net.http.base.RequestCall;
import com.bp.util.LogUtil;

import java.util.List;

class ClassifyDataCallback implements RequestCall.Callback<List<ClassifyModel>> {
    final ActClassifyActivity activity;

    ClassifyDataCallback(ActClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<ClassifyModel> list) {
        // The list is cleared and refilled rather than reassigned, so an adapter holding this same
        // list object sees the new rows.
        activity.classifyList.clear();
        activity.classifyList.addAll(list);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Exception e) {
        LogUtil.error(e);
    }
}
