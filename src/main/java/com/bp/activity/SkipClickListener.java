/*
 * Lets a tap on the skip text end the splash early. goToHome cancels the pending countdown before
 * it navigates.
 */
package com.bp.activity;

import android.view.View;

import com.bp.util.LogUtil;

class SkipClickListener implements View.OnClickListener {
    final ActSplashActivity activity;

    SkipClickListener(ActSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LogUtil.info("splash click , go to Home");
        activity.goToHome();
    }
}
