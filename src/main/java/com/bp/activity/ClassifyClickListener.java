/*
 * Turns a row click into opening that row's app: the position indexes the activity's classifyList,
 * and its pkgName goes to CommonUtils.handleClassifyValue.
 */
package com.bp.activity;

import com.bp.activity.adapter.ClassifyAdapter;
import com.bp.util.CommonUtils;

class ClassifyClickListener implements ClassifyAdapter.OnItemClickListener {
    final ActMainActivity activity;

    ClassifyClickListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        CommonUtils.handleClassifyValue(activity, activity.classifyList.get(position).pkgName);
    }
}
