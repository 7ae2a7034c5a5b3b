/*
 * Once the recycler is laid out, sets each row's width to the recycler's width, which rebinds
 * every row.
 */
package com.bp.activity;

class RecyclerReadyTask implements Runnable {
    final ActClassifyActivity activity;

    RecyclerReadyTask(ActClassifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter.setItemWidth(activity.recyclerView.getWidth());
    }
}
