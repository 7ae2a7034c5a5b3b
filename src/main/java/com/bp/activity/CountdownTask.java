/*
 * Ticks the splash countdown. Each run lowers countdown while it is above 1, and once it reaches 1
 * it calls goToHome. Otherwise it posts itself again on mainHandler 1000 ms later.
 */
package com.bp.activity;

import com.bp.util.LogUtil;

class CountdownTask implements Runnable {
    final ActSplashActivity activity;

    CountdownTask(ActSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.countdown > 1) {
            --activity.countdown;
        }

        if (activity.countdown == 1) {
            LogUtil.info("splash countdown time is over , go to Home");
            activity.goToHome();
            return;
        }
        activity.mainHandler.postDelayed(this, 1000L);
    }
}
