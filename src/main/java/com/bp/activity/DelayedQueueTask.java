/*
 * Adds a further 100 ms delay by posting a QueueDrainTask to the activity's handler.
 */
package com.bp.activity;

class DelayedQueueTask implements Runnable {
    final ActMainActivity activity;

    DelayedQueueTask(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.postDelayed(new QueueDrainTask(this),100L);
    }
}
