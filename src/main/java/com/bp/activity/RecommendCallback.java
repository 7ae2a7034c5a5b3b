/*
 * Stores the recommended apps answer on the main screen and shows it in the category rows; errors
 * are only logged.
 */
package com.bp.activity;

import com.bp.model.RecommdModel;
import com.bp.net.http.base.RequestCall;
import com.bp.util.LogUtil;

import java.util.List;

class RecommendCallback implements RequestCall.Callback<List<RecommdModel>> {
    final ActMainActivity activity;

    RecommendCallback(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<RecommdModel> list) {
        // The apps feed both the exit dialog and the "get more" panel.
        activity.recommList = list;
        activity.classifyList.clear();
        activity.classifyList.addAll(list);
        activity.classifyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Exception e) {
        LogUtil.error(e);
    }
}
