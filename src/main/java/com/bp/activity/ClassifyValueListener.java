package com.bp.activity;

import com.bp.activity.adapter.ClassifyAdapter;
import com.bp.util.CommonUtils;

class ClassifyValueListener implements ClassifyAdapter.ValueListener {
    final ActClassifyActivity activity;

    ClassifyValueListener(ActClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setValue(String pkgName) {
        // Selections from the adapter go by package name to CommonUtils.handleClassifyValue with
        // this activity.
        CommonUtils.handleClassifyValue(activity, pkgName);
    }
}
