/*
 * Runs ActSplashActivity.fetchRemoteConfig on the executor thread that onCreate hands this task
 * to.
 */
package com.bp.activity;

class FetchConfigTask implements Runnable {
    final ActSplashActivity activity;

    FetchConfigTask(ActSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.fetchRemoteConfig();
    }
}
