/*
 * Gives classifyAdapter the measured width of classifyRecycler as its item width. getWidth returns
 * 0 before the view has been laid out.
 */
package com.bp.activity;

class ViewWidthTask implements Runnable {
    final ActMainActivity activity;

    ViewWidthTask(ActMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.classifyAdapter.setItemWidth(activity.classifyRecycler.getWidth());
    }
}
