/*
 * Handles the exit dialog's outcomes for one recommended app: install passes its package to
 * handleClassifyValue, exit finishes the activity, and dismissal clears recommShowing.
 */
package com.bp.activity;

import com.bp.model.RecommdModel;
import com.bp.util.CommonUtils;
import com.bp.widget.ExitRecomDialog;

class ExitRecommListener implements ExitRecomDialog.Listener {
    final ActMainActivity activity;
    final RecommdModel model;

    ExitRecommListener(ActMainActivity activity, RecommdModel model) {
        this.activity = activity;
        this.model = model;
    }

    @Override
    public void onInstall() {
        // This is the same handler the category rows use, here given this app's package.
        CommonUtils.handleClassifyValue(activity, model.pkgName);
    }

    @Override
    public void onExit() {
        activity.finish();
    }

    @Override
    public void onDismiss() {
        // The next back press may show the dialog again.
        activity.recommShowing = false;
    }
}
