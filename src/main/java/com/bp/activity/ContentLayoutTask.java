/*
 * Copies the content layout's width and height into the activity's screen size fields, then lays
 * out the banner.
 */
package com.bp.activity;

class ContentLayoutTask implements Runnable {
    final ActMainActivity activity;

    ContentLayoutTask(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs after the first layout, when the content size is known.
        activity.screenWidth = activity.contentLayout.getWidth();
        activity.screenHeight = activity.contentLayout.getHeight();
        // Called last, so layoutBanner can read both new values.
        activity.layoutBanner();
    }
}
