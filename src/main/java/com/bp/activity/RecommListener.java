/*
 * Logs a stat event under the app's package name when the launcher popup is shown; dismissal does
 * nothing.
 */
package com.bp.activity;

import com.bp.listener.PopListener;
import com.bp.util.StatUtil;

class RecommListener implements PopListener {
    final ActMainActivity activity;
    final boolean isSetSuccess;

    RecommListener(ActMainActivity activity, boolean isSetSuccess) {
        this.activity = activity;
        this.isSetSuccess = isSetSuccess;
    }

    @Override
    public void onPopDismiss() {
    }

    @Override
    public void onPopShown() {
        // The flag becomes the event's value: true gives 1 and false gives 0.
        StatUtil.logEvent("LWP_MainPage", "Launcher_Pop_Show", activity.getPackageName(), isSetSuccess ? 1 : 0);
    }
}
