/*
 * Runnable that only calls the activity's showMarkPopup, so that call can be posted to run later.
 */
package com.bp.activity;

class DelayedStartTask implements Runnable {
    final ActMainActivity activity;

    DelayedStartTask(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showMarkPopup();
    }
}
