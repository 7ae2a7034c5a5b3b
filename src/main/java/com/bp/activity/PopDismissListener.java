/*
 * Records popup lifecycle for ActMainActivity. A dismissal stores the current time in milliseconds
 * under POP_MARK_DISMISSTIME and logs it, and showing sets the activity's markShown flag.
 */
package com.bp.activity;

import android.util.Log;

import com.bp.listener.PopListener;
import com.bp.util.PrefUtil;

class PopDismissListener implements PopListener {
    final ActMainActivity activity;

    PopDismissListener(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPopDismiss() {
        long dismissTime = System.currentTimeMillis();
        PrefUtil.putLong(activity,"POP_MARK_DISMISSTIME",dismissTime);
        Log.i("onPopDismiss", "onPopDismiss: :"+dismissTime);
    }

    @Override
    public void onPopShown() {
        activity.markShown = true;
    }
}
